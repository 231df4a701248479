/*
 * Gson maps a chat event into this class and its nested Message by the serialized names; the
 * fields are read only through getters.
 */
package com.bravador.rafcouser.UI_Package.ChatPackages;

import com.google.gson.annotations.SerializedName;

/**
 * A chat event from Pusher: {"user": sender, "message": {"message": text, "time": epoch millis}}.
 */
public class PusherObject {
    @SerializedName("user")
    private String user;
    @SerializedName("message")
    private Message message;

    public String getUser() {
        return user;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Static, so Gson can create it without an outer PusherObject instance.
     */
    public static class Message {
        @SerializedName("message")
        private String message;
        /**
         * A long holds epoch milliseconds without overflow; if the key is absent it stays 0.
         */
        @SerializedName("time")
        private long time;

        public String getMessage() {
            return message;
        }

        public long getTime() {
            return time;
        }
    }
}
