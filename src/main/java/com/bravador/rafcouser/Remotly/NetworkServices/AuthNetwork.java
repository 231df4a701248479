/*
 * Declares the authentication endpoints: login and register with a phone, password and Android
 * push token; phone check, code check and password reset calls; verification of a new account;
 * fetching the current user; and logout. Methods marked FormUrlEncoded send their Field values in
 * the request body, while the others put their values in the query string. Calls that take a token
 * expect the Authorization value ready to use.
 */
package com.bravador.rafcouser.Remotly.NetworkServices;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.AuthResponse;
import com.bravador.rafcouser.Models.AuthPackage.LogoutResponsePackage.LogoutResponse;
import com.bravador.rafcouser.Models.CheckCodeResponse.CheckCodeResponse;
import com.bravador.rafcouser.Models.ForgetPasswordResponse.ForgetPasswordResponse;
import com.bravador.rafcouser.Models.VerificationResponse.VerificationResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthNetwork {

    /**
     * Retrofit rejects a FormUrlEncoded method that has no Field parameter, so these form methods
     * must keep at least one Field argument.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<AuthResponse> login(@Header("X-Localization") String lang,
                             @Field("phone") String phone,
                             @Field("password") String password,
                             @Field("fcm_token_android") String token);

    /**
     * The phone goes in the query string rather than a form body, so it is visible in the request
     * URL.
     */
    @POST("auth/phone-check")
    Call<ForgetPasswordResponse> forgetPassword(@Header("X-Localization") String lang,
                                                @Query("phone") String phone);

    @POST("auth/code-check")
    Call<CheckCodeResponse> checkCode(@Header("X-Localization") String lang,
                                      @Query("phone") String phone,
                                      @Query("code") String code);

    @FormUrlEncoded
    @POST("auth/reset-password")
    Call<AuthResponse> resetPassword(@Header("X-Localization") String lang,
                                     @Field("password") String password,
                                     @Field("phone") String phone);

    @FormUrlEncoded
    @POST("auth/register")
    Call<AuthResponse> register(@Header("X-Localization") String lang,
                                @Field("phone") String phone,
                                @Field("password") String password,
                                @Field("fcm_token_android") String token);

    /**
     * The authToken string is sent exactly as passed, so any scheme prefix must already be part of
     * it.
     */
    @POST("me")
    Call<AuthResponse> getAuth(@Header("Authorization") String authToken,
                               @Header("X-Localization") String lang);


    @POST("register-verification")
    Call<VerificationResponse> verification(@Header("Authorization") String authToken,
                                            @Header("X-Localization") String lang,
                                            @Query("code") String code);

    @POST("auth/logout")
    Call<LogoutResponse> logout(@Header("Authorization") String authToken,
                                @Header("X-Localization") String lang);

}
