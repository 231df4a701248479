package com.bravador.rafcouser.Models.OrderResponsePackage;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the user's order list; status is one of the values in Constants (pending, accepted, ...).
 */
public class Order {
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private String status;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("price")
    private double price;
    @SerializedName("quantity")
    private int quantity;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
