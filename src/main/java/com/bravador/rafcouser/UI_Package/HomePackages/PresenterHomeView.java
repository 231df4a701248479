/*
 * Requests a home presenter serves: home data, one numbered product page, and news.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

public interface PresenterHomeView {
    void callProduct();

    void callAllProducts(int page);

    void callNews();
}
