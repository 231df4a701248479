package com.bravador.rafcouser.Models.SpinnerResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the countries / cities / areas lists.
 */
public class SpinnerData {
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
