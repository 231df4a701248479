/*
 * Holds a server reply whose "data" is the user's list of saved addresses, filled by Gson from the
 * JSON keys named in the annotations.
 */
package com.bravador.rafcouser.Models.AddressData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null, not an empty list, when the reply has no "data" key, so check it before
     * iterating.
     */
    @SerializedName("data")
    private List<AddressData> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AddressData> getData() {
        return data;
    }
}
