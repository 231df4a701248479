// Stand-in for the payment SDK's MFSendPaymentRequest: an invoice to send to the customer as a payment link.
package com.cybefen.sdk.entity.sendpayment;

public class MFSendPaymentRequest {
    private final double invoiceValue;
    private final String customerName;
    private final String notificationOption;
    private String userDefinedField;

    public MFSendPaymentRequest(double invoiceValue, String customerName, String notificationOption) {
        this.invoiceValue = invoiceValue;
        this.customerName = customerName;
        this.notificationOption = notificationOption;
    }

    public void setUserDefinedField(String userDefinedField) {
        this.userDefinedField = userDefinedField;
    }
}
