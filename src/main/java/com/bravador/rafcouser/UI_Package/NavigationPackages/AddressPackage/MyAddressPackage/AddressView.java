/*
 * Callback contract between the address screen and its presenter. PresenterAddress reports loaded
 * lists, deleted items and error text through these methods, and the screen implements them.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.MyAddressPackage;

import com.bravador.rafcouser.Models.AddressData.AddressData;

import java.util.List;

public interface AddressView {
    void onSuccessfulLoadingAddress(List<AddressData> data);

    void getMyAddress();

    void setAddressInfo();

    void onFailure(String message);

    void onDeleteAddress(AddressData item);

    void onSuccessfulDeleteAddress(String mgs,AddressData item);

    void onUpdateAddress(AddressData item);
}
