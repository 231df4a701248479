/*
 * Requests the screen makes of its presenter: submit a registration code, resend a code, check a
 * code for a phone.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.VerificationPackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;

public interface VerificationPresenterView {
    void verification(String code, UserData userData);

    void sendCode(String phone);

    void checkCode(String code,String phone);
}
