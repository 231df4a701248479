/*
 * One news item with id, title and image text as Gson reads them. A missing id reads 0 and missing
 * texts read null.
 */
package com.bravador.rafcouser.Models.NewsResponsePackage;

import com.google.gson.annotations.SerializedName;

public class News {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
