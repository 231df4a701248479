/*
 * One page of the user's orders: Order rows from "orders" and the Paginate from "paginate", each
 * null when its key is absent.
 */
package com.bravador.rafcouser.Models.OrderResponsePackage;

import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("orders")
    private List<Order> orders;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<Order> getOrders() {
        return orders;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
