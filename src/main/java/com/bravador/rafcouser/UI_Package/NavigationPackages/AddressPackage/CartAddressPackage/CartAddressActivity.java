/*
 * Shows the signed-in user's saved addresses as a single-choice list, so the user can make one the
 * primary address or add a new one. onCreate binds the views, reads the UserData passed in the
 * intent, builds the toolbar and fills a CartAddressAdapter seeded with the "primaryAddressID"
 * stored in shared preferences. The adapter reports the checked row through getSelectedAddress,
 * and confirm turns that address into the primary address. Adding opens AddressAddActivity for a
 * result. A returned RESULT_OK replaces the held user, refreshes the list and saves the user.
 * Back, from the toolbar arrow or the system, returns RESULT_CANCELED with the current user.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.CartAddressPackage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.Models.AddressData.AddressData;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage.AddressAddActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.CustomAddress;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.HelperUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

import java.util.ArrayList;
import java.util.List;

public class CartAddressActivity extends AppCompatActivity implements CartAddressView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerviewAddress)
    RecyclerView recyclerviewAddress;
    @BindView(R.id.txtConfirm)
    TextView txtConfirm;
    @BindView(R.id.cardNoAddress)
    RelativeLayout cardNoAddress;
     @BindView(R.id.txtAddAddress)
    Button txtAddAddress;
    @BindView(R.id.txtAddNewAddress)
    Button txtAddNewAddress;
    /**
     * Comes from the intent extras, and is replaced by the user that AddressAddActivity returns.
     */
    private UserData userObject;
    /**
     * Last address the adapter reported as checked. It stays null until a row whose id matches the
     * adapter's selected id has been bound.
     */
    private AddressData addressData;
    /**
     * The adapter holds this same list instance, so showUserAddress refills it in place rather
     * than replacing it.
     */
    private List<AddressData> dataList;
    private RecyclerView.LayoutManager layoutManager;
    private CartAddressAdapter cartAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        // Binding must come first, because the three calls below use the bound toolbar and
        // RecyclerView.
        ButterKnife.bind(this);

        // Must run before setupView, since showUserAddress reads userObject.
        getIntentData();
        customActionBar();
        setupView();

    }

    /**
     * Both add buttons share one path; confirm makes the checked address the primary one, hands
     * it back with RESULT_OK and closes the screen.
     */
    @OnClick({R.id.txtAddAddress,R.id.txtAddNewAddress, R.id.txtConfirm})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.txtConfirm:
                // With no checked address, for example an empty list or a stored id that matches
                // no row, confirm only finishes. The caller then gets the default RESULT_CANCELED.
                if (addressData != null) {
                    // Stored so the adapter checks this address again next time.
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("primaryAddressID", addressData.getId()).apply();
                    CustomAddress customAddress = new CustomAddress();
                    // The coordinates are narrowed to float before they are stored in
                    // CustomAddress.
                    customAddress.setAddressLat((float) addressData.getLat());
                    customAddress.setAddressLng((float) addressData.getLng());
                    customAddress.setAddressText(addressData.getAddress());
                    PrimaryAddressClass.setMyAddress(this, customAddress);
                    // The caller shows the new primary address and the user's current addresses.
                    setResult(RESULT_OK, getIntent().putExtra(Constants.UserdataTag, userObject));
                }
                finish();
                break;
            case R.id.txtAddAddress:
            case R.id.txtAddNewAddress:
                // add new address
                Intent intent = new Intent(this, AddressAddActivity.class);
                intent.putExtra(Constants.UserdataTag, userObject);
                // true asks the add screen for a new address. The fragment's edit path passes
                // false together with an "addressItem".
                intent.putExtra("toNew", true);
                // Request code ADDRESS is the only one onActivityResult handles.
                startActivityForResult(intent, Constants.ADDRESS);
                break;

        }
    }

    private void customActionBar() {
        View view = HelperUtils.CustomActionBar(this, R.layout.bar_cart_white, toolbar);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        txtTitle.setText(getResources().getText(R.string.chose_address));
        // The toolbar arrow behaves exactly like onBackPressed.
        imgBack.setOnClickListener(v -> {
            Intent result = this.getIntent();
            result.putExtra(Constants.UserdataTag, userObject);
            setResult(RESULT_CANCELED, result);
            finish();
        });
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (!bundle.isEmpty()) {
            userObject = (UserData) bundle.getSerializable(Constants.UserdataTag);
        }
    }

    private void setupView() {
        SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Falls back to 0 when nothing is stored. The adapter then checks no row unless an address
        // has id 0.
        int primaryAddressId= preferences.getInt("primaryAddressID",0);
        dataList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        cartAddressAdapter = new CartAddressAdapter(dataList, this,primaryAddressId);
        recyclerviewAddress.setLayoutManager(layoutManager);
        recyclerviewAddress.setAdapter(cartAddressAdapter);
        showUserAddress();
    }

    private void showUserAddress() {
        // Constants.isLogin is a shared flag. When it is false, the list is left empty and the
        // not-logged-in view is shown over the window's root.
        if (Constants.isLogin) {
            Log.e("Sizzze", userObject.getAddresses() + "oo");
            dataList.clear();
            dataList.addAll(userObject.getAddresses());
            cartAddressAdapter.notifyDataSetChanged();
            recyclerviewAddress.setAdapter(cartAddressAdapter);
            // The empty-state card shows only when the user has no addresses.
            if (userObject.getAddresses().size() == 0) {
                cardNoAddress.setVisibility(View.VISIBLE);
            } else {
                cardNoAddress.setVisibility(View.GONE);
            }
        } else {
            ParentClass.showNotLogin(findViewById(android.R.id.content).getRootView(), this);
        }
    }

    /**
     * The adapter calls this while binding the matching row. A radio tap changes the adapter's
     * selected id and rebinds, which reports the new address here.
     */
    @Override
    public void getSelectedAddress(AddressData addressData) {
        this.addressData = addressData;
    }


    /**
     * Only the add screen is launched with ADDRESS. Its RESULT_OK carries the whole updated user,
     * which is shown first and then saved through SharedPrefManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ADDRESS) {
            if (resultCode == RESULT_OK) {
                userObject = (UserData) data.getExtras().getSerializable(Constants.UserdataTag);
                showUserAddress();
                SharedPrefManager.getInstance(this).setUserData(userObject);
            }
        }
    }

    /**
     * The user is still returned with RESULT_CANCELED, so the caller keeps any addresses added
     * while this screen was open.
     */
    @Override
    public void onBackPressed() {
        Intent result = this.getIntent();
        result.putExtra(Constants.UserdataTag, userObject);
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
