/*
 * Gson target for a wallet reply: "status" flag, "msg" text and a "data" object; since all three
 * are reference types, a missing key leaves its field null.
 */
package com.bravador.rafcouser.Models.WalletPackage;

import com.google.gson.annotations.SerializedName;

public class WalletResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
