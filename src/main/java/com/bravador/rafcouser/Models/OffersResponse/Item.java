package com.bravador.rafcouser.Models.OffersResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An offer: priced like a product and holding the products it bundles. "qty" is not sent by the server:
 * the screens keep the cart count in it.
 */
public class Item implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("description")
    private String description;
    @SerializedName("size")
    private String size;
    @SerializedName("size_text")
    private String sizeText;
    @SerializedName("qty")
    private int qty;
    @SerializedName("price")
    private double price;
    @SerializedName("price_after_discount")
    private double priceAfterDiscount;
    @SerializedName("discount")
    private double discount;
    @SerializedName("has_discount")
    private int hasDiscount;
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("max_qty")
    private int maxQty;
    @SerializedName("available_in_barida")
    private String availableInBarida;
    @SerializedName("products")
    private List<Product> products;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public String getSize() {
        return size;
    }

    public String getSizeText() {
        return sizeText;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public double getDiscount() {
        return discount;
    }

    public int getHasDiscount() {
        return hasDiscount;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public String getAvailableInBarida() {
        return availableInBarida;
    }

    public List<Product> getProducts() {
        return products;
    }
}
