package com.bravador.rafcouser.UI_Package.NavigationPackages.WalletPackage;

/**
 * Contract for loading the user's wallet points. Callers pass the bare token.
 */
public interface PresenterWalletView {
    void callWalletAPI(String token);
}
