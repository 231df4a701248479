/*
 * Callbacks a home screen gives its presenter and adapters: results of home, product-page and news
 * requests, a failure message, and user actions on products, offers and categories.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import com.bravador.rafcouser.Models.CategoryPackage.CategoryData;
import com.bravador.rafcouser.Models.HomeResponse.Setting;
import com.bravador.rafcouser.Models.NewsResponsePackage.NewsResponse;
import com.bravador.rafcouser.Models.OffersResponse.Item;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.Models.SliderData.Slider;

import java.util.List;

public interface HomeView {
    void getData();
    void onProductQuantityChange(Product product, int quantity);
    void onProductClicked(Product product);
    void setAddressInfo();
    void onScrollView();
    /**
     * Receives categories, not products; PresenterHome.callProduct passes the home data's
     * getProducts() list here.
     */
    void onSuccessGetProduct(List<CategoryData> categoryDataList);

    void onSuccessGetSlider(List<Slider>sliders);
    void onSuccessGetSettings(Setting setting);

    void onSuccessGetAllProduct(List<Product> products, Paginate paginate);

    /**
     * Called by PresenterHome when a product request succeeds with an empty list.
     */
    void getEmptyProductList();

    void onFailGetProduct(String msg);

    void onCategoryClicked(CategoryData categoryData);

    void onSuccessGetNewsSlider(NewsResponse newsResponse);

    void onOfferQuantityChange(Item item, int quantity);

    }
