/*
 * Callbacks the cart presenter uses to hand results back to the cart screen: totals, quantities,
 * coupon, delivery, wallet, product changes and order submission. PresenterCart reports
 * status-level coupon and delivery rejections through onFailureCouponResponse and every other
 * failure through onFailureResponse.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPackage;

import com.bravador.rafcouser.Models.CouponResponse.Data;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;

import java.util.List;

public interface CartView {
    void getDefaultSumOfCart(double sum);

    void changeSumOfCart(double sum);

    void onFailureResponse(String failure);

    void onFailureCouponResponse(String failure);

    void onDeleteProduct(ProductTable productTable, int position);

    void onProductQuantityChange(ProductTable productTable, int newQuantity);

    void onSuccessfulCheckDelivery(String delivery);

    void onSuccessfulCheckCoupon(Data data);

    void onCalculateQuantity(int quantitySum);

    void getCartProduct(List<ProductTable> data);

    void onSuccessfulWalletInfo(double points);

    void checkData();

    /**
     * Receives the server's success message and the id from the order reply's data.
     */
    void onDeleteCart(String message, int orderNumber);

    void validCoupon();

    void onSuccessfulSubmitCart();
}
