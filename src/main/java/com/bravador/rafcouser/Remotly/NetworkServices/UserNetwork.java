/*
 * Declares user-facing endpoints: contact details and a contact form, profile updates with or
 * without a photo, paged notifications, media and news listings, and wallet points. Profile
 * updates come as two overloads of updateProfilePhoto; Java picks one by argument count, and only
 * the five-argument form sends a multipart body.
 */
package com.bravador.rafcouser.Remotly.NetworkServices;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.AuthResponse;
import com.bravador.rafcouser.Models.ContactResponsePackage.ContactInfoResponse;
import com.bravador.rafcouser.Models.ContactResponsePackage.ContactResponse;
import com.bravador.rafcouser.Models.MediaResponsePackage.MediaResponse;
import com.bravador.rafcouser.Models.NewsResponsePackage.NewsResponse;
import com.bravador.rafcouser.Models.NotificationPackage.NotificationResponse;
import com.bravador.rafcouser.Models.WalletPackage.WalletResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserNetwork {

    @GET("setting/contact")
    Call<ContactInfoResponse> ContactInfo(@Header("X-Localization") String lang);

    /**
     * All four form values go in the query string of the POST, so Retrofit URL-encodes each one.
     */
    @POST("contact-us")
    Call<ContactResponse> Contact(@Header("X-Localization") String lang,
                                  @Query("name") String name,
                                  @Query("email") String email,
                                  @Query("phone") String phone, @Query("message") String message);

    /**
     * Despite its name, this overload carries no body and sends only name and email as query
     * values.
     */
    @POST("update-profile")
    Call<AuthResponse> updateProfilePhoto(@Header("Authorization") String authToken,
                                          @Header("X-Localization") String lang,
                                          @Query("name") String name,
                                          @Query("email") String email
    );

    /**
     * The image Part must carry its own form field name, because Retrofit takes no name in the
     * annotation for a MultipartBody.Part parameter.
     */
    @Multipart
    @POST("update-profile")
    Call<AuthResponse> updateProfilePhoto(@Header("Authorization") String authToken,
                                          @Header("X-Localization") String lang,
                                          @Query("name") String name,
                                          @Query("email") String email,
                                          @Part MultipartBody.Part image);

    @GET("notification")
    Call<NotificationResponse> Notification(@Header("Authorization") String authToken,
                                            @Header("X-Localization") String lang,
                                            @Query("page") int page);

    @GET("multimedia")
    Call<MediaResponse> Media(@Header("X-Localization") String lang);

    @GET("news")
    Call<NewsResponse> News(@Header("X-Localization") String lang,
                            @Query("page") int page);

    /**
     * Like the payment calls, this one lets the caller set the Accept header explicitly.
     */
    @GET("wallet-points")
    Call<WalletResponse> getWalletInfo(@Header("Accept") String accept,
                                       @Header("Authorization") String authToken,
                                       @Header("X-Localization") String lang);

}
