package com.bravador.rafcouser.Models.OffersResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An offer: priced like a product and holding the products it bundles. "qty" is not sent by the server:
 * the screens keep the cart count in it.
 */
public class Item extends Product {
    @SerializedName("qty")
    private int qty;
    @SerializedName("discount")
    private double discount;
    @SerializedName("products")
    private List<Product> products;

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getDiscount() {
        return discount;
    }

    public List<Product> getProducts() {
        return products;
    }
}
