/*
 * Callback through which OfferProductsAdapter reports a tapped offer product to its host.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProductDetailsPackage;

import com.bravador.rafcouser.Models.OffersResponse.Product;

public interface ProductDetailsView {
    void onProductClicked(Product product);
}
