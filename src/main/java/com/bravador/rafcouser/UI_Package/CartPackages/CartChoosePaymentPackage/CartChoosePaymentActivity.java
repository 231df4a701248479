/*
 * Lets the user pick a payment option and returns that choice to the caller as a
 * PaymentDetailsClass result. onCreate sets the details to cash on delivery. Each radio listener
 * overwrites the details when its button becomes checked. Choosing the card option launches
 * CartPaymentOnlineActivity for a result. onActivityResult then takes the details that screen
 * returns, or falls back to cash on delivery if it was cancelled. Confirm puts the current details
 * on the launching intent under "PaymentDetails" and finishes with RESULT_OK.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartChoosePaymentPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPaymentOnlinePackage.CartPaymentOnlineActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PaymentDetailsClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PaymentMethodEnum;

public class CartChoosePaymentActivity extends AppCompatActivity {

    //Views
    @BindView(R.id.radioCOD)
    RadioButton radioCOD;
    @BindView(R.id.radioVisa)
    RadioButton radioVisa;
    @BindView(R.id.radioWallet)
    RadioButton radioWallet;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * This is the selection sent back on confirm. After a successful online payment it is a new
     * instance, read from the returned intent.
     */
    private PaymentDetailsClass detailsClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_choose_payment);

        ButterKnife.bind(this);

        // The default is cash on delivery, so confirming without touching any radio still returns
        // a filled-in way and label.
        detailsClass = new PaymentDetailsClass();
        detailsClass.setPaymentWay(PaymentMethodEnum.on_delivery.name());
        detailsClass.setPaymentMethod(getResources().getString(R.string.cod));
        // The listeners are attached after the defaults are set, so they react only to later check
        // changes.
        onRadioCheckChange();
    }

    /**
     * Registers one check listener per radio button. Each acts only when its button becomes
     * checked and ignores the unchecked event fired for the button that lost the check.
     */
    private void onRadioCheckChange() {

        radioCOD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    detailsClass.setPaymentWay(PaymentMethodEnum.on_delivery.name());
                    detailsClass.setPaymentMethod(getResources().getString(R.string.cod));
                }
            }
        });

        radioWallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    detailsClass.setPaymentWay(PaymentMethodEnum.wallet.name());
                    detailsClass.setPaymentMethod(getResources().getString(R.string.po_walite));
                }
            }
        });

        radioVisa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The card option opens the online payment screen. Request code ONLINE_PAYMENT must match
                    // the check in onActivityResult.
                    Intent intent = new Intent(CartChoosePaymentActivity.this, CartPaymentOnlineActivity.class);
                    startActivityForResult(intent, Constants.ONLINE_PAYMENT);
                }
            }
        });

    }

    /**
     * Sends the current details back on the intent that started this activity, so the caller reads
     * them under "PaymentDetails".
     */
    @OnClick(R.id.btnConfirm)
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                Intent intent = getIntent();
                intent.putExtra("PaymentDetails", detailsClass);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ONLINE_PAYMENT && resultCode == RESULT_OK) {
            // Takes the whole object filled in by the online screen, then replaces only its
            // display label with the card string.
            detailsClass = (PaymentDetailsClass) data.getSerializableExtra("PaymentDetails");
            detailsClass.setPaymentMethod(getResources().getString(R.string.visa));
        } else if (requestCode == Constants.ONLINE_PAYMENT && resultCode == RESULT_CANCELED) {
            Toast.makeText(this, getResources().getString(R.string.no_visa_data_enter), Toast.LENGTH_SHORT).show();
            // Checking cash on delivery fires that radio's listener, which resets the details to
            // the on-delivery values and undoes the card choice.
            radioCOD.setChecked(true);
        }
    }
}
