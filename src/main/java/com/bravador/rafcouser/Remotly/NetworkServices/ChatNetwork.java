/*
 * Declares the two chat endpoints, sending a message and loading the conversation, both identified
 * only by the Authorization header. The message text travels as a query parameter on the POST, so
 * Retrofit URL-encodes it.
 */
package com.bravador.rafcouser.Remotly.NetworkServices;

import com.bravador.rafcouser.Models.ChatResponsePackage.ChatDisplayResponsePackage.ChatDisplayResponse;
import com.bravador.rafcouser.Models.ChatResponsePackage.ChatSendResponsePackage.ChatSendResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatNetwork {


    @POST("chat/send-message")
    Call<ChatSendResponse> sendMessage(@Header("Authorization") String authToken,
                                 @Query("message") String message);


    @GET("chat")
    Call<ChatDisplayResponse> chatDisplay(@Header("Authorization") String authToken);
}
