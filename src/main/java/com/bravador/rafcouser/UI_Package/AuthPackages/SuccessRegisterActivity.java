/*
 * Reads the registered user from its intent extras in onCreate, saves that user and the logged-in
 * flag, and sets Constants.isLogin. The continue button then opens home in a new, cleared task.
 * The saving happens as the screen opens, not when continue is tapped, so the user counts as
 * logged in even if they leave without tapping.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

/**
 * Shown after the registration code is verified: stores the new user as logged in and leads home.
 */
public class SuccessRegisterActivity extends AppCompatActivity {

    @BindView(R.id.btnContinue)
    Button btnContinue;

    /**
     * Held only between reading the extras and saving them; nothing else on this screen uses it.
     */
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_register);
        ButterKnife.bind(this);
        getIntentData();
    }

    /**
     * With no extras nothing is stored and the login flag is not set, but continue still opens
     * home.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Expects the Serializable UserData stored under UserdataTag; a missing key yields
            // null, which is then saved as the user data.
            userData = (UserData) bundle.getSerializable(Constants.UserdataTag);
            SharedPrefManager.getInstance(this).setUserData(userData);
            SharedPrefManager.getInstance(this).setLoginStatus(true);
            Constants.isLogin = true;
        }
    }

    @OnClick(R.id.btnContinue)
    void Clicked(View view) {
        Intent intent = new Intent(SuccessRegisterActivity.this, HomeActivity.class);
        // Clearing the task drops the registration screens, so Back from home leaves the app
        // instead of returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
