/*
 * A status-and-message reply with no data field; both are null when the server leaves the key out.
 */
package com.bravador.rafcouser.Models.HomeResponse;

import com.google.gson.annotations.SerializedName;

public class HomeOfferResponse {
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
