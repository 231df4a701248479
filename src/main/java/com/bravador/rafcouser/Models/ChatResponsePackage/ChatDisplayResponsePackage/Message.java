package com.bravador.rafcouser.Models.ChatResponsePackage.ChatDisplayResponsePackage;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message. type is "me" for the user's own messages and "admin" for the shop's;
 * time is epoch millis; image is the sender's photo URL.
 */
public class Message {
    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;
    @SerializedName("time")
    private long time;
    @SerializedName("image")
    private String image;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }
}
