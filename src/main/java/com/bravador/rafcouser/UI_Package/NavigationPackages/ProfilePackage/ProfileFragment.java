/*
 * Shows the stored user's phone, name, email, photo and primary address, or a not-logged-in view
 * when the login flag is off. onCreateView binds the views, loads UserData from SharedPrefManager,
 * sets up the header and fills the fields. Edit starts ProfileEditActivity for a result. The
 * UserData it returns replaces the cached copy, is shown again and is stored again.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProfilePackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

public class ProfileFragment extends Fragment {

    @BindView(R.id.txtUsername)
    TextView txtUsername;

    @BindView(R.id.txtPhone)
    TextView txtPhone;

    @BindView(R.id.txtMail)
    TextView txtMail;


    @BindView(R.id.btnEdit)
    Button btnEdit;


    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    @BindView(R.id.txtMyAddress)
    TextView txtMyAddress;

    /**
     * Comes from SharedPrefManager or from the edit result. showData reads it only when the stored
     * login status is true.
     */
    private UserData userObject;

    /**
     * The inflated root is kept so that customToolbar and the not-login helpers can reach the
     * views inside it.
     */
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        // loadUserData must come before showData, which reads userObject.
        loadUserData();
        customToolbar();
        showData();
        return view;
    }

    @OnClick({R.id.btnEdit})
    void Clicked(View view) {
        switch (view.getId()) {

            case R.id.btnEdit:
                Intent intent = new Intent(getContext(), ProfileEditActivity.class);
                // The cached profile travels as a Serializable under Constants.UserdataTag, the
                // same key ProfileEditActivity reads.
                intent.putExtra(Constants.UserdataTag, userObject);
                startActivityForResult(intent, Constants.editProfile);
                break;

        }
    }

    private void customToolbar()
    {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        txtTitle.setText(getResources().getString(R.string.profile));
        // The back arrow finishes the whole host activity, not only this fragment.
        imgBack.setOnClickListener(view -> getActivity().finish());

    }


    private void loadUserData() {
        userObject = SharedPrefManager.getInstance(getContext()).getUserData();


    }

    private void showData() {
        if (SharedPrefManager.getInstance(getContext()).getLoginStatus()) {
            // Every logged-in refresh stores this fragment's id in the shared static
            // Constants.FragmentID.
            Constants.FragmentID = getId();

            ParentClass.dismissNotLogin(view);

            txtPhone.setText(userObject.getPhone());


            ParentClass.setImagePhoto(getActivity(),userObject.getImage(), imgProfile);


            // Unlike the edit screen, this display-only view sets no_data as real text.
            if (userObject.getName() != null && !userObject.getName().equals("")) {
                txtUsername.setText(userObject.getName());
            } else {
                txtUsername.setText(getResources().getString(R.string.no_data));
            }


            if (userObject.getEmail() != null && !userObject.getEmail().equals("")) {
                txtMail.setText(userObject.getEmail());
            } else {
                txtMail.setText(getResources().getString(R.string.no_data));
            }

            // An address appears only when both the stored login status and Constants.isLogin are
            // true. setupPrimaryAddress has to run before hasPrimaryAddress and getMyAddress are
            // queried.
            if (Constants.isLogin) {
                PrimaryAddressClass.setupPrimaryAddress(getContext());
                if (PrimaryAddressClass.hasPrimaryAddress()) {
                    txtMyAddress.setText(PrimaryAddressClass.getMyAddress());
                } else {
                    txtMyAddress.setText(getResources().getString(R.string.no_address));

                }
            } else {
                txtMyAddress.setText(getResources().getString(R.string.no_address));
            }

        } else {
            ParentClass.showNotLogin(view, getContext());
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.editProfile && resultCode == Activity.RESULT_OK) {
            userObject = (UserData) data.getExtras().getSerializable(Constants.UserdataTag);
            showData();
            SharedPrefManager.getInstance(getContext()).setUserData(userObject);
        } else if(requestCode == Constants.ADDRESS)
        {
            showData();
            SharedPrefManager.getInstance(getContext()).setUserData(userObject);

        }

    }
}
