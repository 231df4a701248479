/*
 * A category is Serializable, and so are the Product and SubCategoryData it holds, so Java
 * serialization of a category reaches its whole tree. Gson leaves either list null when its key is
 * missing.
 */
package com.bravador.rafcouser.Models.CategoryPackage;

import com.bravador.rafcouser.Models.ProductData.Product;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A category with its subcategories and (in the home reply) its products.
 */
public class CategoryData implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    /**
     * Null when a reply carries no "products" key, so check it before use.
     */
    @SerializedName("products")
    private List<Product> products;
    @SerializedName("sub_categories")
    private List<SubCategoryData> subCategories;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<SubCategoryData> getSubCategories() {
        return subCategories;
    }
}
