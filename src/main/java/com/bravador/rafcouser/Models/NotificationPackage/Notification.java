package com.bravador.rafcouser.Models.NotificationPackage;

import com.google.gson.annotations.SerializedName;

/**
 * "title" is the Arabic text, "title_en" the English one.
 */
public class Notification {
    @SerializedName("title")
    private String title;
    @SerializedName("title_en")
    private String title_en;

    public String getTitle() {
        return title;
    }

    public String getTitle_en() {
        return title_en;
    }
}
