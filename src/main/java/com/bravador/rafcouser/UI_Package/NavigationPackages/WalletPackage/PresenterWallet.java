/*
 * Sends the user's token to the wallet endpoint with Retrofit's asynchronous enqueue. Each outcome
 * becomes one callback on the view: the points on success, otherwise a message. Failure comes from
 * one of three paths: a false status flag in the body, a non-2xx HTTP reply, or a network or parse
 * failure.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.WalletPackage;

import com.bravador.rafcouser.Models.WalletPackage.WalletResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the user's wallet points and reports the outcome to its WalletView.
 */
public class PresenterWallet implements PresenterWalletView {

    private final WalletView view;

    public PresenterWallet(WalletView view) {
        this.view = view;
    }

    @Override
    public void callWalletAPI(String token) {
        // enqueue returns at once, so the view gets its result later through the callbacks below,
        // delivered on the main thread.
        ApiUtils.getUserNetwork().getWalletInfo("application/json", Constants.BearerTag + token, Constants.Localization)
                .enqueue(new Callback<WalletResponse>() {
                    @Override
                    public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                        if (response.isSuccessful()) {
                            // A 2xx reply can still report failure through its status flag; in
                            // that case the server's msg is passed on.
                            if (response.body().getStatus()) {
                                view.onSuccessfulWalletInfo(response.body().getData().getUserPoints());
                            } else {
                                view.onFailureCall(response.body().getMsg());
                            }
                        } else {
                            // response.message() is the HTTP reason phrase, such as "Not Found"
                            // for a 404.
                            view.onFailureCall(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletResponse> call, Throwable t) {
                        view.onFailureCall(t.getMessage());
                    }
                });
    }
}
