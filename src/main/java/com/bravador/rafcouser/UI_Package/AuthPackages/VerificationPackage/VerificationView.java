/*
 * Setup steps the activity runs on creation, plus the success and failure callbacks the presenter
 * makes into it.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.VerificationPackage;

public interface VerificationView {
    void getIntentData();

    void edtTextChange();

    void sendTimer();

    void validData();

    void onLoginSuccess();

    void onCheckCodeSuccess(String phone);

    void onLoginFail(String msg);

}
