/*
 * Groups one page of news items with its paging details and a slider flag, as read from a response
 * body; each field has a plain getter and setter with no checks.
 */
package com.bravador.rafcouser.Models.NewsResponsePackage;

import com.google.gson.annotations.Expose;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;

import java.util.List;

public class Data {
    /**
     * A primitive boolean, so it reads false when the source gives no value.
     */
    @Expose
    private boolean slider;
    @Expose
    private Paginate paginate;
    /**
     * Left null, not empty, when the source has no news list.
     */
    @Expose
    private List<News> news;

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public boolean isSlider() {
        return slider;
    }

    public void setSlider(boolean slider) {
        this.slider = slider;
    }


    public Paginate getPaginate() {
        return paginate;
    }

    public void setPaginate(Paginate paginate) {
        this.paginate = paginate;
    }
}
