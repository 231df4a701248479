/*
 * Describes one payment option with its id, code, currency, names in English and Arabic, icon URL
 * and charges, mapped from JSON whose keys start with a capital letter. Gson fills the fields from
 * those keys, and the rest of the class is plain getters and setters with no checks or derived
 * values.
 */
package com.bravador.rafcouser.Models.PaymentMethodsPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod {
    @SerializedName("CurrencyIso")
    @Expose
    private String currencyIso;
    @SerializedName("PaymentMethodId")
    @Expose
    private int paymentMethodId;
    @SerializedName("PaymentMethodEn")
    @Expose
    private String paymentMethodEn;
    @SerializedName("PaymentMethodAr")
    @Expose
    private String paymentMethodAr;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * Its getter is isIsDirectPayment because the field name already starts with "is" and the
     * getter adds another prefix.
     */
    @SerializedName("IsDirectPayment")
    @Expose
    private boolean isDirectPayment;
    @SerializedName("PaymentMethodCode")
    @Expose
    private String paymentMethodCode;
    /**
     * Both amounts are primitive floats, so an absent key leaves 0 rather than null, and values
     * are held in binary float precision.
     */
    @SerializedName("ServiceCharge")
    @Expose
    private float serviceCharge;
    @SerializedName("TotalAmount")
    @Expose
    private float totalAmount;

    public String getCurrencyIso() {
        return currencyIso;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    public boolean isIsDirectPayment() {
        return isDirectPayment;
    }

    public void setIsDirectPayment(boolean isDirectPayment) {
        this.isDirectPayment = isDirectPayment;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPaymentMethodAr() {
        return paymentMethodAr;
    }

    public void setPaymentMethodAr(String paymentMethodAr) {
        this.paymentMethodAr = paymentMethodAr;
    }

    public String getPaymentMethodEn() {
        return paymentMethodEn;
    }

    public void setPaymentMethodEn(String paymentMethodEn) {
        this.paymentMethodEn = paymentMethodEn;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public float getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(float serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

}
