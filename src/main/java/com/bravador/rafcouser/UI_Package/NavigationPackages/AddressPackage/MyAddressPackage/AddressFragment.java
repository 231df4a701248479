/*
 * Lists the user's addresses and shows the stored primary address. onCreateView binds the views,
 * reads the user from the arguments, builds the adapter and presenter, sets up the toolbar and
 * finally requests the list. The presenter answers through onSuccessfulLoadingAddress, onFailure
 * or onSuccessfulDeleteAddress. addressDataList is owned here and shared with the adapter. After a
 * delete or a returned RESULT_OK, callUpdateUser copies the list into the user and saves it
 * through SharedPrefManager, so other screens read the same addresses.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.MyAddressPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.Models.AddressData.AddressData;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage.AddressAddActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.CartAddressPackage.CartAddressActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's addresses loaded through PresenterAddress and opens the add, edit and
 * choose-address screens, all with request code ADDRESS.
 */
public class AddressFragment extends Fragment implements AddressView {


    @BindView(R.id.txtAddAddressFragment)
    Button txtAddAddressFragment;
    /**
     * Created in setupView, so getMyAddress must run after setupView.
     */
    private PresenterAddress presenterAddress;
    private UserData userObject;
    /**
     * Root view of the inflated layout. The toolbar lookups and the not-logged-in helpers use it.
     */
    private View view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RecyclerView.LayoutManager layoutManager;
    private AddressAdapter addressAdapter;
    /**
     * Refilled in place and never reassigned, because the adapter holds this instance.
     */
    private List<AddressData> addressDataList;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.txtChangeAddress)
    TextView txtChangeAddress;
    @BindView(R.id.txtMyAddress)
    TextView txtMyAddress;
    @BindView(R.id.cardNoAddress)
    RelativeLayout cardNoAddress;
    @BindView(R.id.txtAddAddress)
    Button txtAddAddress;

    public AddressFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_address, container, false);

        // Binding must precede getIntentData, which loads the photo into imgProfile.
        ButterKnife.bind(this, view);
        getIntentData();
        setupView();
        customToolbar();
        // Runs last because it needs the presenter from setupView and the user's token from
        // getIntentData.
        getMyAddress();
        return view;
    }

    private void setupView() {
        // The context is cast to Activity, so the fragment must be attached to one. Without a user
        // (no arguments) the default picture shows.
        ParentClass.setImagePhoto((Activity) getContext(), userObject == null ? null : userObject.getImage(), imgProfile);
        addressDataList = new ArrayList<>();
        presenterAddress = new PresenterAddress(this);
        layoutManager = new LinearLayoutManager(getContext());
        addressAdapter = new AddressAdapter(addressDataList, getContext(), this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(addressAdapter);
    }

    /**
     * Both add buttons open the add screen for a new address. The result comes back through
     * onActivityResult.
     */
    @OnClick({R.id.txtAddAddressFragment,R.id.txtAddAddress})
    void Clicked(View view) {
        Intent intent = new Intent(getContext(), AddressAddActivity.class);
        intent.putExtra(Constants.UserdataTag, userObject);
        intent.putExtra("toNew", true);
        startActivityForResult(intent, Constants.ADDRESS);
    }

    /**
     * Opens the address chooser. Its confirm returns RESULT_OK with the user, and the new primary
     * address shows here; its back returns RESULT_CANCELED, which onActivityResult ignores.
     */
    @OnClick(R.id.txtChangeAddress)
    void Clicked() {
        Intent intent = new Intent(getContext(), CartAddressActivity.class);
        intent.putExtra(Constants.UserdataTag, userObject);
        startActivityForResult(intent, Constants.ADDRESS);
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            userObject = (UserData) bundle.getSerializable(Constants.UserdataTag);
            // The photo is loaded here and loaded again in setupView.
            ParentClass.setImagePhoto(getActivity(), userObject.getImage(), imgProfile);
        }
    }

    private void customToolbar() {
        TextView txtTitle = this.view.findViewById(R.id.txtTitle);
        ImageView imgBack = this.view.findViewById(R.id.imgBack);
        txtTitle.setText(getResources().getString(R.string.my_address));
        // The back arrow finishes the host activity rather than popping this fragment.
        imgBack.setOnClickListener(v -> getActivity().finish());
    }

    /**
     * The shimmer keeps running until onFailure or onSuccessfulLoadingAddress stops it. When the
     * user is not logged in, no request is made and the not-logged-in view is shown instead.
     */
    @Override
    public void getMyAddress() {
        if (Constants.isLogin) {
            ParentClass.dismissNotLogin(view);
            ParentClass.startShimmer(shimmer_view_container);
            presenterAddress.callMyAddress(userObject.getToken());
        } else {
            ParentClass.showNotLogin(view, getContext());
        }
    }

    @Override
    public void onFailure(String msg) {
        ParentClass.stopShimmer(shimmer_view_container);
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessfulLoadingAddress(List<AddressData> addressDataList) {
        this.addressDataList.clear();
        ParentClass.stopShimmer(shimmer_view_container);
        this.addressDataList.addAll(addressDataList);
        addressAdapter.notifyDataSetChanged();
        setAddressInfo();
    }

    @Override
    public void onSuccessfulDeleteAddress(String msg, AddressData data) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        addressDataList.remove(data);
        addressAdapter.notifyDataSetChanged();
        setAddressInfo();
        callUpdateUser();
    }

    @Override
    public void setAddressInfo() {
        // The stored primary address, or the no-address text.
        PrimaryAddressClass.setupPrimaryAddress(getContext());
        if (PrimaryAddressClass.hasPrimaryAddress()) {
            txtMyAddress.setText(PrimaryAddressClass.getMyAddress());
        } else {
            txtMyAddress.setText(getResources().getString(R.string.no_address));
        }
    }

    @Override
    public void onUpdateAddress(AddressData data) {
        Intent intent = new Intent(getContext(), AddressAddActivity.class);
        intent.putExtra(Constants.UserdataTag, userObject);
        intent.putExtra("addressItem", data);
        intent.putExtra("toNew", false);
        startActivityForResult(intent, Constants.ADDRESS);
    }

    @Override
    public void onDeleteAddress(AddressData data) {
        presenterAddress.callDeleteAddress(userObject.getToken(), data);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three launched screens share code ADDRESS. Any RESULT_OK carries the full updated user,
        // whose addresses replace the shown list.
        if (requestCode == Constants.ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                userObject = (UserData) data.getExtras().getSerializable(Constants.UserdataTag);
                onSuccessfulLoadingAddress(userObject.getAddresses());
                // onSuccessfulLoadingAddress has just refreshed the primary address, and this
                // writes its text to the label again.
                txtMyAddress.setText(PrimaryAddressClass.getMyAddress());
                callUpdateUser();
            }
        }
    }

    /**
     * Points the user's addresses at the displayed list and saves the user. userObject must be
     * set, which it is when the fragment received arguments.
     */
    public void callUpdateUser() {
        userObject.setAddresses(addressDataList);
        SharedPrefManager.getInstance(getContext()).setUserData(userObject);
    }
}
