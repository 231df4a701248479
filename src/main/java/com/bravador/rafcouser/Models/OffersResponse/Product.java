/*
 * Gson reads a product bundled in an offer. Item extends this class, so an offer reuses these
 * fields for its own id, name, images and prices and adds qty, discount and its product list.
 * Being Serializable lets an Item or a product go through Java serialization together with its
 * images list.
 */
package com.bravador.rafcouser.Models.OffersResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A product inside an offer; "quantity" is how many of it the offer holds. An offer (Item) is
 * priced and shown like one.
 */
public class Product implements Serializable {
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
    /**
     * Camel case here, unlike size_text in the catalogue Product, though both read the "size_text"
     * key.
     */
    @SerializedName("size_text")
    private String sizeText;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("price")
    private double price;
    /**
     * Reads 0.0 when the key is missing, so hasDiscount, not this value, tells whether a reduced
     * price applies.
     */
    @SerializedName("price_after_discount")
    private double priceAfterDiscount;
    @SerializedName("has_discount")
    private int hasDiscount;
    @SerializedName("is_active")
    private int isActive;
    /**
     * Upper bound on quantity as sent. It reads 0 if the key is missing, which cannot be told
     * apart from a real zero.
     */
    @SerializedName("max_qty")
    private int maxQty;
    /**
     * Kept as text, not a boolean, so compare it with string values.
     */
    @SerializedName("available_in_barida")
    private String availableInBarida;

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

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceAfterDiscount() {
        return priceAfterDiscount;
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
}
