/*
 * Sends Retrofit requests for offers, category products, subcategory products and news, and hands
 * each outcome to the OfferView it was built with. The product callbacks share one pattern: an
 * HTTP success whose body status is true delivers the items and paging data, an empty item list
 * goes to getEmptyProductList, and a false status, an HTTP error or a network failure all go to
 * onFailGetProduct with a message. News follows the same pattern without the empty check. The only
 * state is the view, so each request carries everything it needs.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage;

import androidx.annotation.NonNull;

import com.bravador.rafcouser.Models.NewsResponsePackage.NewsResponse;
import com.bravador.rafcouser.Models.OffersResponse.OffersResponse;
import com.bravador.rafcouser.Models.ProductData.ProductResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterOffer implements PresenterOfferView {


    /**
     * Every callback reports to this view; the presenter does not track whether the view is still
     * shown.
     */
    private final OfferView view;

    public PresenterOffer(OfferView view) {
        this.view = view;
    }


    //use = Get Offers
    @Override
    public void callProduct(int page) {
        // Every request sends Constants.Localization and the page exactly as given; page numbering
        // is the caller's.
        // The call runs asynchronously; Retrofit on Android delivers the callbacks on the main
        // thread.
        ApiUtils.getProductNetwork().getOffers(Constants.Localization, page).enqueue(new Callback<OffersResponse>() {
            @Override
            public void onResponse(Call<OffersResponse> call, Response<OffersResponse> response) {
                // The checks go in order: HTTP status first, then the status flag in the body,
                // then whether any items came back.
                if (response.isSuccessful()) {
                    // requireNonNull throws if a successful response has no body, rather than
                    // passing on a null.
                    if (Objects.requireNonNull(response.body()).isStatus()) {
                        // An empty page goes to getEmptyProductList without its paging data, so
                        // the view keeps its previous paging state.
                        if (response.body().getData().getItems().size() == 0) {
                            view.getEmptyProductList();
                        } else {
                            view.onSuccessGetOffer(response.body().getData().getItems(), response.body().getData().getPaginate());

                        }
                    } else {
                        // The server's own message is used when the body reports a false status.
                        view.onFailGetProduct(response.body().getMsg());
                    }

                } else {
                    // For an HTTP error the reason phrase of the response is shown.
                    view.onFailGetProduct(response.message());
                }
            }

            @Override
            public void onFailure(Call<OffersResponse> call, Throwable t) {
                // The message of a network exception can be null.
                view.onFailGetProduct(t.getMessage());
            }
        });
    }

    @Override
    public void callProductByCategory(int categoryId, int page) {
        // Same response pattern as callProduct, but items go to onSuccessGetProduct with their
        // paging data.
        ApiUtils.getProductNetwork().homeProductCategory(Constants.Localization, categoryId, page).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                        if (response.body().getData().getItems().size() == 0) {
                            view.getEmptyProductList();
                        } else {
                            view.onSuccessGetProduct(response.body().getData().getItems(), response.body().getData().getPaginate());
                        }

                    } else {
                        view.onFailGetProduct(response.body().getMsg());
                    }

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
    public void callProductBySubcategory(int categoryId, int page, int subcategoryId) {
        // Uses the homeProductCategory overload that also takes subcategoryId; handling matches
        // callProductByCategory.
        ApiUtils.getProductNetwork().homeProductCategory(Constants.Localization, categoryId, page, subcategoryId).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                        if (response.body().getData().getItems().size() == 0) {
                            view.getEmptyProductList();
                        } else {
                            view.onSuccessGetProduct(response.body().getData().getItems(), response.body().getData().getPaginate());
                        }

                    } else {
                        view.onFailGetProduct(response.body().getMsg());
                    }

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
        // Always asks for page 1 of the news.
        ApiUtils.getUserNetwork().News(Constants.Localization, 1).enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewsResponse> call, @NonNull Response<NewsResponse> response) {
                if (response.isSuccessful()) {
                    // Unlike the product calls, there is no null check on the body and no empty
                    // check, so an empty news list is passed on as it is.
                    if (response.body().getStatus()) {
                        //success
                        view.onSuccessGetNewsSlider(response.body().getData().getNews());

                    } else {
                        // News failures share onFailGetProduct with the product requests.
                        view.onFailGetProduct(response.body().getMsg());//failed message
                    }

                } else {
                    view.onFailGetProduct(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewsResponse> call, @NonNull Throwable t) {
                view.onFailGetProduct(t.getMessage());
            }
        });
    }
}
