/*
 * Issues three asynchronous Retrofit requests and routes each outcome to the HomeView it was built
 * with. Every request sends Constants.Localization. A successful HTTP reply whose body status is
 * true goes to the matching success callback. A false status, an HTTP error or a network failure
 * all end in onFailGetProduct, carrying the body message, the HTTP message or the exception
 * message. Product requests that return an empty list call getEmptyProductList instead of a
 * success callback.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.util.Log;

import com.bravador.rafcouser.Models.HomeResponse.HomeResponse;
import com.bravador.rafcouser.Models.NewsResponsePackage.NewsResponse;
import com.bravador.rafcouser.Models.ProductData.ProductResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterHome implements PresenterHomeView {

    private final HomeView view;

    public PresenterHome(HomeView view) {
        this.view = view;
    }

    @Override
    public void callProduct() {
        ApiUtils.getProductNetwork()
                .homeProduct(Constants.Localization)
                .enqueue(new Callback<HomeResponse>() {
                    @Override
                    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                        if (response.isSuccessful()) {
                            // requireNonNull throws if an HTTP success carries no body, rather
                            // than passing null on.
                            if (Objects.requireNonNull(response.body()).getStatus()) {
                                // The empty check covers only the category list; sliders and
                                // settings below are delivered either way.
                                if (response.body().getData().getProducts().size() == 0) {
                                    view.getEmptyProductList();
                                } else {
                                    view.onSuccessGetProduct(response.body().getData().getProducts());

                                }
                                view.onSuccessGetSlider(response.body().getData().getSliders());
                                view.onSuccessGetSettings(response.body().getData().getSetting());

                            } else
                                view.onFailGetProduct(response.body().getMsg());

                        } else {
                            // A non-2xx reply reports the HTTP status message, not a body message.
                            view.onFailGetProduct(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeResponse> call, Throwable t) {
                        view.onFailGetProduct(t.getMessage());
                    }
                });
    }

    /**
     * Loads one page of all products; page is sent as given, and the reply's paginate data goes to
     * the view along with its items.
     */
    @Override
    public void callAllProducts(int page) {
        Log.e("Pppppppppage", String.valueOf(page));
        ApiUtils.getProductNetwork()
                .allProducts(Constants.Localization, page)
                .enqueue(new Callback<ProductResponse>() {
                    @Override
                    public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                        if (response.isSuccessful()) {
                            if (Objects.requireNonNull(response.body()).getStatus()) {
                                // An empty item list on any page goes to getEmptyProductList
                                // rather than onSuccessGetAllProduct.
                                if (response.body().getData().getItems().size() == 0) {
                                    view.getEmptyProductList();
                                } else {
                                    view.onSuccessGetAllProduct(response.body().getData().getItems(), response.body().getData().getPaginate());

                                }
                            } else
                                view.onFailGetProduct(response.body().getMsg());

                        } else {
                            view.onFailGetProduct(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductResponse> call, Throwable t) {
                        view.onFailGetProduct(t.getMessage());
                    }
                });
    }

    @Override
    public void callNews() {
        ApiUtils.getUserNetwork()
                .News(Constants.Localization,1)
                .enqueue(new Callback<NewsResponse>() {
                    @Override
                    public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                        if (response.isSuccessful()) {
                            // News errors share onFailGetProduct with the product requests.
                            if (response.body().getStatus()) {
                                view.onSuccessGetNewsSlider(response.body());
                            } else
                                view.onFailGetProduct(response.body().getMsg());
                        } else {
                            view.onFailGetProduct(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsResponse> call, Throwable t) {
                        view.onFailGetProduct(t.getMessage());
                    }
                });
    }
}
