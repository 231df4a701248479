package com.bravador.rafcouser.Models.HomeResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Shop limits, sent as strings: the least number of items per order, the least order price
 * and the order price from which delivery is free.
 */
public class Setting {
    @SerializedName("product_qty")
    private String product_qty;
    @SerializedName("order_price")
    private String order_price;
    @SerializedName("delivery_limit")
    private String delivery_limit;

    public String getProduct_qty() {
        return product_qty;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getDelivery_limit() {
        return delivery_limit;
    }
}
