/*
 * Turns cart-screen requests into asynchronous Retrofit calls and routes each outcome back to the
 * CartView given at construction. Each call splits its outcomes three ways. An HTTP success whose
 * body reports success calls the matching success callback. An HTTP success whose body reports
 * failure passes the server message to a failure callback. An HTTP error or network failure passes
 * the response or exception message to onFailureResponse. Orders flatten the cart rows into
 * parallel id and quantity lists, and pick the request variant with or without a coupon.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPackage;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bravador.rafcouser.Models.CartResponsePackage.CartConfirmResponse;
import com.bravador.rafcouser.Models.CouponResponse.CouponResponse;
import com.bravador.rafcouser.Models.DeleviryPackage.DeliveryCostResponse;
import com.bravador.rafcouser.Models.WalletPackage.WalletResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.CustomAddress;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants.BearerTag;
import static com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants.Localization;

public class PresenterCart implements PresenterCartView {
    /**
     * Receives every result. It stays referenced by each enqueued callback until that callback
     * runs.
     */
    private final CartView view;
    public PresenterCart(CartView view) {
        this.view = view;
    }


    @Override
    public void checkCoupon(String coupon) {
        ApiUtils.getCartNetwork().checkCoupon(Constants.Localization, coupon).enqueue(new Callback<CouponResponse>() {
            @Override
            public void onResponse(@NonNull Call<CouponResponse> call, @NonNull Response<CouponResponse> response) {
                if (response.isSuccessful()) {
                    // getStatus() is the server's own success flag, separate from the HTTP code. A
                    // 200 reply can still reject the coupon, and its msg then goes to
                    // onFailureCouponResponse.
                    if (response.body().getStatus()) {
                        view.onSuccessfulCheckCoupon(response.body().getData());
                    } else {
                        view.onFailureCouponResponse(response.body().getMsg());
                    }
                } else {
                    // A non-2xx reply leaves Retrofit's body() null, so the HTTP status text is
                    // reported instead.
                    view.onFailureResponse(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CouponResponse> call, @NonNull Throwable t) {
                // Network and conversion errors arrive here rather than in onResponse, and use the
                // generic failure callback.
                view.onFailureResponse(t.getMessage());
            }
        });
    }

    @Override
    public void checkDeliveryCost(double lat, double lng) {
        Log.e("PRINT_DATA", lat + "\n" + lng);
        ApiUtils.getAddressNetwork().getDeliveryCost(Constants.Localization, lat, lng).enqueue(new Callback<DeliveryCostResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeliveryCostResponse> call, @NonNull Response<DeliveryCostResponse> response) {
                if (response.isSuccessful()) {
                    // Unlike the other replies, a null status means success here: only then is the
                    // delivery cost passed on. Any non-null status sends msg to
                    // onFailureCouponResponse, the same callback that coupon rejections use.
                    if (response.body().getStatus() == null) {
                        view.onSuccessfulCheckDelivery(response.body().getDeliveryCost());
                    } else {
                        view.onFailureCouponResponse(response.body().getMsg());
                    }
                } else {
                    view.onFailureResponse(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeliveryCostResponse> call, @NonNull Throwable t) {
                view.onFailureResponse(t.getMessage());
            }
        });
    }

    @Override
    public List<Integer> getProductIDs(List<ProductTable> productsList) {
        List<Integer> productIDs = new ArrayList<>();
        for (ProductTable product : productsList) {
            productIDs.add(product.productID);
        }
        return productIDs;
    }

    @Override
    public List<Integer> getProductQuantities(List<ProductTable> productsList) {
        List<Integer> quantities = new ArrayList<>();
        for (ProductTable productTable : productsList) {
            quantities.add(productTable.ProductQuantity);
        }
        return quantities;
    }

    @Override
    public void callCOD(String token, String paymentWay,
                        boolean isThereCoupon, String coupon, CustomAddress customAddress,
                        List<ProductTable> productsList, String phone) {

        List<Integer> productIDs = getProductIDs(productsList);
        List<Integer> quantities = getProductQuantities(productsList);
        Call<CartConfirmResponse> responseCall;

        // The coupon is sent only when isThereCoupon is true. Otherwise the overload without a
        // coupon parameter is called, and the coupon string is not transmitted. The token is
        // always sent as BearerTag followed by the token.
        if (isThereCoupon) {
            responseCall = ApiUtils.getCartNetwork().paymentCart("application/json", BearerTag + token,
                    Localization, customAddress.getAddressText(), customAddress.getAddressLat(), customAddress.getAddressLng(),
                    paymentWay, productIDs, quantities, phone, coupon);

        } else {
            responseCall = ApiUtils.getCartNetwork().paymentCart("application/json", BearerTag + token,
                    Localization, customAddress.getAddressText(), customAddress.getAddressLat(), customAddress.getAddressLng(),
                    paymentWay, productIDs, quantities, phone);
        }
        responseCall.enqueue(new Callback<CartConfirmResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartConfirmResponse> call, @NonNull Response<CartConfirmResponse> response) {
                if (response.isSuccessful()) {
                    // On success the view gets the server's success message and the id from the
                    // reply data, which CartView names orderNumber. Acting on the cart afterwards
                    // is left to onDeleteCart.
                    if (response.body().getStatus()) {
                        view.onDeleteCart(response.body().getData().getSuccessMessage(), response.body().getData().getId());
                    } else {
                        view.onFailureResponse(response.body().getMsg());
                    }
                } else {
                    view.onFailureResponse(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartConfirmResponse> call, @NonNull Throwable t) {
                view.onFailureResponse(t.getMessage());
            }
        });

    }


    @Override
    public void callOnline(String token, String paymentWay, boolean isThereCoupon,
                           String coupon, CustomAddress customAddress, int paymentMethodId,
                           List<ProductTable> productsList, String phone) {

        List<Integer> productIDs = getProductIDs(productsList);
        List<Integer> quantities = getProductQuantities(productsList);
        Call<CartConfirmResponse> responseCall;


        // Works like callCOD but goes through paymentCartOnline, with paymentMethodId placed
        // before the phone. The coupon rule and the reply handling are the same as in callCOD.
        if (isThereCoupon) {
            responseCall = ApiUtils.getCartNetwork().paymentCartOnline("application/json",
                    Constants.BearerTag + token, Localization,
                    customAddress.getAddressText(), customAddress.getAddressLat(),
                    customAddress.getAddressLng(), paymentWay, productIDs, quantities,
                    paymentMethodId, phone, coupon);
        } else {
            responseCall = ApiUtils.getCartNetwork().paymentCartOnline("application/json",
                    BearerTag + token, Localization,
                    customAddress.getAddressText(), customAddress.getAddressLat(),
                    customAddress.getAddressLng(), paymentWay, productIDs, quantities,
                    paymentMethodId, phone);
        }
        responseCall.enqueue(new Callback<CartConfirmResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartConfirmResponse> call, @NonNull Response<CartConfirmResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        view.onDeleteCart(response.body().getData().getSuccessMessage(), response.body().getData().getId());
                    } else {
                        view.onFailureResponse(response.body().getMsg());
                    }
                } else {
                    view.onFailureResponse(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartConfirmResponse> call, @NonNull Throwable t) {
                view.onFailureResponse(t.getMessage());
            }
        });
    }

    @Override
    public void checkWallet(String token) {
        ApiUtils.getUserNetwork().getWalletInfo("application/json", BearerTag + token, Localization)
                .enqueue(new Callback<WalletResponse>() {
                    @Override
                    public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus()) {
                                // longValue() drops any fractional part of the points before they
                                // widen back to double, so 12.7 points reach the view as 12.0.
                                view.onSuccessfulWalletInfo(response.body().getData().getUserPoints().longValue());
                            } else {
                                view.onFailureResponse(response.body().getMsg());
                            }

                        } else {
                            view.onFailureResponse(response.message());

                        }
                    }

                    @Override
                    public void onFailure(Call<WalletResponse> call, Throwable t) {
                        view.onFailureResponse(t.getMessage());

                    }
                });

    }


}
