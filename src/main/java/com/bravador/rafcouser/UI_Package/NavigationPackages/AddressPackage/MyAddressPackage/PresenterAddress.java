/*
 * Sends the address-list and address-delete requests asynchronously through Retrofit and reports
 * each outcome to the one AddressView given at construction. Both requests send the token with
 * Constants.BearerTag in front of it. The delete request also sends Constants.Localization and the
 * item's id. Each reply goes one of three ways: an HTTP success whose body status is true goes to
 * the view's success callback; an HTTP success with status false passes the body's msg to
 * onFailure; an HTTP error or transport failure also goes to onFailure, with its own message.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.MyAddressPackage;

import com.bravador.rafcouser.Models.AddressData.AddressData;
import com.bravador.rafcouser.Models.AddressData.AddressResponse;
import com.bravador.rafcouser.Models.AddressDeleteResponsePackage.AddressDeleteResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterAddress implements PresenterAddressView {

    /**
     * Final and set once, so every reply, whichever request sent it, goes back to the same view.
     */
    private final AddressView view;

    public PresenterAddress(AddressView view) {
        this.view = view;
    }

    @Override
    public void callMyAddress(String token) {

        ApiUtils.getAddressNetwork().getUserAddress(Constants.BearerTag + token).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                if (response.isSuccessful()) {
                    // The body's status flag, not only the HTTP code, decides which view callback
                    // runs.
                    if (response.body().getStatus()) {
                        view.onSuccessfulLoadingAddress(response.body().getData());
                    } else {
                        view.onFailure(response.body().getMsg());
                    }
                } else {
                    // A non-2xx reply reports Retrofit's HTTP status message, not the server's msg
                    // field.
                    view.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AddressResponse> call, Throwable t) {
                // Network and conversion failures land here, and Throwable.getMessage() can be
                // null, which is passed on unchanged.
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void callDeleteAddress(String token, AddressData item) {

        ApiUtils.getAddressNetwork().deleteAddress(Constants.BearerTag + token, Constants.Localization, item.getId()).enqueue(new Callback<AddressDeleteResponse>() {
            @Override
            public void onResponse(Call<AddressDeleteResponse> call, Response<AddressDeleteResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        // The deleted item is passed back with the server's reply text, so the
                        // view receives which entry the reply refers to.
                        view.onSuccessfulDeleteAddress(response.body().getData(),item);
                    } else
                        view.onFailure(response.body().getMsg());
                } else {
                    view.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AddressDeleteResponse> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }

}
