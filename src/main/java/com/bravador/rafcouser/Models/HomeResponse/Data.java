package com.bravador.rafcouser.Models.HomeResponse;

import com.bravador.rafcouser.Models.CategoryPackage.CategoryData;
import com.bravador.rafcouser.Models.SliderData.Slider;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home payload: the categories (each with its products), the sliders and the shop setting.
 */
public class Data {
    /**
     * The JSON key is "categories" although the field and getter say products. getProducts()
     * returns the categories, each with its own product list.
     */
    @SerializedName("categories")
    private List<CategoryData> products;
    @SerializedName("sliders")
    private List<Slider> sliders;
    /**
     * Null when the reply has no "setting" object.
     */
    @SerializedName("setting")
    private Setting setting;

    public List<CategoryData> getProducts() {
        return products;
    }

    public List<Slider> getSliders() {
        return sliders;
    }

    public Setting getSetting() {
        return setting;
    }
}
