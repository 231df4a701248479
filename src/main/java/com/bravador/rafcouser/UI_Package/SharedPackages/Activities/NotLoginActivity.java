package com.bravador.rafcouser.UI_Package.SharedPackages.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage.LoginActivity;

/**
 * Tells a guest that the feature needs an account. Its button opens login in place of this
 * screen.
 */
public class NotLoginActivity extends AppCompatActivity {

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLogin)
    void Clicked() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
