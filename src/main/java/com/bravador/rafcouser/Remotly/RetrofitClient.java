package com.bravador.rafcouser.Remotly;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance every network interface is created from. The base URL comes
 * from the system property "shop.url" (default http://127.0.0.1:8080/api/); the instance is built
 * again when that property changes.
 */
public class RetrofitClient {
    private static final String DEFAULT_URL = "http://127.0.0.1:8080/api/";
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getClient() {
        String url = System.getProperty("shop.url", DEFAULT_URL);
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Replies reach the screens on the main thread, which they touch.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
