/*
 * One page of catalogue products: Product items from "items" plus a Paginate. Gson leaves each
 * null when its key is missing.
 */
package com.bravador.rafcouser.Models.ProductData;

import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("items")
    private List<Product> items;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<Product> getItems() {
        return items;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
