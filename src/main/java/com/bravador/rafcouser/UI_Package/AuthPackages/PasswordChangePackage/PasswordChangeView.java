package com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage;

/**
 * Screen callbacks for the password reset.
 */
public interface PasswordChangeView {
    void onResetSuccess();

    void onResetFail(String msg);
}
