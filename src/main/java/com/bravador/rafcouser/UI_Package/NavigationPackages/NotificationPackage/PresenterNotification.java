/*
 * Fetches one page of notifications asynchronously through Retrofit and reports the outcome to the
 * NotificationView given at construction. The bare token gets Constants.BearerTag prepended and is
 * sent with Constants.Localization and the page number.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

import androidx.annotation.NonNull;

import com.bravador.rafcouser.Models.NotificationPackage.NotificationResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterNotification implements PresenterNotificationView {
    private final NotificationView notificationView;

    public PresenterNotification(NotificationView notificationView) {
        this.notificationView = notificationView;
    }


    @Override
    public void getCallNotification(String token, int page) {
        ApiUtils.getUserNetwork()
                .Notification(Constants.BearerTag + token, Constants.Localization, page)
                .enqueue(new Callback<NotificationResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<NotificationResponse> call, @NonNull Response<NotificationResponse> response) {
                        // Three outcomes reach the view. A non-2xx reply passes the HTTP reason
                        // phrase, and a 2xx body with status false passes the server's msg. Only
                        // status true delivers the page.
                        if (response.isSuccessful()) {
                            if (response.body().getStatus()) {
                                // The notification list and the Paginate both come from the
                                // response's data object.
                                notificationView.onSuccessfulGetNotification(response.body().getData().getNotification(), response.body().getData().getPaginate());
                            } else {
                                notificationView.onFailureNotification(response.body().getMsg());
                            }
                        } else {
                            notificationView.onFailureNotification(response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NotificationResponse> call, @NonNull Throwable t) {
                        // Network or conversion failures pass the throwable's message, which may
                        // be null.
                        notificationView.onFailureNotification(t.getMessage());
                    }
                });
    }
}
