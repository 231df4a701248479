/*
 * Fetches one page of the user's orders through the network API and hands the outcome to an
 * OrderView. Each call is independent and keeps no state beyond the view. Results reach the view
 * through onSuccessfulCall or onFailureCall.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.OrderResponsePackage.OrderResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterOrder implements PresenterOrderView {
    private final OrderView view;

    public PresenterOrder(OrderView view) {
        this.view = view;
    }

    @Override
    public void callOrder(UserData userData, int numberPage) {

        // The token is sent after Constants.BearerTag. Page numbers start at 1.
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread.
        ApiUtils.getCartNetwork().userOrder(Constants.BearerTag
                + userData.getToken(), Constants.Localization, numberPage).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                // There are three outcomes. A 2xx response with a true status flag passes the
                // orders and paging data, and one with a false flag passes the server's msg. A
                // non-2xx response passes the HTTP status message.
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        view.onSuccessfulCall(response.body().getData().getOrders(), response.body().getData().getPaginate());
                    } else {
                        view.onFailureCall(response.body().getMsg());
                    }
                } else {
                    view.onFailureCall(response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                // Reached on a transport failure, passing the throwable's message.
                view.onFailureCall(t.getMessage());
            }
        });

    }
}
