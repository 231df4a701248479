/*
 * Contract between PresenterNews and the news screen: the presenter reports a page of news with
 * its paging data, or a failure message.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NewsPackage;

import com.bravador.rafcouser.Models.NewsResponsePackage.News;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;

import java.util.List;

public interface NewsView {

    void getNewsData();

    void onSuccessfulNew(List<News> newsList, Paginate mPaginate);

    void onFailureCall(String msg);

    void onScrollView();
}
