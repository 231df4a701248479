/*
 * Holds a reduced payment method with only its numeric id and Arabic name, read from the same
 * capitalized JSON keys that PaymentMethod uses.
 */
package com.bravador.rafcouser.Models.PaymentMethodsPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethods {
    /**
     * Field names stay capitalized, so the setters assign without "this."; the parameters differ
     * only in case, so nothing is shadowed.
     */
    @SerializedName("PaymentMethodId")
    @Expose
    private int PaymentMethodId;
    @SerializedName("PaymentMethodAr")
    @Expose
    private String PaymentMethodAr;

    public int getPaymentMethodId() {
        return PaymentMethodId;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        PaymentMethodId = paymentMethodId;
    }

    public String getPaymentMethodAr() {
        return PaymentMethodAr;
    }

    public void setPaymentMethodAr(String paymentMethodAr) {
        PaymentMethodAr = paymentMethodAr;
    }
}
