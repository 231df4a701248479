package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The user's primary delivery address, stored as Gson JSON in the preferences file named after
 * the package (so logout, which clears that file, forgets it too).
 */
public class PrimaryAddressClass {
    private static final String KEY = "primaryAddress";

    private static CustomAddress myAddress;

    /**
     * Loads the stored address; none stored leaves no current address.
     */
    public static void setupPrimaryAddress(Context context) {
        String json = preferences(context).getString(KEY, null);
        myAddress = json == null ? null : new Gson().fromJson(json, CustomAddress.class);
    }

    public static boolean hasPrimaryAddress() {
        return myAddress != null;
    }

    /**
     * The address text, or null when there is no current address.
     */
    public static String getMyAddress() {
        return myAddress == null ? null : myAddress.getAddressText();
    }

    public static CustomAddress getMyAddressObject() {
        return myAddress;
    }

    /**
     * Stores the address and makes it the current one.
     */
    public static void setMyAddress(Context context, CustomAddress address) {
        preferences(context).edit().putString(KEY, new Gson().toJson(address)).apply();
        myAddress = address;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
