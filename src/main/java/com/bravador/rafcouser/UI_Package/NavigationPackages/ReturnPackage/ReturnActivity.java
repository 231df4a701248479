/*
 * Sets up a custom toolbar whose back arrow closes the screen, then fills a text view with the
 * return policy read from ContactInfoHelper. The text is read once in onCreate, so it shows
 * whatever ContactInfoHelper holds at that moment.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ReturnPackage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ContactInfoHelper;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.HelperUtils;

/**
 * Shows the shop's return policy from the contact settings loaded at start-up.
 */
public class ReturnActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtReturnPolicy)
    TextView txtReturnPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        customActionBar();
        txtReturnPolicy.setText(ContactInfoHelper.getReturnPolicy());
    }

    private void customActionBar() {
        // The title and back arrow are looked up in the view CustomActionBar returns, not in the
        // activity's layout.
        View view = HelperUtils.CustomActionBar(ReturnActivity.this, R.layout.bar_notification_blue, toolbar);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);

        txtTitle.setText(getResources().getText(R.string.auth_return_policy));

        imgBack.setOnClickListener(v -> finish());
    }
}
