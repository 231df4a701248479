/*
 * Callbacks that the order presenter and adapter use to drive the order list screen: results,
 * failures, row taps and paging setup.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage;

import com.bravador.rafcouser.Models.OrderResponsePackage.Order;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;

import java.util.List;

public interface OrderView {
    void onGetOrder();

    void onFailureCall(String message);

    void onSuccessfulCall(List<Order> orderList, Paginate mPaginate);

    void onItemClicked(int orderID);

    void onScrollView();
}
