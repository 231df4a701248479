package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

import java.io.Serializable;

/**
 * How the order is paid, handed between the cart screens as the "PaymentDetails" extra.
 * paymentWay holds a PaymentMethodEnum name; the card fields are filled for online payment only.
 */
public class PaymentDetailsClass implements Serializable {
    private String paymentWay;
    private String paymentMethod;
    private String cardNumber;
    private String cvvNumber;
    private String fullName;
    private String mouth;
    private String year;

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvvNumber(String cvvNumber) {
        this.cvvNumber = cvvNumber;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
