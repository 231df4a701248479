/*
 * Reply to checking a code: a status and a message only. "status" is a Boolean, so it is null if
 * the key is missing.
 */
package com.bravador.rafcouser.Models.CheckCodeResponse;

import com.google.gson.annotations.SerializedName;

public class CheckCodeResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
