/*
 * Shows the cash cart screen by inflating its layout. Nothing else is set up here, so it keeps no
 * state and handles no input.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartCashPackage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.rafcouser.R;

public class CartCashActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_cash);
    }
}
