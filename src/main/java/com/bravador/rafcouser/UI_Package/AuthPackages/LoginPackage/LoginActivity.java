/*
 * Phone and password screen that turns each button into a network request through LoginPresenter
 * and reacts to the LoginView callbacks the presenter makes. Each click validates the fields,
 * shows the shared waiting dialog and hands the trimmed inputs to the presenter. A failure
 * dismisses the dialog and shows the message here. A success moves to another screen, and onPause
 * dismisses the dialog. Login success also saves the user and the login flag; registration and
 * forgotten password go on to VerificationActivity and leave this screen in the back stack.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage;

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

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.AuthPackages.VerificationPackage.VerificationActivity;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

/**
 * Phone and password screen: logs in, registers (then the code check), or starts a password
 * reset for the phone.
 */
public class LoginActivity extends AppCompatActivity implements LoginView {

    /**
     * ButterKnife.bind(this) in onCreate sets these view fields; they are null before that call.
     */
    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.btnForgetPassword)
    Button btnForgetPassword;

    /**
     * Created in onCreate with this activity as its LoginView, so every result lands in the
     * callbacks below.
     */
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter(this);
    }

    /**
     * One handler for all three buttons; the view id picks the action, and each action runs only
     * after validation passes, so the waiting dialog is never shown for a rejected form.
     */
    @OnClick({R.id.btnLogin, R.id.btnRegister, R.id.btnForgetPassword})
    void Clicked(View view) {
        switch (view.getId()) {

            case R.id.btnLogin:
                if (validData(true)) {
                    ParentClass.showWaiting(LoginActivity.this);
                    loginPresenter.login(getPhone(), getPassword());
                }
                break;

            case R.id.btnRegister:
                if (validData(true)) {
                    ParentClass.showWaiting(LoginActivity.this);
                    loginPresenter.register(getPhone(), getPassword());
                }
                break;

            case R.id.btnForgetPassword:
                // A reset only needs the phone, so the password check is skipped and an empty
                // password field is allowed.
                if (validData(false)) {
                    ParentClass.showWaiting(LoginActivity.this);
                    loginPresenter.forgetPassword(getPhone());
                }
                break;
        }
    }

    /**
     * Trimmed, so a phone made only of spaces counts as empty in validData and no request is sent.
     */
    private String getPhone() {
        return edtPhone.getText().toString().trim();
    }

    private String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    /**
     * The phone is checked first; the password only when the action needs it.
     */
    private boolean validData(boolean withPassword) {
        // Only the first empty field gets focus and an error, e.g. both fields blank marks the
        // phone only; the password is flagged on the next tap.
        if (TextUtils.isEmpty(getPhone())) {
            edtPhone.requestFocus();
            edtPhone.setError(getResources().getString(R.string.required_field));
            return false;
        }
        if (withPassword && TextUtils.isEmpty(getPassword())) {
            edtPassword.requestFocus();
            edtPassword.setError(getResources().getString(R.string.required_field));
            return false;
        }
        return true;
    }

    /**
     * Marks the user as logged in three ways: the stored user data, the stored login flag and the
     * static Constants.isLogin that HomeActivity also sets from the stored flag.
     */
    @Override
    public void onLoginSuccess(UserData userData) {
        SharedPrefManager.getInstance(LoginActivity.this).setUserData(userData);
        SharedPrefManager.getInstance(LoginActivity.this).setLoginStatus(true);
        Constants.isLogin = true;

        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so Back from home cannot return to this login
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRegisterSuccess(UserData userData) {
        // VerificationActivity uses the new user's token for the code check.
        Intent intent = new Intent(LoginActivity.this, VerificationActivity.class);
        // Both extras are read by VerificationActivity; SuccessRegisterActivity later reads
        // UserdataTag back with getSerializable, so UserData must stay Serializable.
        intent.putExtra("fromRegister", true);
        intent.putExtra(Constants.UserdataTag, userData);
        startActivity(intent);
    }

    @Override
    public void onForgetPasswordSuccess(String phone) {
        // No finish here: this screen stays under the verification and password screens, which
        // lets PasswordChangeActivity return to it with CLEAR_TOP.
        Intent intent = new Intent(LoginActivity.this, VerificationActivity.class);
        intent.putExtra(Constants.phoneNumberTag, phone);
        startActivity(intent);
    }

    /**
     * Shared failure path for all three requests; the dialog is dismissed here because the screen
     * stays open.
     */
    @Override
    public void onLoginFail(String msg) {
        ParentClass.dismissDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the waiting dialog when a success opens the next screen.
        ParentClass.dismissDialog();
    }
}
