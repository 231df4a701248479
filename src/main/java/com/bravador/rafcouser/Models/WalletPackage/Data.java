/*
 * Holds the user_points value read by Gson; the boxed Long stays null when that key is missing.
 */
package com.bravador.rafcouser.Models.WalletPackage;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("user_points")
    private Long userPoints;

    public Long getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(Long userPoints) {
        this.userPoints = userPoints;
    }
}
