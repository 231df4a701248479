/*
 * Declares read-only catalogue endpoints for the home screen, category listings, all products and
 * offers, each localised through X-Localization, with the listings paged by a page query.
 */
package com.bravador.rafcouser.Remotly.NetworkServices;

import com.bravador.rafcouser.Models.HomeResponse.HomeOfferResponse;
import com.bravador.rafcouser.Models.HomeResponse.HomeResponse;
import com.bravador.rafcouser.Models.OffersResponse.OffersResponse;
import com.bravador.rafcouser.Models.ProductData.ProductResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ProductNetwork {

    @GET("home")
    Call<HomeResponse> homeProduct(@Header("X-Localization") String lang);

    /**
     * subCategory is varargs: passing no values sends no sub_category_id, while passing 2 and 9
     * sends sub_category_id=2&sub_category_id=9.
     */
    @GET("products")
    Call<ProductResponse> homeProductCategory(@Header("X-Localization") String lang,
                                              @Query("category_id") int category,
                                              @Query("page") int page,
                                              @Query("sub_category_id") int... subCategory);

    @GET("product/offers")
    Call<OffersResponse> getOffers(@Header("X-Localization") String lang,
                                   @Query("page") int page);

    @GET("products")
    Call<ProductResponse> allProducts(@Header("X-Localization") String lang,
                                      @Query("page") int page);

    /**
     * Uses the same path and query as getOffers but parses the reply into HomeOfferResponse, so
     * pick the method by the model the screen needs.
     */
    @GET("product/offers")
    Call<HomeOfferResponse> offersProduct(@Header("X-Localization") String lang,
                                          @Query("page") int page);
}
