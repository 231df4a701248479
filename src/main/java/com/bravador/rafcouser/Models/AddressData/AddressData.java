package com.bravador.rafcouser.Models.AddressData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One saved address of the user; it travels in Intents ("addressItem") and inside UserData.
 */
public class AddressData implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("address")
    private String address;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
