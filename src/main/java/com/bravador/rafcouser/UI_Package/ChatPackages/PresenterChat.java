/*
 * Runs the chat's two network calls through Retrofit and reports each outcome to the ChatView.
 * Both prefix the token with Constants.BearerTag and are enqueued, so results arrive later through
 * callbacks. A false status flag, an HTTP error and a transport failure all end in
 * onFailureResponse.
 */
package com.bravador.rafcouser.UI_Package.ChatPackages;

import com.bravador.rafcouser.Models.ChatResponsePackage.ChatDisplayResponsePackage.ChatDisplayResponse;
import com.bravador.rafcouser.Models.ChatResponsePackage.ChatSendResponsePackage.ChatSendResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterChat implements PresenterChatView {
    private final ChatView view;

    public PresenterChat(ChatView view) {
        this.view = view;
    }

    @Override
    public void getMessage(String token) {


        ApiUtils.getChatNetwork().chatDisplay(Constants.BearerTag + token).enqueue(new Callback<ChatDisplayResponse>() {
            @Override
            public void onResponse(Call<ChatDisplayResponse> call, Response<ChatDisplayResponse> response) {
                // Success needs both a 2xx reply and a true status in the body; only then are the
                // messages and chat id passed on, otherwise the body's msg is.
                if (response.isSuccessful()) {
                    if (response.body().getStatus())
                        view.onSuccessfulResponse(response.body().getData().getMessages(), response.body().getData().getChatId());
                    else
                        view.onFailureResponse(response.body().getMsg());

                } else {
                    // Retrofit gives no parsed body for non-2xx replies, so the HTTP status
                    // message is passed on instead.
                    view.onFailureResponse(response.message());
                }
            }

            @Override
            public void onFailure(Call<ChatDisplayResponse> call, Throwable t) {
                // Network or conversion failures pass the throwable's message, which may be null.
                view.onFailureResponse(t.getMessage());
            }
        });
    }


    @Override
    public void sendMessage(String token, String message) {

        ApiUtils.getChatNetwork().sendMessage(Constants.BearerTag + token, message).enqueue(new Callback<ChatSendResponse>() {
            @Override
            public void onResponse(Call<ChatSendResponse> call, Response<ChatSendResponse> response) {
                if (response.isSuccessful()) {
                    // A confirmed send only calls onSuccessfulSend, which ChatActivity leaves
                    // empty because the message is already on screen.
                    if (response.body().getStatus())
                        view.onSuccessfulSend();
                    else
                        view.onFailureResponse(response.body().getMsg());
                } else {
                    view.onFailureResponse(response.message());
                }
            }

            @Override
            public void onFailure(Call<ChatSendResponse> call, Throwable t) {
                view.onFailureResponse(t.getMessage());
            }
        });
    }
}
