package com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;

/**
 * Screen callbacks. onLoginFail also reports failures of registration and of the phone check.
 */
public interface LoginView {
    void onLoginSuccess(UserData userData);

    void onRegisterSuccess(UserData userData);

    void onForgetPasswordSuccess(String phone);

    void onLoginFail(String msg);
}
