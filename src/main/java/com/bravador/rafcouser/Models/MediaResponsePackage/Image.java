/*
 * An image entry: the text of its "image" key and a title, each null when missing.
 */
package com.bravador.rafcouser.Models.MediaResponsePackage;

import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
