package com.bravador.rafcouser.Models.MediaResponsePackage;

import com.google.gson.annotations.SerializedName;

/**
 * A video link; the JSON key of the thumbnail is spelled "thubnail".
 */
public class Video {
    @SerializedName("url")
    private String url;
    @SerializedName("thubnail")
    private String thubnail;
    @SerializedName("title")
    private String title;

    public String getUrl() {
        return url;
    }

    public String getThubnail() {
        return thubnail;
    }

    public String getTitle() {
        return title;
    }
}
