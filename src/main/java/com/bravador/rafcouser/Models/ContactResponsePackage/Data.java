/*
 * Gson fills the shop's phone, email, social links, tax rate and return policy from one JSON
 * object. Each text field is null when its key is absent.
 */
package com.bravador.rafcouser.Models.ContactResponsePackage;

import com.google.gson.annotations.SerializedName;

/**
 * The shop's contact settings. tax_value is a percentage (15 = 15 %); it stays 0 until loaded.
 */
public class Data {
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("youtube")
    private String youtube;
    @SerializedName("snap")
    private String snap;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("twitter")
    private String twitter;
    /**
     * A percentage, so tax on an amount p is p * taxValue / 100; with 15 and an amount of 200 that
     * is 30.
     */
    @SerializedName("tax_value")
    private double taxValue;
    /**
     * The field and its getter keep the snake_case JSON name.
     */
    @SerializedName("return_policy")
    private String return_policy;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getSnap() {
        return snap;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public double getTaxValue() {
        return taxValue;
    }

    public String getReturn_policy() {
        return return_policy;
    }
}
