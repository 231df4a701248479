/*
 * Makes the address API calls with Retrofit and reports each outcome to an AddAddressView. Every
 * call follows the same pattern: it is enqueued asynchronously, and an HTTP success with status
 * true hands the data to the matching success callback. A status of false passes the server's msg,
 * an HTTP error passes the response message, and a transport failure passes the exception message,
 * all through onFailure. The area and street lookups take a parent id.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.AuthResponse;
import com.bravador.rafcouser.Models.SpinnerResponse.SpinnerResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterAddAddress implements PresenterAddAddressView {
    /**
     * Receives every result. The presenter holds no other state, so calls can overlap and each one
     * reports on its own.
     */
    private final AddAddressView view;

    public PresenterAddAddress(AddAddressView addAddressView) {
        this.view = addAddressView;
    }

    @Override
    public void getCity() {
        // Sends only the language value from Constants.Localization. The body's status flag, not
        // just the HTTP code, decides between success and failure.
        ApiUtils.getAddressNetwork().getCity(Constants.Localization).enqueue(new Callback<SpinnerResponse>() {
            @Override
            public void onResponse(Call<SpinnerResponse> call, Response<SpinnerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        view.onSuccessfulLoadingCity(response.body().getData());
                    } else {
                        view.onFailure(response.body().getMsg());
                    }
                } else {
                    view.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SpinnerResponse> call, Throwable t) {
                // Transport errors such as having no connection land here. t.getMessage() can be
                // null, and it then reaches onFailure as it is.
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void getArea(int id) {
        // The given id is sent with the language to fetch the areas under it; results go to
        // onSuccessfulLoadingArea.
        ApiUtils.getAddressNetwork().getArea(Constants.Localization, id).enqueue(new Callback<SpinnerResponse>() {
            @Override
            public void onResponse(Call<SpinnerResponse> call, Response<SpinnerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        view.onSuccessfulLoadingArea(response.body().getData());
                    } else {
                        view.onFailure(response.body().getMsg());
                    }
                } else {
                    view.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SpinnerResponse> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void getStreet(int id) {
        // Same flow as getArea, except that the id fetches streets and results go to
        // onSuccessfulLoadingStreet.
        ApiUtils.getAddressNetwork().getStreet(Constants.Localization, id).enqueue(new Callback<SpinnerResponse>() {
            @Override
            public void onResponse(Call<SpinnerResponse> call, Response<SpinnerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        view.onSuccessfulLoadingStreet(response.body().getData());
                    } else {
                        view.onFailure(response.body().getMsg());
                    }
                } else {
                    view.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SpinnerResponse> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void addNewAddress(String token, String addressText, double lat, double lng) {
        // The token is sent prefixed with Constants.BearerTag, and the coordinates go as full
        // doubles.
        ApiUtils.getAddressNetwork().newAddress(Constants.BearerTag + token, Constants.Localization, addressText, lat, lng).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        // The body's user data, not the address alone, is what reaches the view.
                        view.onSuccessfulAddAddress(response.body().getUserData());
                    } else {
                        view.onFailure(response.body().getMsg());
                    }
                } else {
                    view.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void editExistAddress(String token, String addressText, double lat, double lng, int id) {
        // Updates the address with the given id. Success also reports through
        // onSuccessfulAddAddress, so the view handles add and edit the same way.
        ApiUtils.getAddressNetwork().updateAddress(Constants.BearerTag + token, Constants.Localization, id, addressText, lat, lng).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        view.onSuccessfulAddAddress(response.body().getUserData());
                    } else {
                        view.onFailure(response.body().getMsg());
                    }
                } else {
                    view.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }
}
