/*
 * Declares the order endpoints: placing an order with cash or online payment, checking a coupon
 * code, paging through the user's orders, reading one order and cancelling it. Both payment
 * methods hit the same payment-complete path but encode differently: one sends a form body, and
 * the other puts everything in the query string and adds a transaction id.
 */
package com.bravador.rafcouser.Remotly.NetworkServices;

import com.bravador.rafcouser.Models.CancelOrderResponse.CancelOrderResponse;
import com.bravador.rafcouser.Models.CartResponsePackage.CartConfirmResponse;
import com.bravador.rafcouser.Models.CouponResponse.CouponResponse;
import com.bravador.rafcouser.Models.OrderResponsePackage.OrderResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartNetwork {


    /**
     * Each List element becomes its own repeated field, so ids [3, 7] with quantities [1, 2] are
     * sent as product_id[]=3, product_id[]=7, product_qty[]=1, product_qty[]=2, and only their
     * shared order ties an id to its quantity. Because coupon is varargs, passing none sends no
     * coupon field.
     */
    @FormUrlEncoded
    @POST("payment-complete")
    Call<CartConfirmResponse> paymentCart(@Header("Accept") String accept,
                                          @Header("Authorization") String authToken,
                                          @Header("X-Localization") String lang,
                                          @Field("address") String address,
                                          @Field("lat") double lat,
                                          @Field("lng") double lng,
                                          @Field("payment_method") String payment_method,
                                          @Field("product_id[]") List<Integer> id,
                                          @Field("product_qty[]") List<Integer> qty,
                                          @Field("phone") String phone,
                                          @Field("coupon") String... coupon);

    /**
     * Takes the same values as paymentCart but as query parameters, so the lists and the coupon
     * repeat in the URL; transactional_id is a primitive int and is always sent.
     */
    @POST("payment-complete")
    Call<CartConfirmResponse> paymentCartOnline(@Header("Accept") String accept,
                                          @Header("Authorization") String authToken,
                                          @Header("X-Localization") String lang,
                                          @Query("address") String address,
                                          @Query("lat") double lat,
                                          @Query("lng") double lng,
                                          @Query("payment_method") String payment_method,
                                          @Query("product_id[]") List<Integer> id,
                                          @Query("product_qty[]") List<Integer> qty,
                                          @Query("transactional_id") int tranID,
                                          @Query("phone") String phone,
                                          @Query("coupon") String... coupon);



    @POST("copoun-check")
    Call<CouponResponse> checkCoupon(@Header("X-Localization") String lang,
                                     @Query("code") String code);

    /**
     * Results come one page at a time; the caller picks the page number and calls again for the
     * next page.
     */
    @GET("user-orders")
    Call<OrderResponse> userOrder(@Header("Authorization") String authToken,
                                  @Header("X-Localization") String lang,
                                  @Query("page") int page);

    @GET("user-order-details/{id}")
    Call<CartConfirmResponse> getOrderDetails(@Header("Authorization") String authToken,
                                              @Header("X-Localization") String lang,
                                              @Path("id") int id);


    /**
     * Cancels by the order id in the path, and the status string is passed through unchanged as a
     * query parameter.
     */
    @POST("cancle-order/{id}")
    Call<CancelOrderResponse> cancelOrder(@Header("Authorization") String authToken,
                                          @Header("X-Localization") String lang,
                                          @Path("id") int id,
                                          @Query("status") String status);

}
