/*
 * Gson fills one order from either reply. Keys a reply leaves out keep their defaults, null for
 * text and lists and 0 or 0.0 for numbers. So an order read from a reply that carries only id and
 * success_message has every price at 0.0. The amounts are the server's numbers as sent, and the
 * class does no arithmetic on them.
 */
package com.bravador.rafcouser.Models.CartResponsePackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order: the reply of payment-complete (id + success_message) and of user-order-details.
 * cancel_status is the text to show when the order was cancelled or its cancellation asked for, else null;
 * driver_name/driver_phone are null until a driver is assigned.
 */
public class Data {
    @SerializedName("id")
    private int id;
    @SerializedName("success_message")
    private String successMessage;
    /**
     * The order state as plain text, so compare it with string values using equals.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("cancel_status")
    private String cancelStatus;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("address")
    private String address;
    /**
     * Delivery point coordinates. A missing key reads 0.0, which is also a valid coordinate, so
     * 0.0 alone does not show the key was absent.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    /**
     * Null when the reply has no "products" key, so check it before listing the lines.
     */
    @SerializedName("products")
    private List<OrderProduct> products;
    @SerializedName("products_price")
    private double productsPrice;
    @SerializedName("delivery")
    private double delivery;
    @SerializedName("tax")
    private double tax;
    @SerializedName("discount")
    private double discount;
    /**
     * Taken as sent; nothing here derives it from products_price, delivery, tax and discount.
     */
    @SerializedName("total")
    private double total;
    @SerializedName("driver_name")
    private String driverName;
    @SerializedName("driver_phone")
    private String driverPhone;

    /**
     * 0 when the reply carries no "id".
     */
    public int getId() {
        return id;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getCancelStatus() {
        return cancelStatus;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<OrderProduct> getProducts() {
        return products;
    }

    public double getProductsPrice() {
        return productsPrice;
    }

    public double getDelivery() {
        return delivery;
    }

    public double getTax() {
        return tax;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTotal() {
        return total;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }
}
