/*
 * Operations the contact screen offers to its presenter and to its own click handling.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ContactPackage;

public interface ContactView {

    void validData();

    void onFailureResponse(String msg);

    void onSuccessfulResponse(String msg);

    void clearData();

    void checkPermissionCall();
}
