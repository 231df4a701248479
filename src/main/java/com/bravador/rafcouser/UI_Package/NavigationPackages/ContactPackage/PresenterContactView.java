/*
 * Request the contact screen makes: submit name, phone, mail and message.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ContactPackage;

public interface PresenterContactView {
    void callContactUs(String name, String phone, String mail, String msg);
}
