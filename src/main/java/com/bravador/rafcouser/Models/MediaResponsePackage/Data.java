/*
 * Media payload: a list of Image from "images" and a list of Video from "videos", each null when
 * its key is absent.
 */
package com.bravador.rafcouser.Models.MediaResponsePackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("images")
    private List<Image> images;
    @SerializedName("videos")
    private List<Video> videos;

    public List<Image> getImages() {
        return images;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
