/*
 * The requests the offers presenter exposes: paged offers, paged products by category or
 * subcategory, and news.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage;

public interface PresenterOfferView {

    void callProduct(int page);

    void callProductByCategory(int categoryId,int page);
    void callProductBySubcategory(int categoryId,int page, int subcategoryId);

    void callNews();
}
