package com.bravador.rafcouser.Models.AuthPackage.AuthResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The user object sits under "data" and is read with getUserData().
 */
public class AuthResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private UserData userData;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserData getUserData() {
        return userData;
    }
}
