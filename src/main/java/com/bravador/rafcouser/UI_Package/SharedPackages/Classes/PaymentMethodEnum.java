package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

/**
 * Ways to pay; name() is what the server receives as payment_method.
 */
public enum PaymentMethodEnum {
    on_delivery, wallet, electronic
}
