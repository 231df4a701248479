/*
 * Reply to a forgotten-password request: a Boolean status, null if absent, and a message. It has
 * no data field.
 */
package com.bravador.rafcouser.Models.ForgetPasswordResponse;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResponse {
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
