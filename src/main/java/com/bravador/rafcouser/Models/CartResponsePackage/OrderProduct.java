/*
 * One order line as Gson reads it. A line total is price times quantity, e.g. a price of 12.5 and
 * a quantity of 3 give 37.5; the class itself does no arithmetic.
 */
package com.bravador.rafcouser.Models.CartResponsePackage;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an order: the unit price paid and the quantity.
 */
public class OrderProduct {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * The size label as text, null when the key is absent.
     */
    @SerializedName("size")
    private String size;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private double price;
    @SerializedName("quantity")
    private int quantity;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
