/*
 * Fetches contact details from the server once and keeps them in a static field, then serves them
 * to callers as phone and mail strings, a WhatsApp intent, links that open social apps, the tax
 * value and the return policy. setupContactInfo must run first: it stores the Context and starts
 * an asynchronous request, and a successful response replaces the cached data. Every method except
 * getPhone and getMail reads the cached data directly, so calling one before setup fails on a null
 * field. The social link methods try an app-specific route first and fall back to a plain view
 * intent.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.bravador.rafcouser.Models.ContactResponsePackage.ContactInfoResponse;
import com.bravador.rafcouser.Models.ContactResponsePackage.Data;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.Remotly.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactInfoHelper {
    /**
     * Starts null, becomes an empty Data in setup, and is replaced only when the server reports
     * success.
     */
    private static Data dataInfo;
    /**
     * Kept for the toasts shown in the request callbacks and for the fallback string in getPhone
     * and getMail.
     */
    private static Context context;

    public static void setupContactInfo(Context context) {
        // Callers get the empty object's fields, not the no_data fallback, until the response
        // arrives.
        dataInfo = new Data();
        ContactInfoHelper.context = context;
        callContactInfo();
    }

    private static void callContactInfo() {

        // Runs asynchronously, so this method returns before any data is set.
        // On Android, Retrofit runs these callbacks on the main thread, which is where the toasts
        // need to be shown.
        ApiUtils.getUserNetwork().ContactInfo(Constants.Localization).enqueue(new Callback<ContactInfoResponse>() {
            @Override
            public void onResponse(Call<ContactInfoResponse> call, Response<ContactInfoResponse> response) {
                if (response.isSuccessful()) {
                    // A false status means the server declined the request, so its message is
                    // shown and the cached data is left as it was.
                    if (response.body().getStatus()) {
                        dataInfo = response.body().getData();
                    } else
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ContactInfoResponse> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the no_data string only if setup has not run yet.
     */
    public static String getPhone() {
        if (dataInfo != null)
            return dataInfo.getPhone();
        else
            return context.getResources().getString(R.string.no_data);
    }

    public static Intent getWhatsApp() {
        Log.e("dataInfo", dataInfo.getPhone());
        // The phone value is appended to the link exactly as stored.
        String url = "https://api.whatsapp.com/send?phone=" + dataInfo.getPhone();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        return i;
    }

    public static String getMail() {
        if (dataInfo != null)
            return dataInfo.getEmail();
        else
            return context.getResources().getString(R.string.no_data);
    }

    /**
     * If the Facebook app is installed and enabled, the page link is wrapped in its own scheme. If
     * the app is missing or nothing handles the intent, the plain link opens instead.
     */
    public static void openFacebook(PackageManager packageManager, Context context) {
        Uri uri = Uri.parse(dataInfo.getFacebook());
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + dataInfo.getFacebook());
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            uri = Uri.parse(dataInfo.getFacebook());
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse(dataInfo.getFacebook());
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Opens the stored value as a full URI. Any error other than a missing handler makes the value
     * be treated as a video id instead.
     */
    public static void openYoutube(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataInfo.getYoutube()));

            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // No app opens the link, so starting it again would fail the same way.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();


            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + dataInfo.getYoutube())));
        }
    }

    public static void openSnap(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataInfo.getSnap()));
            // Limits the intent to the Snapchat app. If that app is absent, the catch opens the
            // same URI with any handler.
            intent.setPackage("com.snapchat.android");
            context.startActivity(intent);


        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse(dataInfo.getSnap());

            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {


            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(dataInfo.getSnap())));
        }
    }

    public static void openInstagram(Context context) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataInfo.getInstagram()));

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app opens the link, so starting it again would fail the same way.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {


            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(dataInfo.getInstagram())));
        }
    }

    /**
     * Tries the app scheme with the value as a screen name first. If no handler exists, or on any
     * other error, the web profile of that screen name opens instead.
     */
    public static void openTwitter(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("twitter://user?screen_name=" + dataInfo.getTwitter()));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://twitter.com/#!/" + dataInfo.getTwitter());
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/#!/" + dataInfo.getTwitter())));
        }
    }

    /**
     * Requires setupContactInfo to have run, as dataInfo is dereferenced directly.
     */
    public static double getTax() {
        return dataInfo.getTaxValue();
    }

    public static String getReturnPolicy() {
        return dataInfo.getReturn_policy();
    }
}
