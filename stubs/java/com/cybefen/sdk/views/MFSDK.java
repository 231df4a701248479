// Stand-in for the payment SDK's MFSDK object (seen from Java as MFSDK.INSTANCE). It is a billing
// stand-in with no gateway: initiatePayment lists a fixed set of payment methods for the amount,
// while executePayment and sendPayment always end unpaid with MFResult.Fail. Callbacks run
// synchronously on the caller's thread.
package com.cybefen.sdk.views;

import android.app.Activity;

import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse;
import com.cybefen.sdk.entity.initiatepayment.PaymentMethod;
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest;
import com.cybefen.sdk.utils.ErrorsEnum;
import com.cybefen.sdk.utils.MFBaseURL;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MFSDK {

    public static final MFSDK INSTANCE = new MFSDK();

    private static final int[] METHOD_IDS = {1, 2, 3};
    private static final String[] METHOD_NAMES_AR = {"مدى", "فيزا / ماستركارد", "سداد"};

    private String baseUrl = MFBaseURL.LIVE.getUrl();

    private MFSDK() {
    }

    public void init(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl;
    }

    /** The stand-in opens no payment screen, so its action bar settings are not used. */
    public void setUpActionBar(String title, int titleColorRes, int toolbarColorRes, boolean isShowToolbar) {
    }

    public void initiatePayment(MFInitiatePaymentRequest request, String lang, Function1<? super MFResult, Unit> listener) {
        List<PaymentMethod> methods = new ArrayList<>();
        for (int i = 0; i < METHOD_IDS.length; i++) {
            methods.add(new PaymentMethod(METHOD_IDS[i], METHOD_NAMES_AR[i],
                    baseUrl + "payment-methods/" + METHOD_IDS[i] + ".png", request.getInvoiceAmount()));
        }
        listener.invoke(new MFResult.Success(new MFInitiatePaymentResponse(methods)));
    }

    /** Never pays: a method this SDK did not list is incorrect, any other ends as a failed transaction; no invoice id. */
    public void executePayment(Activity activity, MFExecutePaymentRequest request, String lang,
                               Function2<? super String, ? super MFResult, Unit> listener) {
        ErrorsEnum error = ErrorsEnum.INCORRECT_PAYMENT_METHOD_ERROR;
        for (int id : METHOD_IDS) {
            if (id == request.getPaymentMethodId()) {
                error = ErrorsEnum.PAYMENT_TRANSACTION_FAILED_ERROR;
            }
        }
        listener.invoke(null, new MFResult.Fail(error));
    }

    /** Never pays: no payment link is sent. */
    public void sendPayment(MFSendPaymentRequest request, String lang, Function1<? super MFResult, Unit> listener) {
        listener.invoke(new MFResult.Fail(ErrorsEnum.PAYMENT_TRANSACTION_FAILED_ERROR));
    }
}
