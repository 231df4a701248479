package com.bravador.rafcouser.UI_Package.NavigationPackages.WalletPackage;

/**
 * Callbacks through which the wallet presenter reports the user's points or an error.
 */
public interface WalletView {

    void getWalletData();

    void onSuccessfulWalletInfo(long points);

    void onFailureCall(String msg);
}
