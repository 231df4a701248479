/*
 * Callbacks for an offers and products screen: product and offer results with paging, slider and
 * news data, taps on items, and quantity changes. OffersAdapter calls onOfferClicked on every row
 * tap and calls onOfferQuantityChange when it has no HomeView.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage;

import com.bravador.rafcouser.Models.CategoryPackage.SubCategoryData;
import com.bravador.rafcouser.Models.NewsResponsePackage.News;
import com.bravador.rafcouser.Models.OffersResponse.Item;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.Models.SliderData.Slider;

import java.util.List;

public interface OfferView {

    void onScrollView();

    void onFailGetProduct(String message);

    /**
     * Two overloads: this one also carries paging data, the next carries only the list.
     */
    void onSuccessGetProduct(List<Product> productList, Paginate paginate);

    void onSuccessGetProduct(List<Product> productList);

    void onSubcategoryClicked(SubCategoryData subCategoryData);

    void onOfferClicked(Item item);

    void onProductClicked(Product product);

    void getData();

    void onSuccessGetNewsSlider(List<News> newsList);

    void onSuccessGetSlider(List<Slider> sliderList);

    void onProductQuantityChange(Product product, int quantity);

    void onOfferQuantityChange(Item item, int quantity);

    void setAddressInfo();

    void onSuccessGetOffer(List<Item> offerResponseList, Paginate paginate);

    void getEmptyProductList();
}
