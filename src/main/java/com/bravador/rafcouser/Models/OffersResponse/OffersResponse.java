package com.bravador.rafcouser.Models.OffersResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other wrappers the status is a primitive boolean, read with isStatus().
 */
public class OffersResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
