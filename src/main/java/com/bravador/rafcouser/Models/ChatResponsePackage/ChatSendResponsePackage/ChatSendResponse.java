/*
 * Reply to sending a chat message. It carries no data, only a Boolean status and a text, each null
 * when absent.
 */
package com.bravador.rafcouser.Models.ChatResponsePackage.ChatSendResponsePackage;

import com.google.gson.annotations.SerializedName;

public class ChatSendResponse {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
