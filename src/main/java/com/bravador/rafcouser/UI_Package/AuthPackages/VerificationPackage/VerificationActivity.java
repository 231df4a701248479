/*
 * Runs the four-digit code screen for two flows, chosen by the starting intent. After registration
 * it submits the code with the user's token and moves to the success screen; otherwise it checks
 * the code for a phone number and moves to password change. Typed digits move focus from field to
 * field, and an incoming SMS, once the user consents, fills all four fields. A countdown keeps
 * resend disabled until it ends, and presenter results come back through VerificationView. The SMS
 * receiver lives between onStart and onStop, and the waiting dialog shown on submit is closed on
 * failure or pause.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.VerificationPackage;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage.PasswordChangeActivity;
import com.bravador.rafcouser.UI_Package.AuthPackages.SuccessRegisterActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationActivity extends AppCompatActivity implements VerificationView {

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(R.id.btnSendAgain)
    Button btnSendAgain;

    @BindView(R.id.btnBack)
    Button btnBack;


    @BindView(R.id.edtCode1)
    EditText edtCode1;

    @BindView(R.id.edtCode2)
    EditText edtCode2;


    @BindView(R.id.edtCode3)
    EditText edtCode3;

    @BindView(R.id.edtCode4)
    EditText edtCode4;


    @BindView(R.id.txtTimer)
    TextView txtTimer;

    /**
     * True when the intent marks the registration flow. It decides whether userData or phoneNumber
     * feeds both submit and resend.
     */
    private boolean fromRegister;
    /**
     * Set only in the registration flow, where it supplies the token for verification and the
     * phone for resend.
     */
    private UserData userData;
    private VerificationPresenter verificationPresenter;

    /**
     * Set only outside the registration flow, and it defaults to an empty string when the extra is
     * absent.
     */
    private String phoneNumber;

    // The SMS user consent screen is started for this request code.
    private static final int SMS_CONSENT_REQUEST = 200;
    /**
     * Recreated on every onStart and unregistered in onStop, so it is registered only while the
     * screen is visible.
     */
    private SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Kept in a field so that onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        // Binding must come first, because getIntentData and setupView touch the bound views.
        ButterKnife.bind(this);
        getIntentData();
        setupView();
        sendTimer();
        edtTextChange();
        // Listens for the next SMS with a code; SmsBroadcastReceiver is told when it arrives.
        SmsRetriever.getClient(this).startSmsUserConsent(null);

    }

    @Override
    protected void onStart() {
        super.onStart();
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        // The listener is attached before registration, since a broadcast could arrive as soon as
        // registerReceiver returns.
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                // Shows the consent dialog. The user's answer returns to onActivityResult under
                // SMS_CONSENT_REQUEST.
                startActivityForResult(intent, SMS_CONSENT_REQUEST);
            }

            @Override
            public void onFailure() {
            }
        };
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 the overload with a flag is used, and the receiver is marked exported
        // because the broadcast comes from outside the app. The permission argument limits senders
        // to holders of SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The consented message's 4-digit code fills the four fields.
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == RESULT_OK && data != null) {
            // The lookarounds require exactly four digits standing alone. In "Use 12345 or 4821",
            // 12345 is skipped and 4821 is taken.
            Matcher matcher = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)").matcher(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
            if (matcher.find()) {
                String code = matcher.group();
                // Setting each field fires its TextWatcher, so focus moves along to the fourth
                // field as the digits land.
                edtCode1.setText(code.substring(0, 1));
                edtCode2.setText(code.substring(1, 2));
                edtCode3.setText(code.substring(2, 3));
                edtCode4.setText(code.substring(3, 4));
            }
        }
    }


    @OnClick({R.id.btnConfirm, R.id.btnSendAgain, R.id.btnBack})
    void Clicked(View view) {
        switch (view.getId()) {

            case R.id.btnConfirm:
                validData();
                break;

            case R.id.btnSendAgain:
                // The phone follows the flow: the registered user's phone, or the one passed in by
                // the intent.
                verificationPresenter.sendCode(fromRegister ? userData.getPhone() : phoneNumber);
                break;

            case R.id.btnBack:
                finish();
                break;


        }
    }

    private void setupView() {
        verificationPresenter = new VerificationPresenter(this);
        edtCode1.requestFocus();
        edtCode1.setFocusable(true);
        // Resend stays off until the countdown's onFinish enables it.
        btnSendAgain.setEnabled(false);


    }


    @Override
    public void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Expects the starting intent to carry extras. An empty bundle leaves fromRegister false
        // and both userData and phoneNumber unset.
        if (!bundle.isEmpty()) {
            if ((fromRegister = bundle.getBoolean("fromRegister", false))) {
                userData = (UserData) bundle.getSerializable(Constants.UserdataTag);

                // In the registration flow the Back button is hidden.
                btnBack.setVisibility(View.GONE);
            }else {
                phoneNumber=bundle.getString(Constants.phoneNumberTag,"");
            }
        }
    }

    @Override
    public void edtTextChange() {

        // Focus moves on only when a field holds exactly one non-blank character, so clearing a
        // field leaves focus in place. The fourth field has no watcher, so entry stops there.
        edtCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() == 1) {
                    edtCode1.clearFocus();
                    edtCode2.requestFocus();
                    edtCode2.setFocusable(true);
                }
            }
        });


        edtCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() == 1) {
                    edtCode2.clearFocus();
                    edtCode3.requestFocus();
                    edtCode3.setFocusable(true);
                }
            }
        });


        edtCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() == 1) {
                    edtCode3.clearFocus();
                    edtCode4.requestFocus();
                    edtCode4.setFocusable(true);
                }
            }
        });


    }

    @Override
    public void sendTimer() {
        // A one-element array lets the anonymous timer change the number. The first tick, fired at
        // start, shows 59, and each later tick shows one less.
        final int[] count = {59};
        timer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                txtTimer.setText(getResources().getText(R.string.please_wait) + " " + count[0]);
                count[0]--;
            }

            public void onFinish() {
                btnSendAgain.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void validData() {
        // Fields are checked in order, and only the first empty one gets focus and an error.
        if (TextUtils.isEmpty(edtCode1.getText().toString().trim())) {
            edtCode1.requestFocus();
            edtCode1.setError(getResources().getString(R.string.required_field));

        } else if (TextUtils.isEmpty(edtCode2.getText().toString().trim())) {
            edtCode2.requestFocus();
            edtCode2.setError(getResources().getString(R.string.required_field));


        } else if (TextUtils.isEmpty(edtCode3.getText().toString().trim())) {
            edtCode3.requestFocus();
            edtCode3.setError(getResources().getString(R.string.required_field));

        } else if (TextUtils.isEmpty(edtCode4.getText().toString().trim())) {
            edtCode4.requestFocus();
            edtCode4.setError(getResources().getString(R.string.required_field));


        } else {
            // Joins the trimmed digits, so 4, 8, 2 and 1 become "4821".
            String code = edtCode1.getText().toString().trim() + edtCode2.getText().toString().trim() + edtCode3.getText().toString().trim() + edtCode4.getText().toString().trim();
            // The waiting dialog stays up until onLoginFail or onPause closes it.
            ParentClass.showWaiting(VerificationActivity.this);
            // Registration submits the code with the user's token, while the other flow checks the
            // code against the phone.
            if (fromRegister) {
                verificationPresenter.verification(code, userData);
            } else {
                verificationPresenter.checkCode(code,phoneNumber);

            }
        }
    }

    @Override
    public void onLoginSuccess() {
        // Marks the user as logged in and passes userData on to the success screen.
        Intent intent = new Intent(VerificationActivity.this, SuccessRegisterActivity.class);
        intent.putExtra(Constants.UserdataTag, userData);
        SharedPrefManager.getInstance(VerificationActivity.this).setLoginStatus(true);
        startActivity(intent);
    }


    @Override
    public void onCheckCodeSuccess(String phone) {
        // Passes on the phone that the presenter hands back, which is the one this screen
        // submitted.
        Intent intent=new Intent(VerificationActivity.this, PasswordChangeActivity.class);
        intent.putExtra(Constants.phoneNumberTag,phone);
        startActivity(intent);

    }

    @Override
    public void onLoginFail(String msg) {
        // Every presenter failure arrives here, so the dialog is closed before the message is
        // shown.
        ParentClass.dismissDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Starting the next screen pauses this one, which also closes the waiting dialog on the
        // success paths.
        ParentClass.dismissDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen it counts on.
        timer.cancel();
    }
}
