package com.bravador.rafcouser.Models.SliderData;

import com.bravador.rafcouser.Models.ProductData.Product;
import com.google.gson.annotations.SerializedName;

/**
 * "product_id" holds the linked product object, or null when the slide links nowhere.
 */
public class Slider {
    @SerializedName("image")
    private String image;
    @SerializedName("product_id")
    private Product product_id;

    public String getImage() {
        return image;
    }

    public Product getProduct_id() {
        return product_id;
    }
}
