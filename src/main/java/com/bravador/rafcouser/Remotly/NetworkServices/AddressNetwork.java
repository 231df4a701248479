/*
 * Declares the address endpoints: location lookups that fill SpinnerResponse lists, creating,
 * reading, updating and deleting a user's saved addresses, and a delivery cost check by
 * coordinates. Each method returns an unstarted Retrofit Call, and nothing is sent until the
 * caller runs execute or enqueue. Language goes in the X-Localization header, and user-specific
 * calls also send the Authorization header exactly as passed, with no prefix added here.
 */
package com.bravador.rafcouser.Remotly.NetworkServices;

import com.bravador.rafcouser.Models.AddressData.AddressResponse;
import com.bravador.rafcouser.Models.AddressDeleteResponsePackage.AddressDeleteResponse;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.AuthResponse;
import com.bravador.rafcouser.Models.DeleviryPackage.DeliveryCostResponse;
import com.bravador.rafcouser.Models.SpinnerResponse.SpinnerResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressNetwork {

    /**
     * The int id is written into the URL path, so an id of 5 requests cities/5.
     */
    @GET("cities/{id}")
    Call<SpinnerResponse> getArea(@Header("X-Localization") String lang,
                                  @Path("id") int id);

    @GET("countries")
    Call<SpinnerResponse> getCity(@Header("X-Localization") String lang);

    @GET("areas/{id}")
    Call<SpinnerResponse> getStreet(@Header("X-Localization") String lang,
                                    @Path("id") int id);

    /**
     * The address and coordinates travel as query parameters on a POST with no body; a double such
     * as 30.5 is written in its Java string form.
     */
    @POST("add-new-address")
    Call<AuthResponse> newAddress(@Header("Authorization") String authToken,
                                  @Header("X-Localization") String lang,
                                  @Query("address") String address,
                                  @Query("lat") double lat,
                                  @Query("lng") double lng);

    @GET("user-addresses")
    Call<AddressResponse> getUserAddress(@Header("Authorization") String authToken);


    @POST("update-address/{id}")
    Call<AuthResponse> updateAddress(@Header("Authorization") String authToken,
                                     @Header("X-Localization") String lang,
                                     @Path("id") int id,
                                     @Query("address") String address,
                                     @Query("lat") double lat,
                                     @Query("lng") double lng);


    @DELETE("user-address-delete/{id}")
    Call<AddressDeleteResponse> deleteAddress(@Header("Authorization") String authToken,
                                              @Header("X-Localization") String lang,
                                              @Path("id") int id);

    /**
     * Looks up by coordinates rather than by address id and sends no Authorization header.
     */
    @GET("area")
    Call<DeliveryCostResponse> getDeliveryCost(@Header("X-Localization") String lang,
                                               @Query("lat") double lat,
                                               @Query("lng") double lng);
}
