// Stand-in for the payment SDK's MFExecutePaymentRequest: pay an invoice value with a chosen payment method.
package com.cybefen.sdk.entity.executepayment;

public class MFExecutePaymentRequest {
    private final int paymentMethodId;
    private final double invoiceValue;

    public MFExecutePaymentRequest(int paymentMethodId, double invoiceValue) {
        this.paymentMethodId = paymentMethodId;
        this.invoiceValue = invoiceValue;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }
}
