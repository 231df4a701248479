/*
 * Gson envelope for a status flag, a message and a list of SpinnerData entries, returned by the
 * city, country and area lookups in AddressNetwork.
 */
package com.bravador.rafcouser.Models.SpinnerResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpinnerResponse {
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<SpinnerData> spinnerData=null;

    public List<SpinnerData> getData() {
        return spinnerData;
    }

    public void setData(List<SpinnerData> data) {
        this.spinnerData = data;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
