/*
 * Presenter actions for order details: fetch or cancel an order by token and id.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderDetailsPackage;

public interface  PresenterOrderDetailsView{

    public void getOrderData(String token, int orderId);

    public void onCancelOrder(String token, int orderId);




}
