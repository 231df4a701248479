package com.bravador.rafcouser.Models.DeleviryPackage;

import com.google.gson.annotations.SerializedName;

/**
 * No "data": a missing "status" (null) means success and "delivery_cost" holds the cost;
 * a present status carries a "msg" instead.
 */
public class DeliveryCostResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("delivery_cost")
    private String deliveryCost;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }
}
