/*
 * Operations the cart screen asks of its presenter. They check a coupon, the delivery cost and the
 * wallet, flatten cart rows into parallel id and quantity lists, and place an order through
 * callCOD or, with an online payment method id, through callOnline.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPackage;

import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.CustomAddress;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;

import java.util.List;

public interface PresenterCartView {

    void checkCoupon(String coupon);

    void checkDeliveryCost(double lat, double lng);

    List<Integer> getProductIDs(List<ProductTable> productsList);

    List<Integer> getProductQuantities(List<ProductTable> productsList);

    /**
     * The coupon is used only when isThereCoupon is true. customAddress supplies the address text
     * and coordinates.
     */
    void callCOD(String token, String paymentWay,
                 boolean isThereCoupon, String coupon, CustomAddress customAddress,
                 List<ProductTable> productsList, String phone);

    void callOnline(String token, String paymentWay, boolean isThereCoupon,
                    String coupon, CustomAddress customAddress, int paymentMethodId,
                    List<ProductTable> productsList, String phone);

    void checkWallet(String token);

}
