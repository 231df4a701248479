/*
 * Receives SMS Retriever broadcasts and passes their result to a listener. On success it hands
 * over the consent intent, and on timeout it reports failure.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.VerificationPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsBroadcastReceiver extends BroadcastReceiver   {

    //interface
    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);
        void onFailure();
    }

    /**
     * Must be set before the receiver is registered, because onReceive calls it directly.
     */
    SmsBroadcastReceiverListener smsBroadcastReceiverListener;


    @Override
    public void onReceive(Context context, Intent intent) {

        // Other actions are ignored. Status codes other than SUCCESS and TIMEOUT fall through the
        // switch with no callback.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:

                    // Consent intent that shows the SMS consent dialog to the user
                    Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    smsBroadcastReceiverListener.onSuccess(messageIntent);

                    break;

                case CommonStatusCodes.TIMEOUT:
                    smsBroadcastReceiverListener.onFailure();
                    break;
            }
        }
    }
}
