/*
 * Lets the user type an address and optionally pick a point on a map, then saves both locally as
 * the primary address and closes. Tapping the map text opens MapsActivity for a result, and the
 * returned lat, lng and address text fill the screen state. Tapping save runs validData, which
 * needs non-blank address text, stores a CustomAddress through PrimaryAddressClass and finishes
 * with RESULT_OK.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SpinnerResponse.SpinnerData;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.MapsActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.CustomAddress;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.HelperUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

import java.util.List;

public class AddressAddActivity extends AppCompatActivity implements AddAddressView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.txtMap)
    TextView txtMap;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    private PresenterAddAddress presenterAddAddress;
    private CustomAddress customAddress;
    private SpinnerCustomAdapter customAdapter;

    /**
     * Both stay 0 unless a map result arrives, so saving without picking a point stores
     * coordinates 0,0.
     */
    private double lat = 0;
    private double lng = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        // Must run after setContentView so ButterKnife can find the bound views in the inflated
        // layout; customToolbar relies on toolbar already being set.
        ButterKnife.bind(this);
        customToolbar();
    }

    @OnClick({R.id.btnSave, R.id.txtMap})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                validData();
                break;

            case R.id.txtMap:
                openMap();
                break;
        }
    }

    private void openMap() {
        // Request code 1018 is the value onActivityResult checks to recognise the map result.
        startActivityForResult(new Intent(this, MapsActivity.class), 1018);

    }

    private void customToolbar() {
        View view = HelperUtils.CustomActionBar(this, R.layout.bar_notification_blue, toolbar);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        txtTitle.setText(getResources().getText(R.string.add_address));
        imgBack.setOnClickListener(v -> finish());
    }

    @Override
    public void getArea(int id) {

    }

    @Override
    public void getCity() {

    }

    @Override
    public void onSuccessfulLoadingArea(List<SpinnerData> list) {

    }

    @Override
    public void onSuccessfulLoadingStreet(List<SpinnerData> list) {

    }

    @Override
    public void getStreet(int id) {

    }

    @Override
    public void onSuccessfulAddAddress(UserData userData) {

    }

    @Override
    public void onSuccessfulLoadingCity(List<SpinnerData> list) {
    }

    @Override

    public void onFailure(String failure) {
        Toast.makeText(this, failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void validData() {

        // Text is trimmed before the check, so an entry of only spaces counts as empty and keeps
        // the user on the screen with an error on the field.
        if (TextUtils.isEmpty(edtAddress.getText().toString().trim())) {
            edtAddress.requestFocus();
            edtAddress.setError(getResources().getString(R.string.required_field));
            return;
        }

        customAddress = new CustomAddress();
        // Doubles are narrowed to float here, keeping about seven significant digits; for example,
        // 30.0444196 is stored as roughly 30.04442.
        customAddress.setAddressLat((float) lat);
        customAddress.setAddressLng((float) lng);
        customAddress.setAddressText(edtAddress.getText().toString().trim());
        PrimaryAddressClass.setMyAddress(this, customAddress);
        // Hands back the launching intent unchanged, so no address data travels in the result
        // itself; the address exists only in what PrimaryAddressClass stored.
        setResult(RESULT_OK, getIntent());
        finish();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from request 1018 with RESULT_OK is handled; a cancelled map screen leaves
        // lat, lng and the map text as they were.
        if (requestCode == 1018 && resultCode == RESULT_OK) {

            Bundle extras = data.getExtras();
            if (!extras.isEmpty()) {
                // getDouble yields 0.0 for a missing key, so an absent coordinate falls back to 0.
                lat = extras.getDouble("lat");
                lng = extras.getDouble("lng");
                String address = extras.getString("address");
                txtMap.setText(address.trim());
            }
        }
    }


}
