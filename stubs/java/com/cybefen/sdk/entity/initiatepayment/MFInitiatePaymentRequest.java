// Stand-in for the payment SDK's MFInitiatePaymentRequest: the invoice amount and currency to list payment methods for.
package com.cybefen.sdk.entity.initiatepayment;

public class MFInitiatePaymentRequest {
    private final double invoiceAmount;
    private final String currencyIso;

    public MFInitiatePaymentRequest(double invoiceAmount, String currencyIso) {
        this.invoiceAmount = invoiceAmount;
        this.currencyIso = currencyIso;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }
}
