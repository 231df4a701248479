/*
 * Carries one coupon value that Gson reads from the "copoun_value" key; the boxed Double stays
 * null when that key is absent.
 */
package com.bravador.rafcouser.Models.CouponResponse;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("copoun_value")
    private Double copounValue;

    public Double getCopounValue() {
        return copounValue;
    }

    public void setCopounValue(Double copounValue) {
        this.copounValue = copounValue;
    }

}
