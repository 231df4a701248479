package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

/**
 * A delivery address kept on the device: its map point and the text the user typed.
 */
public class CustomAddress {
    private float addressLat;
    private float addressLng;
    private String addressText;

    public float getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(float addressLat) {
        this.addressLat = addressLat;
    }

    public float getAddressLng() {
        return addressLng;
    }

    public void setAddressLng(float addressLng) {
        this.addressLng = addressLng;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }
}
