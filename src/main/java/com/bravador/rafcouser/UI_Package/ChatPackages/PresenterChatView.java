/*
 * Network actions PresenterChat performs for the chat screen, each taking the raw token.
 */
package com.bravador.rafcouser.UI_Package.ChatPackages;

public interface PresenterChatView {

    void getMessage(String token);
    void sendMessage(String token, String message);

}
