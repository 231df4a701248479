/*
 * Stores the login flag, a bearer token and the signed-in user's profile in Android
 * SharedPreferences behind one shared instance. Each getInstance call replaces the stored Context,
 * so later reads and writes use the Context from the latest call. The flag and token live in the
 * "rafcouser" file, while the profile is kept as Gson JSON under "data" in a file named after the
 * package.
 */
package com.bravador.rafcouser.Models;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;

public class SharedPrefManager {
    private static SharedPrefManager mInstance;
    private static Context mContext;
    static final String SHARED_PREF_NAME = "rafcouser";
    static final String TOKEN = "token";
    static final String LOGIN_STATUS = "login_status";


    public static synchronized SharedPrefManager getInstance(Context context) {

        mContext = context;
        if (mInstance == null)
            mInstance = new SharedPrefManager();


        return mInstance;
    }


    public Boolean getLoginStatus() {
        return mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getBoolean(LOGIN_STATUS, false);
    }

    public void setLoginStatus(Boolean status) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(LOGIN_STATUS, status);
        editor.apply();
    }

    public String getToken() {
        // With nothing saved this returns "Bearer " with an empty token, so the prefix is present
        // before and after setToken runs.
        return mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(TOKEN, "Bearer ");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        // Pass the bare token: setToken("abc") stores "Bearer abc", while setToken("Bearer abc")
        // would store "Bearer Bearer abc".
        editor.putString(TOKEN, "Bearer "+token);
        editor.apply();
    }


    public UserData getUserData() {

        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        // Before setUserData has run, the string is empty and Gson yields null, so callers should
        // expect a null user.
        String data = prefs.getString("data", "");
        Gson gson = new Gson();
        return gson.fromJson(data, UserData.class);

    }

    public void setUserData(UserData userData) {

        SharedPreferences.Editor editor = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(userData);
        editor.putString("data", json);
        editor.apply();
    }

}
