package com.bravador.rafcouser.Models.AuthPackage.AuthResponse;

import com.bravador.rafcouser.Models.AddressData.AddressData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user. getToken() is the raw token; callers add the "Bearer " prefix.
 * Stored as JSON by SharedPrefManager and passed in Intents, hence Serializable.
 */
public class UserData implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("image")
    private String image;
    @SerializedName("token")
    private String token;
    @SerializedName("addresses")
    private List<AddressData> addresses;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public String getToken() {
        return token;
    }

    public List<AddressData> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressData> addresses) {
        this.addresses = addresses;
    }
}
