/*
 * Screen-side callbacks for order details: the presenter delivers loaded order Data, a successful
 * cancel or a failure message, and the screen colours each status step.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderDetailsPackage;

import com.bravador.rafcouser.Models.CartResponsePackage.Data;

public interface OrderDetailsView {

    public void getOrderDetails();

    public void onCanceledClicked();

    public void colorPending();

    public void colorAccepted();

    public void colorContacted();

    public void colorShipped();

    public void onSuccessfulCancelOrder();

    public void onSuccessfulGetData(Data data);

    public void onFailureCall(String msg);

    public void getAddressInfo(Data data);

    public void getStatusInfo(Data data);



}
