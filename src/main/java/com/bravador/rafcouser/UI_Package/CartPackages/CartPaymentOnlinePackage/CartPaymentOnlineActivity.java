/*
 * Collects card details for an electronic payment and returns them as an activity result to the
 * screen that started this one. Confirm runs validData, which checks the fields in screen order
 * and stops at the first empty one with an error on it. Once every field is filled, it returns a
 * PaymentDetailsClass under "PaymentDetails" with RESULT_OK; Back returns RESULT_CANCELED with no
 * details.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPaymentOnlinePackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PaymentDetailsClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PaymentMethodEnum;

public class CartPaymentOnlineActivity extends AppCompatActivity {
    @BindView(R.id.edtNumber)
    EditText edtNumber;
    @BindView(R.id.edtMonth)
    EditText edtMonth;
    @BindView(R.id.edtYear)
    EditText edtYear;
    @BindView(R.id.edtCVV)
    EditText edtCVV;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * Null until a confirm passes every check; each such confirm replaces it with a new object.
     */
    private PaymentDetailsClass detailsClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_payment_online);
        ButterKnife.bind(this);
        // Binding must come first, since btnConfirm stays null until ButterKnife fills it.
        btnConfirm.setOnClickListener(v -> validData());
    }

    /**
     * Only presence is checked, on trimmed text: "   " fails, but a month of "ab" passes, because
     * there is no format or range check.
     */
    private void validData() {
        if (TextUtils.isEmpty(edtNumber.getText().toString().trim())) {
            edtNumber.requestFocus();
            edtNumber.setError(getResources().getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(edtMonth.getText().toString().trim())) {
            edtMonth.requestFocus();
            edtMonth.setError(getResources().getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(edtYear.getText().toString().trim())) {
            edtYear.requestFocus();
            edtYear.setError(getResources().getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(edtCVV.getText().toString().trim())) {
            edtCVV.requestFocus();
            edtCVV.setError(getResources().getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            edtName.requestFocus();
            edtName.setError(getResources().getString(R.string.required_field));
            return;
        }
        detailsClass = new PaymentDetailsClass();
        // The payment way is stored as the enum constant's name, and every other value is the same
        // trimmed text the checks tested.
        detailsClass.setPaymentWay(PaymentMethodEnum.electronic.name());
        detailsClass.setCardNumber(edtNumber.getText().toString().trim());
        detailsClass.setCvvNumber(edtCVV.getText().toString().trim());
        detailsClass.setFullName(edtName.getText().toString().trim());
        detailsClass.setMouth(edtMonth.getText().toString().trim());
        detailsClass.setYear(edtYear.getText().toString().trim());
        // The launching intent is reused as the result, so any extras it arrived with go back to
        // the caller too.
        Intent intent = getIntent();
        intent.putExtra("PaymentDetails",detailsClass);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back always ends through this cancel result.
        Intent intent = getIntent();
        setResult(Activity.RESULT_CANCELED,intent);
        finish();
    }
}
