package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage.LoginActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.NotLoginActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * Static helpers shared by the screens: the waiting dialog, the not-logged-in prompt, shimmers,
 * images, the stored language, phone calls and the cart-count badge.
 */
public class ParentClass {

    /**
     * Request code of the CALL_PHONE permission; ChatActivity and MoreActivity handle it.
     */
    public static final int CALL_PERMISSION_CODE = 77;

    // One waiting dialog at a time; showWaiting replaces an open one.
    private static ProgressDialog dialog;

    // The badge HomeActivity registers; null until then.
    private static TextView cartCountView;

    /**
     * Shows a dialog that cannot be cancelled; it stays up until dismissDialog.
     */
    public static void showWaiting(Context context) {
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.please_wait));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Opens the screen that asks the guest to log in.
     */
    public static void showNotLogin(Context context) {
        context.startActivity(new Intent(context, NotLoginActivity.class));
    }

    /**
     * Shows the not-logged-in view (view_not_login) included in root; its button opens login.
     */
    public static void showNotLogin(View root, Context context) {
        View notLogin = root.findViewById(R.id.relativeNotLogin);
        notLogin.setVisibility(View.VISIBLE);
        notLogin.findViewById(R.id.btnNotLoginLogin).setOnClickListener(v ->
                context.startActivity(new Intent(context, LoginActivity.class)));
    }

    public static void dismissNotLogin(View root) {
        root.findViewById(R.id.relativeNotLogin).setVisibility(View.GONE);
    }

    /**
     * Shows the placeholder and animates it while loading.
     */
    public static void startShimmer(ShimmerFrameLayout shimmer) {
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmerAnimation();
    }

    /**
     * Stops the animation and hides the placeholder.
     */
    public static void stopShimmer(ShimmerFrameLayout shimmer) {
        shimmer.stopShimmerAnimation();
        shimmer.setVisibility(View.GONE);
    }

    /**
     * A user without a photo has no URL: the view is then cleared instead of loaded.
     */
    public static void setImagePhoto(Activity activity, String url, ImageView imageView) {
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).error(R.drawable.ic_logo).into(imageView);
    }

    /**
     * The stored language code, "en" or "ar"; "ar" until one is chosen.
     */
    public static String getLocalization(Context context) {
        return preferences(context).getString("language", "ar");
    }

    /**
     * Stores the choice (type "english"/"arabic", lang "en"/"ar"), sends lang with the requests
     * and applies it to the context's resources.
     */
    public static void setLanguage(Context context, String type, String lang) {
        preferences(context).edit()
                .putBoolean("selectedLanguage", true)
                .putString("type", type)
                .putString("language", lang)
                .apply();
        Constants.Localization = lang;

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * True when CALL_PHONE is granted; otherwise asks for it under request code CALL_PERMISSION_CODE.
     */
    public static boolean checkCallPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_CODE);
        return false;
    }

    /**
     * Calls the shop's phone number. Needs CALL_PHONE (checkCallPermission).
     */
    public static void makeCall(Context context) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ContactInfoHelper.getPhone()));
        context.startActivity(intent);
    }

    /**
     * The video key of a YouTube link (youtu.be/KEY, ...watch?v=KEY, .../embed/KEY), or null.
     */
    public static String getYoutubeVideoKey(String url) {
        Uri uri = Uri.parse(url);
        String key = uri.getQueryParameter("v");
        if (key == null && uri.getHost() != null
                && (uri.getHost().endsWith("youtu.be") || uri.getPath() != null && uri.getPath().startsWith("/embed/"))) {
            key = uri.getLastPathSegment();
        }
        return key;
    }

    /**
     * HomeActivity registers its cart-count badge here.
     */
    public static void setCartCountView(TextView view) {
        cartCountView = view;
    }

    /**
     * Shows the cart's total quantity in the registered badge, if any.
     */
    public static void changeQuantity(int quantity) {
        if (cartCountView != null) {
            cartCountView.setText(String.valueOf(quantity));
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
