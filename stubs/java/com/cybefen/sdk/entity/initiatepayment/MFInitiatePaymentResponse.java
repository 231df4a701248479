// Stand-in for the payment SDK's MFInitiatePaymentResponse: the payment methods available for an invoice.
package com.cybefen.sdk.entity.initiatepayment;

import java.util.List;

public class MFInitiatePaymentResponse {
    private final List<PaymentMethod> paymentMethods;

    public MFInitiatePaymentResponse(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
