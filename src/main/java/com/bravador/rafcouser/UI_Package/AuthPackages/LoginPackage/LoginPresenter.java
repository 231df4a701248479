/*
 * Sends the login screen's three auth requests through ApiUtils' auth network and turns each reply
 * into exactly one LoginView callback. Every request is enqueued asynchronously with
 * Constants.Localization as its first argument. A reply whose HTTP code counts as success and
 * whose body status is true goes to the matching success callback. A false status passes the
 * body's msg to onLoginFail, a non-success HTTP code passes the response's reason text, and a
 * network error passes the exception message. Registration and reset failures reuse onLoginFail,
 * so the screen handles every error the same way.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.AuthResponse;
import com.bravador.rafcouser.Models.ForgetPasswordResponse.ForgetPasswordResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements LoginPresenterView {
    /**
     * The screen that receives the results; the presenter does not check whether it is still
     * showing when a reply arrives.
     */
    LoginView view;

    /**
     * The app has no push service, so an empty push token is sent.
     */
    private static final String fcmToken = "";

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * The same phone and password the activity validated go out with the empty push token.
     */
    @Override
    public void login(String phone, String password) {
        ApiUtils.getAuthNetwork().login(Constants.Localization, phone, password, fcmToken).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    // Expects a body on every successful HTTP code; requireNonNull throws a
                    // NullPointerException when the body is missing, and getStatus is unboxed, so
                    // it must be present.
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                        view.onLoginSuccess(response.body().getUserData());
                    } else {
                        view.onLoginFail(response.body().getMsg());
                    }
                } else {
                    // Here the HTTP code was outside 200–299, and message() is the status line's
                    // reason text, e.g. "Not Found" for a 404, which may be empty.
                    view.onLoginFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Reached for transport errors such as no connection or a body Gson cannot parse.
                view.onLoginFail(t.getMessage());
            }
        });
    }

    /**
     * Same branching as login, but a true status leads to onRegisterSuccess and the verification
     * step instead of home.
     */
    @Override
    public void register(String phone, String password) {
        ApiUtils.getAuthNetwork().register(Constants.Localization, phone, password, fcmToken).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                        view.onRegisterSuccess(response.body().getUserData());
                    } else {
                        view.onLoginFail(response.body().getMsg());
                    }
                } else {
                    view.onLoginFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                view.onLoginFail(t.getMessage());
            }
        });
    }

    /**
     * The body's user data is not used; only its status and msg decide the outcome.
     */
    @Override
    public void forgetPassword(String phone) {
        ApiUtils.getAuthNetwork().forgetPassword(Constants.Localization, phone).enqueue(new Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                if (response.isSuccessful()) {
                    // Success passes on the phone number that was sent, for the code check.
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                        // The phone parameter is captured by the callback, so the number that was
                        // sent goes on even if the field has changed since.
                        view.onForgetPasswordSuccess(phone);
                    } else {
                        view.onLoginFail(response.body().getMsg());
                    }
                } else {
                    view.onLoginFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                view.onLoginFail(t.getMessage());
            }
        });
    }
}
