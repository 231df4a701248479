/*
 * Requests the address screen can issue: load the user's addresses, or delete one of them, each
 * authorised by a token.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.MyAddressPackage;

import com.bravador.rafcouser.Models.AddressData.AddressData;

public interface PresenterAddressView {

    void callMyAddress(String token);

    void callDeleteAddress(String token, AddressData item);
}
