/*
 * Gson fills a catalogue product. Every field except discount also has a setter, so screens can
 * change an instance in place, for example by keeping a cart count in quantity. Being Serializable
 * lets it travel by Java serialization together with its images list. A change made through a
 * setter stays in this instance only; the class sends nothing back.
 */
package com.bravador.rafcouser.Models.ProductData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A catalogue product. "quantity" is not sent by the server: the screens keep the cart count in it.
 * has_discount is 1 when price_after_discount applies; available_in_barida is "false" or a label text.
 */
public class Product implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    /**
     * Null when the key is absent. It is separate from the single image field, which may still be
     * set.
     */
    @SerializedName("images")
    private List<String> images;
    @SerializedName("description")
    private String description;
    @SerializedName("size")
    private String size;
    @SerializedName("size_text")
    private String size_text;
    /**
     * Defaults to 0 when the server leaves "quantity" out, so a freshly parsed product starts with
     * none counted.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("price")
    private double price;
    /**
     * The unit price to charge when hasDiscount is 1. For example, price 50 and priceAfterDiscount
     * 40 give 40 per unit with hasDiscount 1 and 50 with hasDiscount 0.
     */
    @SerializedName("price_after_discount")
    private double priceAfterDiscount;
    /**
     * The only field with no setter, so it keeps the value Gson parsed.
     */
    @SerializedName("discount")
    private double discount;
    @SerializedName("has_discount")
    private int hasDiscount;
    /**
     * An int flag as sent; it reads 0 when the key is absent.
     */
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("max_qty")
    private int maxQty;
    /**
     * Compare it with the string "false" using equals; any other text is a label to show.
     */
    @SerializedName("available_in_barida")
    private String available_in_barida;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize_text() {
        return size_text;
    }

    public void setSize_text(String size_text) {
        this.size_text = size_text;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores the value as given; keeping it within maxQty is up to the caller.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public void setPriceAfterDiscount(double priceAfterDiscount) {
        this.priceAfterDiscount = priceAfterDiscount;
    }

    public double getDiscount() {
        return discount;
    }

    public int getHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(int hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    /**
     * Returns the raw text, possibly null if the key was missing, so call equals on the literal
     * "false" rather than on this value.
     */
    public String getAvailable_in_barida() {
        return available_in_barida;
    }

    public void setAvailable_in_barida(String available_in_barida) {
        this.available_in_barida = available_in_barida;
    }
}
