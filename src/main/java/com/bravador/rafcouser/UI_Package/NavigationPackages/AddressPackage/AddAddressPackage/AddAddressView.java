/*
 * Callbacks the add-address screen exposes: spinner data arrives per level (city, area, street), a
 * saved address arrives as UserData, and errors come as text through onFailure.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SpinnerResponse.SpinnerData;

import java.util.List;

public interface AddAddressView {

    void getArea(int id);

    void getCity();

    void onSuccessfulLoadingArea(List<SpinnerData> list);

    void onSuccessfulLoadingStreet(List<SpinnerData> list);

    void getStreet(int id);

    void onSuccessfulAddAddress(UserData userData);

    void onSuccessfulLoadingCity(List<SpinnerData> list);

    void onFailure(String failure);

    void validData();
}
