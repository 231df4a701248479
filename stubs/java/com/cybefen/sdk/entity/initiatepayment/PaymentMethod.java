// Stand-in for the payment SDK's PaymentMethod: one payment method offered for an invoice amount.
package com.cybefen.sdk.entity.initiatepayment;

/**
 * Fixed id, Arabic name, image address and amount of one payment method.
 */
public class PaymentMethod {
    private final int paymentMethodId;
    private final String paymentMethodAr;
    private final String imageUrl;
    private final double totalAmount;

    public PaymentMethod(int paymentMethodId, String paymentMethodAr, String imageUrl, double totalAmount) {
        this.paymentMethodId = paymentMethodId;
        this.paymentMethodAr = paymentMethodAr;
        this.imageUrl = imageUrl;
        this.totalAmount = totalAmount;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodAr() {
        return paymentMethodAr;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
