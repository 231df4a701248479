/*
 * Reply to a logout request, parsed by Gson. A missing "status" leaves the Boolean null, and
 * testing it with a plain if would then throw NullPointerException on unboxing.
 */
package com.bravador.rafcouser.Models.AuthPackage.LogoutResponsePackage;

import com.google.gson.annotations.SerializedName;

/**
 * "data" holds the server's text message.
 */
public class LogoutResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private String data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
