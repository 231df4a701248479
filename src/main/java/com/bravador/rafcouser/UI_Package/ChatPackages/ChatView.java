/*
 * Contract between the chat screen and PresenterChat: history arrives with its chat id, or a
 * confirmed send, or an error text.
 */
package com.bravador.rafcouser.UI_Package.ChatPackages;

import com.bravador.rafcouser.Models.ChatResponsePackage.ChatDisplayResponsePackage.Message;

import java.util.List;

public interface ChatView {

    void getMessages();


    void onFailureResponse(String err);

    void onSuccessfulResponse(List<Message> messages,int chatID);

    void onSuccessfulSend();

    void checkPermissionCall();
}
