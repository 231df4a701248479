/*
 * Builds the "more" menu screen and routes every tap through one handler, Clicked, which the view
 * binding wires up. Items that lead to inner screens go through openFragment, which starts
 * MoreActivity with a label that the activity maps to a navigation action. Account-only items
 * check Constants.isLogin first and otherwise call ParentClass.showNotLogin. Logout sends a token
 * request through Retrofit; on a true status it clears the preferences and both login flags, then
 * returns to LoginActivity. The waiting dialog shown during logout is dismissed on every reply
 * path and again in onPause.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MorePackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.AuthPackage.LogoutResponsePackage.LogoutResponse;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage.LoginActivity;
import com.bravador.rafcouser.UI_Package.ChatPackages.ChatActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.LanguageActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.NotLoginActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ContactInfoHelper;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFragment extends Fragment {

    /**
     * The root inflated in onCreateView; the same view is returned to the framework.
     */
    private View view;
    @BindView(R.id.txtProfile)
    TextView txtProfile;
    @BindView(R.id.txtLogout)
    TextView txtLogout;
    @BindView(R.id.viewShare)
    View viewShare;
    @BindView(R.id.txtNotification)
    TextView txtNotification;
    @BindView(R.id.txtContact)
    TextView txtContact;
    @BindView(R.id.txtMedia)
    TextView txtMedia;
    @BindView(R.id.txtContactAdmin)
    TextView txtContactAdmin;
    @BindView(R.id.imgInstagram)
    ImageView imgInstagram;
    @BindView(R.id.imgTwitter)
    ImageView imgTwitter;
    @BindView(R.id.imgYoutube)
    ImageView imgYoutube;
    @BindView(R.id.imgWhatsApp)
    ImageView imgWhatsApp;
    @BindView(R.id.imgSnap)
    ImageView imgSnap;

    /**
     * Taken from the view in onViewCreated, which runs after onCreateView, so it is still null
     * while onCreateView runs.
     */
    private NavController navController;
    /**
     * The fragment's arguments. Only whether they exist matters here.
     */
    private Bundle bundle;
    /**
     * Read from SharedPrefManager only when the fragment has arguments. It is sent as an extra to
     * MoreActivity, ChatActivity and LanguageActivity, so those screens receive null when there
     * were no arguments.
     */
    private UserData userObject;

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding must come before setupView, which changes txtLogout and viewShare.
        ButterKnife.bind(this, view);

        // Runs before any click can happen, so userObject is ready when the extras are built.
        getIntentData();

        setupView();

        return view;
    }

    private void setupView() {

        // Guests, as judged by Constants.isLogin, do not see the logout or share rows. The check
        // runs only when the view is created, so a later change to the login state shows only
        // after the view is rebuilt.
        if(!Constants.isLogin){
            txtLogout.setVisibility(View.GONE);
            viewShare.setVisibility(View.GONE);
        }

    }

    /**
     * All fourteen ids reach this one method. Profile, notification, contact and contact-admin
     * need a login. News, media, the social links, share and language do not. Logout handles
     * guests inside logout itself.
     */
    @OnClick({R.id.imgInstagram, R.id.imgTwitter, R.id.imgYoutube, R.id.txtShare,
            R.id.imgWhatsApp, R.id.imgSnap, R.id.txtContactAdmin, R.id.txtLogout,
            R.id.txtProfile, R.id.txtNotification, R.id.txtContact, R.id.txtNews,
            R.id.txtMedia, R.id.txtLanguage})
    void Clicked(View v) {

        switch (v.getId()) {

            case R.id.txtProfile:
                if (Constants.isLogin) {
                    // The label is the same localized string that MoreActivity compares against,
                    // so R.string.profile there leads to the profile action.
                    openFragment(getResources().getString(R.string.profile));
                } else {
                    ParentClass.showNotLogin(getContext());
                }
                break;
            case R.id.txtLogout:
                logout();
                break;
            case R.id.txtNotification:
                if (Constants.isLogin) {
                    openFragment(getResources().getString(R.string.notification));
                } else {
                    ParentClass.showNotLogin(getContext());
                }
                break;
            case R.id.txtContact:
                if (Constants.isLogin) {
                    openFragment(getResources().getString(R.string.contact));
                } else {
                    ParentClass.showNotLogin(getContext());
                }

                break;

            // News and media skip the login check here, which matches MoreActivity letting these
            // two labels through without a stored login.
            case R.id.txtNews:
                openFragment(getResources().getString(R.string.news));
                break;

            case R.id.txtMedia:
                openFragment(getResources().getString(R.string.media));
                break;

            case R.id.txtContactAdmin:
                if (Constants.isLogin) {
                    // Chat is started directly rather than through MoreActivity, so it receives
                    // userObject as it is, not the stored copy that MoreActivity puts in.
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra(Constants.UserdataTag, userObject);
                    startActivity(intent);

                } else {
                    ParentClass.showNotLogin(getContext());
                }

                break;

            case R.id.imgInstagram:
                ContactInfoHelper.openInstagram(getContext());
                break;

            case R.id.imgTwitter:
                ContactInfoHelper.openTwitter(getContext());
                break;

            case R.id.imgYoutube:
                ContactInfoHelper.openYoutube(getContext());
                break;

            case R.id.imgWhatsApp:
                // Unlike the other social links, the helper returns an Intent here, and this
                // fragment starts it.
                startActivity(ContactInfoHelper.getWhatsApp());
                break;

            case R.id.imgSnap:
                ContactInfoHelper.openSnap(getContext());
                break;

            case R.id.txtShare:
                share();
                break;

            case R.id.txtLanguage:
                Intent intent = new Intent(getContext(), LanguageActivity.class);
                intent.putExtra(Constants.UserdataTag, userObject);
                startActivity(intent);
                break;

        }

    }

    /**
     * userObject comes from preferences, not from the arguments; the arguments only decide whether
     * it is loaded.
     */
    private void getIntentData() {
        bundle = getArguments();
        if (bundle != null) {
            userObject = SharedPrefManager.getInstance(getContext()).getUserData();
        }
    }

    /**
     * Each inner screen opens in a new MoreActivity. FragmentTag chooses the navigation action
     * there, and the UserdataTag value sent here is replaced in MoreActivity by the stored copy.
     */
    private void openFragment(String fragmentName) {
        Intent intent = new Intent(getContext(), MoreActivity.class);
        intent.putExtra(Constants.FragmentTag, fragmentName);
        intent.putExtra(Constants.UserdataTag, userObject);
        startActivity(intent);

    }

    private void logout() {

        // Guests are sent to NotLoginActivity, and no request is made.
        if (!Constants.isLogin) {
            Intent intent = new Intent(getContext(), NotLoginActivity.class);
            startActivity(intent);
            return;
        }

        // The dialog stays up until one of the four reply paths below dismisses it, or until
        // onPause does.
        ParentClass.showWaiting(getContext());
        // The reply may come after this screen was left, when getContext() is null; the logout
        // still ends in the activity that asked for it.
        Context context = getContext();
        // The auth header is Constants.BearerTag followed by the stored token. enqueue returns at
        // once, and on Android Retrofit delivers the callbacks on the main thread.
        ApiUtils.getAuthNetwork().logout(Constants.BearerTag + SharedPrefManager.getInstance(getContext()).getUserData().getToken(), Constants.Localization).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {

                if (response.isSuccessful()) {
                    // A successful HTTP reply can still carry a false status; in that case only
                    // the server's message is shown and the session is kept.
                    if (response.body().getStatus()) {

                        ParentClass.dismissDialog();

                        // Clears the whole preferences file named after the package, then sets
                        // login to false in both SharedPrefManager and Constants.isLogin, because
                        // MoreActivity reads the first flag and this screen reads the second.
                        SharedPreferences sharedPreferences =
                                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        editor.apply();
                        SharedPrefManager.getInstance(context).setLoginStatus(false);
                        Constants.isLogin = false;

                        Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();
                        // Starting LoginActivity and then calling finishAffinity closes the
                        // activities beneath it in this task, so Back cannot return to screens
                        // from the logged-out session.
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        context.startActivity(loginIntent);
                        ((Activity) context).finishAffinity();

                    } else {
                        ParentClass.dismissDialog();
                        Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply shows the HTTP status message.
                    ParentClass.dismissDialog();
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // A network or conversion failure shows the throwable's message.
                ParentClass.dismissDialog();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // This stops the waiting dialog from outliving the screen when the user leaves while a
        // request is still running.
        ParentClass.dismissDialog();
    }

    /**
     * Shares a fixed plain-text message with store links through a system chooser titled with
     * R.string.share_via.
     */
    private void share() {
        //Intent to share
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here"); // Add subject Here
        intent.putExtra(Intent.EXTRA_TEXT,
                "Android: https://play.google.com/store/apps/details?id=com.example.storeapp" +
                        "\nIos: https://apps.apple.com/app/id0000000000");
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via)));

    }

}
