/*
 * Hosts a MapView whose lifecycle is forwarded from the activity. Once the map is ready, it shows
 * one marker and the address text on the chosen point. A map tap geocodes the point and replaces
 * the marker. Confirm turns the held point and text into a CustomAddress, saves it as the primary
 * address and returns them to the caller. pickedLocation and pickedAddress are the state shared
 * between the map callbacks and Clicked.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.CustomAddress;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location picker: a tap on the map marks the place, confirm makes it the primary address and
 * returns it as the extras "lat", "lng" (double) and "address" (String) with RESULT_OK.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private GoogleMap map;
    private LatLng pickedLocation;
    private String pickedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);
        // The MapView needs the saved state here and the lifecycle calls below; getMapAsync later
        // hands the map to onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        map.setOnMapClickListener(this::pickLocation);

        // The camera starts on the current primary address, or on Riyadh when there is none.
        PrimaryAddressClass.setupPrimaryAddress(this);
        if (PrimaryAddressClass.hasPrimaryAddress()) {
            CustomAddress address = PrimaryAddressClass.getMyAddressObject();
            LatLng location = new LatLng(address.getAddressLat(), address.getAddressLng());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12));
            // The saved text is shown as is, so opening the picker on a stored address does not
            // geocode again.
            showLocation(location, address.getAddressText());
        } else {
            LatLng location = new LatLng(24.7136, 46.6753);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12));
            // With no stored address the default point is geocoded and becomes the pick, so
            // confirm works even without a tap.
            pickLocation(location);
        }
    }

    private void pickLocation(LatLng location) {
        showLocation(location, getAddressText(location));
    }

    private void showLocation(LatLng location, String address) {
        pickedLocation = location;
        pickedAddress = address;
        // clear() removes the previous marker, keeping exactly one marker on the map.
        map.clear();
        map.addMarker(new MarkerOptions().position(location).title(address));
        txtAddress.setText(address);
    }

    /**
     * The first address line the Geocoder knows for the point, else "lat, lng".
     */
    private String getAddressText(LatLng location) {
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1);
            // At most one result is asked for; a null list, an empty list or a missing first line
            // all fall through to the coordinates.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // No geocoder answer: the coordinates stand in for the address.
        }
        // Locale.ENGLISH keeps a dot as the decimal mark and Latin digits, so 21.5, 39.17 becomes
        // "21.500000, 39.170000" whatever the device language.
        return String.format(Locale.ENGLISH, "%.6f, %.6f", location.latitude, location.longitude);
    }

    @OnClick(R.id.btnConfirm)
    void Clicked() {
        // Until onMapReady has run nothing is picked, so a tap on confirm does nothing.
        if (pickedLocation == null) {
            return;
        }
        CustomAddress customAddress = new CustomAddress();
        // The stored address keeps float precision, while the extras below carry the full double
        // values.
        customAddress.setAddressLat((float) pickedLocation.latitude);
        customAddress.setAddressLng((float) pickedLocation.longitude);
        customAddress.setAddressText(pickedAddress);
        PrimaryAddressClass.setMyAddress(this, customAddress);

        Intent intent = new Intent();
        intent.putExtra("lat", pickedLocation.latitude);
        intent.putExtra("lng", pickedLocation.longitude);
        intent.putExtra("address", pickedAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        // Pause and destroy reach the MapView before the superclass call, the reverse order of
        // onCreate and onResume.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }
}
