/*
 * Contract for requesting one numbered page of a user's orders.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;

public interface PresenterOrderView {
    void callOrder(UserData userData, int numberPage);
}
