/*
 * Gson target for a verification reply carrying only the "status" flag and the "msg" text, filled
 * by parsing and read through getters.
 */
package com.bravador.rafcouser.Models.VerificationResponse;

import com.google.gson.annotations.SerializedName;

public class VerificationResponse {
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
