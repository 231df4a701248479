/*
 * Shows the order number of a completed order. After three seconds it opens HomeActivity with the
 * user data it received and closes the activities beneath it. getIntentData reads the user object
 * and orderID from the launching intent's extras before the timer starts. If there are no extras,
 * both keep their defaults and the label keeps its layout text.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartCompeletePackage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

public class CartCompeleteActivity extends AppCompatActivity {

    @BindView(R.id.txtOrderID)
    TextView txtOrderID;

    private UserData userObject;
    private int orderID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw past the normal screen bounds, for example behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_cart_compelete);


        ButterKnife.bind(this);
        getIntentData();


        // The interval equals the total duration, so onTick has no work to do and only onFinish
        // matters.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(CartCompeleteActivity.this, HomeActivity.class);
                intent.putExtra(Constants.UserdataTag, userObject);
                startActivity(intent);
                // finishAffinity closes this activity and those below it with the same affinity,
                // so Back does not return to the cart flow.
                finishAffinity();
            }
        }.start();

    }

    private void getIntentData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            userObject = (UserData) bundle.getSerializable(Constants.UserdataTag);
            orderID = bundle.getInt("orderID");
            // Example: orderID 42 shows the order-number string, two spaces, then 42.
            txtOrderID.setText(getResources().getString(R.string.order_number) + "  " + orderID);
        }
    }
}
