/*
 * Form with two password fields that sends a reset for the phone number received in the starting
 * intent. Save validates the fields and calls PasswordChangePresenter, which answers through
 * onResetSuccess or onResetFail. On success it toasts and goes back to the login screen; on
 * failure it dismisses the waiting dialog and shows the message. The number is read once in
 * onCreate and sent unchanged.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage.LoginActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

/**
 * Sets a new password for the phone passed under Constants.phoneNumberTag (after the forgot-password
 * code check, or from profile edit), then returns to the login screen.
 */
public class PasswordChangeActivity extends AppCompatActivity implements PasswordChangeView {

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.edtPasswordRepeat)
    EditText edtPasswordRepeat;

    @BindView(R.id.btnSave)
    Button btnSave;

    private PasswordChangePresenter passwordChangePresenter;
    /**
     * Null when the intent has no phoneNumberTag extra, since getStringExtra returns null for a
     * missing key; it is still sent as is.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        ButterKnife.bind(this);
        phoneNumber = getIntent().getStringExtra(Constants.phoneNumberTag);
        passwordChangePresenter = new PasswordChangePresenter(this);
    }

    /**
     * Every tap runs the checks again; only a fully valid form reaches the presenter.
     */
    @OnClick(R.id.btnSave)
    void Clicked(View view) {
        validData();
    }

    /**
     * Checks run in order and stop at the first problem: empty password, then empty repeat, then
     * mismatch. Both values are trimmed first, so " abc" and "abc" match, while "abc" and "abd"
     * mark the repeat field with the mismatch text.
     */
    private void validData() {
        String password = edtPassword.getText().toString().trim();
        String repeat = edtPasswordRepeat.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            edtPassword.requestFocus();
            edtPassword.setError(getResources().getString(R.string.required_field));

        } else if (TextUtils.isEmpty(repeat)) {
            edtPasswordRepeat.requestFocus();
            edtPasswordRepeat.setError(getResources().getString(R.string.required_field));

        } else if (!password.equals(repeat)) {
            edtPasswordRepeat.requestFocus();
            edtPasswordRepeat.setError(getResources().getString(R.string.auth_password_not_match));

        } else {
            // The dialog is shown before the request, and the reply ends it: onResetFail dismisses
            // it directly, and success leaves the screen so onPause does.
            ParentClass.showWaiting(PasswordChangeActivity.this);
            passwordChangePresenter.resetPassword(password, phoneNumber);
        }
    }

    @Override
    public void onResetSuccess() {
        Toast.makeText(this, getResources().getString(R.string.auth_password_changed), Toast.LENGTH_SHORT).show();
        // Returns to a LoginActivity already in the task (forgot password), or opens one.
        Intent intent = new Intent(PasswordChangeActivity.this, LoginActivity.class);
        // CLEAR_TOP removes the screens above an existing LoginActivity, and SINGLE_TOP keeps that
        // instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Ends this screen even when no LoginActivity was in the task and a new one was started.
        finish();
    }

    @Override
    public void onResetFail(String msg) {
        ParentClass.dismissDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * onResetSuccess does not dismiss the dialog itself; leaving the screen does it here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ParentClass.dismissDialog();
    }
}
