/*
 * A subcategory's id and name. It is Serializable because CategoryData, which is Serializable,
 * holds a list of them.
 */
package com.bravador.rafcouser.Models.CategoryPackage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategoryData implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
