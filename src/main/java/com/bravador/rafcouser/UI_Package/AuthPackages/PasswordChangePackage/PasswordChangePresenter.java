/*
 * Sends one password-reset request through ApiUtils' auth network and reports the result to
 * PasswordChangeView. A successful HTTP reply with a true status calls onResetSuccess. A false
 * status, a non-success code or a network error calls onResetFail with the body message, the
 * reason text or the exception message.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.AuthResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordChangePresenter implements PasswordChangePresenterView {
    PasswordChangeView view;

    public PasswordChangePresenter(PasswordChangeView view) {
        this.view = view;
    }

    /**
     * Arguments go to the network call in the order localization, password, phone, which differs
     * from login's phone-then-password order.
     */
    @Override
    public void resetPassword(String password, String phone) {
        ApiUtils.getAuthNetwork().resetPassword(Constants.Localization, password, phone).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP code with no body makes requireNonNull throw a
                    // NullPointerException, and the status must be present to unbox.
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                        view.onResetSuccess();
                    } else {
                        view.onResetFail(response.body().getMsg());
                    }
                } else {
                    // The HTTP reason text, which may be empty, becomes the message the screen
                    // toasts.
                    view.onResetFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                view.onResetFail(t.getMessage());
            }
        });
    }
}
