/*
 * Gson fills the chat id from "chat_id" and the message list from "messages". A missing list stays
 * null and a missing id reads 0.
 */
package com.bravador.rafcouser.Models.ChatResponsePackage.ChatDisplayResponsePackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("chat_id")
    private int chatId;
    @SerializedName("messages")
    private List<Message> messages;

    public int getChatId() {
        return chatId;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
