/*
 * Sends the verification screen's three network requests and turns each reply into a call on
 * VerificationView. Every method builds a Retrofit call through ApiUtils and enqueues it, so
 * results arrive asynchronously through callbacks. A true status in the body calls the matching
 * success method. A false status, a non-2xx reply or a network error goes to onLoginFail, with the
 * body's msg, the HTTP reason phrase or the throwable's message.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.VerificationPackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.CheckCodeResponse.CheckCodeResponse;
import com.bravador.rafcouser.Models.ForgetPasswordResponse.ForgetPasswordResponse;
import com.bravador.rafcouser.Models.VerificationResponse.VerificationResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationPresenter implements VerificationPresenterView {
    VerificationView view;

    public VerificationPresenter(VerificationView view) {
        this.view = view;
    }

    @Override
    public void verification(String code, UserData userData) {
        // The token is sent in a bearer header, so userData must be non-null and carry a token.
        ApiUtils.getAuthNetwork().verification("Bearer " + userData.getToken(), Constants.Localization, code).enqueue(new Callback<VerificationResponse>() {
            @Override
            public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                if (response.isSuccessful()) {
                    // requireNonNull turns a 2xx reply with no body into a NullPointerException.
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                                  view.onLoginSuccess();
                    } else {
                        view.onLoginFail(response.body().getMsg());
                    }

                } else {
                    view.onLoginFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<VerificationResponse> call, Throwable t) {
                view.onLoginFail(t.getMessage());

            }
        });

    }

    @Override
    public void sendCode(String phone) {
        // auth/phone-check sends a new code to the phone; success restarts the screen's countdown.
        ApiUtils.getAuthNetwork().forgetPassword(Constants.Localization, phone).enqueue(new Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                        view.sendTimer();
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

    @Override
    public void checkCode(String code,String phone) {
        // The remote call takes the phone before the code, the reverse of this method's parameter
        // order.
        ApiUtils.getAuthNetwork().checkCode(Constants.Localization,phone, code).enqueue(new Callback<CheckCodeResponse>() {
            @Override
            public void onResponse(Call<CheckCodeResponse> call, Response<CheckCodeResponse> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus()) {
                        // The success callback gets the phone passed in here, not a value read
                        // from the response.
                        view.onCheckCodeSuccess(phone);
                    } else {
                        view.onLoginFail(response.body().getMsg());
                    }

                } else {
                    view.onLoginFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<CheckCodeResponse> call, Throwable t) {
                view.onLoginFail(t.getMessage());

            }
        });


    }
}
