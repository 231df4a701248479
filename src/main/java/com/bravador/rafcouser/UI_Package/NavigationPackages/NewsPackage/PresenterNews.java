/*
 * Asks the user API for one page of news in the current app language and routes the asynchronous
 * reply to the NewsView. Only a successful HTTP call whose body reports status true delivers the
 * news list and paging data; every other outcome ends in onFailureCall with the server's or the
 * transport's message.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NewsPackage;

import com.bravador.rafcouser.Models.NewsResponsePackage.NewsResponse;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterNews implements PresenterNewsView {

    private final NewsView view;


    public PresenterNews(NewsView view) {
        this.view = view;
    }

    @Override
    public void callNewsAPI(int page) {
        // enqueue runs the request in the background, and on Android Retrofit delivers these
        // callbacks on the main thread, so the view can update its widgets directly.
        ApiUtils.getUserNetwork().News(Constants.Localization, page).enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.isSuccessful()) {
                    // An HTTP success can still carry status false along with its own message.
                    if (response.body().getStatus()) {
                        view.onSuccessfulNew(response.body().getData().getNews(), response.body().getData().getPaginate());
                    } else {
                        view.onFailureCall(response.body().getMsg());
                    }
                } else {
                    view.onFailureCall(response.message());
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                view.onFailureCall(t.getMessage());

            }
        });
    }
}
