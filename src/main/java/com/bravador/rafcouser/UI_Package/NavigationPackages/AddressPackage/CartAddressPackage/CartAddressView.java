/*
 * Callback the address adapter uses to report the checked address.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.CartAddressPackage;

import com.bravador.rafcouser.Models.AddressData.AddressData;

public interface CartAddressView{
    void getSelectedAddress(AddressData addressData);
}
