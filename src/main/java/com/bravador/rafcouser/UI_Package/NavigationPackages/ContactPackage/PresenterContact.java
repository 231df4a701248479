/*
 * Sends the contact form asynchronously through Retrofit and reports back to the ContactView given
 * at construction. A true status reports the server's data text as success. Any failure reports
 * the body msg, the HTTP message or the throwable's message.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ContactPackage;

import com.bravador.rafcouser.Models.ContactResponsePackage.ContactResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterContact implements PresenterContactView {

    ContactView view;

    public PresenterContact(ContactView view) {
        this.view = view;
    }

    @Override
    public void callContactUs(String name, String phone, String mail, String msg) {

        // Argument order differs from this method's own: mail goes before phone in the request
        // call.
        ApiUtils.getUserNetwork().Contact(Constants.Localization,name, mail, phone, msg).enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                if (response.isSuccessful()) {

                    // The status flag in the body, not only the HTTP code, decides between success
                    // and failure.
                    if (response.body().getStatus()) {
                        view.onSuccessfulResponse(response.body().getData());
                    } else
                        view.onFailureResponse(response.body().getMsg());
                } else {
                    view.onFailureResponse(response.message());
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {

                // Transport failures report t.getMessage(), which can be null.
                view.onFailureResponse(t.getMessage());
            }
        });
    }
}
