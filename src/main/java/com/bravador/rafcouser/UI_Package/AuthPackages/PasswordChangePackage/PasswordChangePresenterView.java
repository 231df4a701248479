package com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage;

/**
 * Requests the screen triggers; results come back through PasswordChangeView.
 */
public interface PasswordChangePresenterView {
    void resetPassword(String password, String phone);
}
