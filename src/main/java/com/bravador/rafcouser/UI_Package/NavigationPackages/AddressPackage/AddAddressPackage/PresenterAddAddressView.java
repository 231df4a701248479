/*
 * Requests the add-address presenter accepts: three spinner lookups, with area and street taking a
 * parent id, plus adding or editing an address.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage;

public interface PresenterAddAddressView {

    void getCity();

    void getArea(int city_id);

    void getStreet(int area_id);

    void addNewAddress(String token, String addressText, double lat, double lng);

    void editExistAddress(String token, String addressText, double lat, double lng, int addressId);

}
