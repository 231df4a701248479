package com.bravador.rafcouser.UI_Package.ChatPackages;

import com.google.gson.annotations.SerializedName;

/**
 * A chat event from Pusher: {"user": sender, "message": {"message": text}, "chat": epoch millis}.
 */
public class PusherObject {
    @SerializedName("user")
    private String user;
    @SerializedName("message")
    private Message message;
    @SerializedName("chat")
    private long chat;

    public String getUser() {
        return user;
    }

    public Message getMessage() {
        return message;
    }

    public long getChat() {
        return chat;
    }

    public static class Message {
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
