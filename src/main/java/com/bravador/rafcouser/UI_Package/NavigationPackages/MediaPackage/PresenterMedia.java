/*
 * Fetches media for the screen and maps the reply onto MediaView callbacks. getMediaData queues an
 * asynchronous request built by ApiUtils with Constants.Localization, and Retrofit then calls
 * onResponse or onFailure.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MediaPackage;

import com.bravador.rafcouser.Models.MediaResponsePackage.MediaResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterMedia implements PresenterMediaView {
    private final MediaView view;

    public PresenterMedia(MediaView view) {
        this.view = view;
    }

    @Override
    public void getMediaData()
    {
        ApiUtils.getUserNetwork().Media(Constants.Localization).enqueue(new Callback<MediaResponse>() {
            @Override
            public void onResponse(Call<MediaResponse> call, Response<MediaResponse> response)
            {
                // Three outcomes are told apart: an HTTP success whose body has status true passes
                // on the image and video lists, a success with status false passes the server's
                // msg, and a non-success HTTP code passes the response's status message.
                if (response.isSuccessful())
                {
                    if (response.body().getStatus())
                    {
                        view.onSuccessfulResponse(response.body().getData().getImages(), response.body().getData().getVideos());
                    } else {
                        view.onFailureResponse(response.body().getMsg());
                    }
                } else {
                    view.onFailureResponse(response.message());
                }
            }

            @Override
            public void onFailure(Call<MediaResponse> call, Throwable t) {
                // Network and parsing errors arrive here, and the throwable's message, which can
                // be null, is passed on.
                view.onFailureResponse(t.getMessage());
            }
        });
    }
}
