/*
 * One page of offers: Item objects from "items" and a Paginate from "paginate". A caller compares
 * the current and total pages to decide whether to load the next page.
 */
package com.bravador.rafcouser.Models.OffersResponse;

import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<Item> getItems() {
        return items;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
