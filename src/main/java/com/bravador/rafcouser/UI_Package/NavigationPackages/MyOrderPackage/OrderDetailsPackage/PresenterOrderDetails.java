/*
 * Sends the order-detail and cancel requests through Retrofit and reports each outcome to the
 * OrderDetailsView given at construction. Both calls are asynchronous through enqueue, add
 * Constants.BearerTag in front of the token, and pass Constants.Localization. Results are split
 * the same way in both: an HTTP success whose body status is true goes to the success callback. An
 * HTTP success with status false passes the body's msg to onFailureCall. An HTTP error passes
 * response.message(), and a transport failure passes the throwable's message.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderDetailsPackage;

import android.util.Log;

import com.bravador.rafcouser.Models.CancelOrderResponse.CancelOrderResponse;
import com.bravador.rafcouser.Models.CartResponsePackage.CartConfirmResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterOrderDetails implements PresenterOrderDetailsView {

    /**
     * The only receiver of results; this class keeps no other state between calls.
     */
    private final OrderDetailsView view;

    public PresenterOrderDetails(OrderDetailsView view) {
        this.view = view;
    }

    @Override
    public void getOrderData(String token, int orderId) {
        // Logs the requested id at error level each time details are fetched.
        Log.e("orderId", String.valueOf(orderId));
        ApiUtils.getCartNetwork().getOrderDetails(Constants.BearerTag + token, Constants.Localization, orderId)
                .enqueue(new Callback<CartConfirmResponse>() {
                    @Override
                    public void onResponse(Call<CartConfirmResponse> call, Response<CartConfirmResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus())
                                view.onSuccessfulGetData(response.body().getData());
                            else view.onFailureCall(response.body().getMsg());
                        } else {
                            // For non-2xx codes the body is not read; only the HTTP status message
                            // reaches the screen.
                            view.onFailureCall(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CartConfirmResponse> call, Throwable t) {
                        // Retrofit calls this for network errors or failures to convert the
                        // response, and getMessage may be null, so onFailureCall can receive null.
                        view.onFailureCall(t.getMessage());
                    }
                });
    }

    @Override
    public void onCancelOrder(String token, int orderId) {
        ApiUtils.getCartNetwork().cancelOrder(Constants.BearerTag + token,
                Constants.Localization, orderId, "cancelled").enqueue(new Callback<CancelOrderResponse>() {
            @Override
            public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        // Cancel success carries no data, so the screen has to refresh or update
                        // itself on its own.
                        view.onSuccessfulCancelOrder();
                    } else view.onFailureCall(response.body().getMsg());
                } else {
                    view.onFailureCall(response.message());
                }
            }

            @Override
            public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                view.onFailureCall(t.getMessage());


            }
        });
    }
}
