package com.bravador.rafcouser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.Remotly.RetrofitClient;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPackage.CartPymentMethodAdapter;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductDatabase;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.TakePhotoUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import okhttp3.OkHttpClient;

import stubs.pusher.PusherServer;
import stubs.shop.ShopServer;

/**
 * The host's part for the start example and the tests: the shop server stand-in in this process
 * (unless -Dshop.url points at a running one), the launcher intent as the launcher sends it, and a
 * main looper that is idled while the app waits for the server.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Starts the shop server stand-in once per process and points the app's Retrofit client at it;
     * a shop.url given on the command line means one is running already.
     */
    public static synchronized void startServer() throws Exception {
        if (System.getProperty("shop.url") == null) {
            ShopServer shop = ShopServer.start(Integer.getInteger("shop.port", 0), Files.createTempDirectory("shop-data").toFile());
            PusherServer pusher = PusherServer.start(Integer.getInteger("pusher.port", 0), shop);
            System.setProperty("shop.url", shop.baseUrl());
            System.setProperty("pusher.auth", shop.baseUrl() + "pusher/auth");
            System.setProperty("pusher.host", "127.0.0.1");
            System.setProperty("pusher.port", String.valueOf(pusher.getPort()));
            System.setProperty("pusher.encrypted", "false");
        }
    }

    /** Signs the shop's seed user in and stores it, as LoginActivity does on success. */
    public static UserData signIn() throws Exception {
        startServer();
        UserData user = ApiUtils.getAuthNetwork().login("en", "0500000001", "123456", "").execute().body().getUserData();
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setUserData(user);
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setLoginStatus(true);
        Constants.isLogin = true;
        return user;
    }

    /**
     * Clears the process-wide state that outlives a test (Robolectric renews the app, its files and
     * preferences, not the app's static fields): the cart database singleton, the login flag, the
     * cart list, the cart badge, the chosen payment method and the picked photo.
     */
    public static void reset() throws Exception {
        // Let ButterKnife's click debouncer re-enable itself and queued cart writes finish.
        idleUntil(() -> true);
        CountDownLatch writes = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(writes::countDown);
        writes.await(10, TimeUnit.SECONDS);
        Field instance = ProductDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        ProductDatabase db = (ProductDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
        ParentClass.setCartCountView(null);
        CartPymentMethodAdapter.id = 0;
        TakePhotoUtils.bitmap = null;
        Constants.productCartList.clear();
        Constants.isLogin = false;
        Constants.Localization = "ar";
    }

    /** Starts the manifest's launcher activity, as a launcher does. */
    public static ActivityController<Activity> launch() throws Exception {
        startServer();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(cls, launcher).setup();
    }

    /**
     * Idles the main looper until the condition holds (server replies arrive on other threads). The
     * app's clock moves on with the wait, as a device's does, so messages delayed on background
     * loopers (Picasso's batches of loaded images) come due.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError("timed out waiting for the app");
    }

    /** Waits until the app's server calls have come back, then hands their replies to the screens. */
    public static void awaitReplies() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
        idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A server that takes the app's calls and answers none of them; while it is open the app's
     * server address points at it, and closing it fails the calls it holds.
     */
    public static final class SilentServer implements AutoCloseable {
        private final ServerSocket server = new ServerSocket(0);
        private final List<Socket> held = new CopyOnWriteArrayList<>();
        private final String shopUrl = System.getProperty("shop.url");
        private final Thread accept = new Thread(() -> {
            try {
                while (true) {
                    held.add(server.accept());
                }
            } catch (IOException closed) {
                // close() closed the server
            }
        });

        public SilentServer() throws IOException {
            accept.start();
            System.setProperty("shop.url", "http://127.0.0.1:" + server.getLocalPort() + "/api/");
        }

        @Override
        public void close() throws Exception {
            try {
                server.close();
                accept.join();
                for (Socket socket : held) {
                    socket.close();
                }
                awaitReplies();
            } finally {
                System.setProperty("shop.url", shopUrl);
            }
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
