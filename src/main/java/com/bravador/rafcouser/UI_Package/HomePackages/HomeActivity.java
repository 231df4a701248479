package com.bravador.rafcouser.UI_Package.HomePackages;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPackage.CartActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MorePackage.MoreActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ContactInfoHelper;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Launcher: hosts the home navigation graph (home, offers, orders, more tabs) under a toolbar with
 * the cart button and its item count.
 */
public class HomeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtCartCount)
    TextView txtCartCount;
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.isLogin = SharedPrefManager.getInstance(this).getLoginStatus();
        // The language is applied before the layout is inflated and before the contact request,
        // which sends Constants.Localization.
        if (ParentClass.getLocalization(this).equals("ar")) {
            ParentClass.setLanguage(this, "arabic", "ar");
        } else {
            ParentClass.setLanguage(this, "english", "en");
        }
        ContactInfoHelper.setupContactInfo(this);

        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The badge shows the quantity HelperDatabaseConverter pushes through changeQuantity.
        ParentClass.setCartCountView(txtCartCount);

        NavController navController = Navigation.findNavController(this, R.id.navHostHome);
        NavigationUI.setupWithNavController(bottomNavigation, navController);
    }

    @OnClick(R.id.btnCart)
    void onCartClicked(View view) {
        startActivity(new Intent(this, CartActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Opens the two MoreActivity routes that no row of MoreFragment offers. The name must be the
     * R.string text MoreActivity.checkFragment compares against.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuMyAddress) {
            openMore(getString(R.string.my_address));
            return true;
        } else if (item.getItemId() == R.id.menuWallet) {
            openMore(getString(R.string.wallet));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openMore(String fragmentName) {
        Intent intent = new Intent(this, MoreActivity.class);
        intent.putExtra(Constants.FragmentTag, fragmentName);
        startActivity(intent);
    }
}
