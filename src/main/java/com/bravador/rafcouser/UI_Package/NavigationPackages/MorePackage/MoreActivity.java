/*
 * Hosts the inner screens of the "more" menu in a navigation container and opens one of them on
 * launch, picked by a label in the launch extras. onCreate sets the layout and then calls
 * getIntentData before checkFragment, because checkFragment reads the label and bundle that
 * getIntentData fills. The chosen destination gets the launch extras, with the stored user data
 * added, as its arguments. Call-permission results are handled here and also passed on to a
 * fragment.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MorePackage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage.LoginActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

public class MoreActivity extends AppCompatActivity {

    /**
     * Holds the launch extras plus the stored user data, and is handed unchanged to whichever
     * destination checkFragment opens; being static, one value is shared by all instances of this
     * activity.
     */
    private static Bundle mBundle;
    /**
     * Destination label, compared with localized strings such as R.string.profile; it is set only
     * when the extras are non-empty.
     */
    private String fragmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        getIntentData();
        checkFragment();

    }

    /**
     * The label is compared with the same localized strings MoreFragment.openFragment sends, so
     * sender and receiver must use the same resources. Without a stored login, any label other
     * than news or media starts LoginActivity instead, and this activity stays open. A label that
     * matches none of the seven branches causes no navigation.
     */
    private void checkFragment() {
        // Needs setContentView to have run first, since the container is looked up in the inflated
        // layout.
        NavController navController = Navigation.findNavController(this, R.id.conainerMore);
        // Login state here comes from SharedPrefManager, while MoreFragment gates items on the
        // Constants.isLogin flag. News and media, which MoreFragment offers to guests too, need
        // no login.
        if(SharedPrefManager.getInstance(this).getLoginStatus() || fragmentName.equals(getResources().getString(R.string.news))
                || fragmentName.equals(getResources().getString(R.string.media))){

            // For example, a label equal to R.string.wallet follows
            // action_moreFragment_to_walletFragment, with mBundle as the destination's arguments.
            if(fragmentName.equals(getResources().getString(R.string.profile))){
                navController.navigate(R.id.action_moreFragment_to_profileFragment, mBundle);
            }else if(fragmentName.equals(getResources().getString(R.string.my_address))){
                navController.navigate(R.id.action_moreFragment_to_addressFragment2, mBundle);
            }else if(fragmentName.equals(getResources().getString(R.string.wallet))){
                navController.navigate(R.id.action_moreFragment_to_walletFragment, mBundle);
            }else if(fragmentName.equals(getResources().getString(R.string.notification))){
                navController.navigate(R.id.action_moreFragment_to_notificationFragment, mBundle);
            }else if(fragmentName.equals(getResources().getString(R.string.contact))){
                navController.navigate(R.id.action_moreFragment_to_contactFragment, mBundle);
            }else if(fragmentName.equals(getResources().getString(R.string.media))){
                navController.navigate(R.id.action_moreFragment_to_mediaFragment, mBundle);
            }else if(fragmentName.equals(getResources().getString(R.string.news))){
                navController.navigate(R.id.action_moreFragment_to_newsFragment, mBundle);
            }

        }else{
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * The fragment tag gives the destination label. The user data from SharedPrefManager is then
     * written into the same bundle under UserdataTag, replacing what the caller sent, so
     * destinations always see the stored copy.
     */
    private void getIntentData() {

        mBundle = getIntent().getExtras();
        if (!mBundle.isEmpty()) {

            fragmentName = mBundle.getString(Constants.FragmentTag);
            mBundle.putSerializable(Constants.UserdataTag, SharedPrefManager.getInstance(this).getUserData());

        }

    }

    /**
     * Only the call-permission request code is handled. If the first result is granted, the call
     * is placed through ParentClass.makeCall, and the result is then forwarded to the fragment
     * found under Constants.FragmentID. Denied results and other codes reach only the super
     * implementation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ParentClass.CALL_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ParentClass.makeCall(this);

                Fragment fragment = getSupportFragmentManager().findFragmentById(Constants.FragmentID);
                if (fragment != null) {

                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);

                }

            }
        }
    }
}
