package com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage;

/**
 * Requests the screen triggers; results come back through LoginView.
 */
public interface LoginPresenterView {
    void login(String phone, String password);

    void register(String phone, String password);

    void forgetPassword(String phone);
}
