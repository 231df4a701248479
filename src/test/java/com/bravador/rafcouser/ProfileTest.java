/*
 * Robolectric tests that drive the More menu, the profile screen, profile editing and the password
 * change through real taps, then check the intents each tap starts and the text each screen shows.
 * Helpers chain screen to screen: click performs a click and idles the main looper so posted work
 * runs, next takes the next intent an activity started, and start checks that intent's target
 * before building that activity. openMore leads to openProfile, and shownFragment reads the
 * current destination inside MoreActivity. signInFresh registers an account on the server AppHost
 * starts, so edits and password changes act on a throwaway user.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage.LoginActivity;
import com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage.PasswordChangeActivity;
import com.bravador.rafcouser.UI_Package.ChatPackages.ChatActivity;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.ContactPackage.ContactFragment;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MediaPackage.MediaFragment;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MorePackage.MoreActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.NewsPackage.NewsFragment;
import com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage.NotificationFragment;
import com.bravador.rafcouser.UI_Package.NavigationPackages.ProfilePackage.ProfileEditActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.ProfilePackage.ProfileFragment;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.MapsActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ContactInfoHelper;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.TakePhotoUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The More menu, the profile, editing it (name, mail, photo) and its password change. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, so each test begins from whatever AppHost.reset leaves.
        AppHost.reset();
    }

    @Test
    public void moreMenuOpensItsScreensTheChatShareAndSocialLinks() throws Exception {
        UserData user = AppHost.signIn();
        HomeActivity home = openMore();
        // The WhatsApp link checked below carries this phone, so the test waits until the contact
        // info has loaded it.
        AppHost.idleUntil(() -> "0500000000".equals(ContactInfoHelper.getPhone()));
        int[] rows = {R.id.txtProfile, R.id.txtNotification, R.id.txtContact, R.id.txtNews, R.id.txtMedia};
        Class<?>[] screens = {ProfileFragment.class, NotificationFragment.class, ContactFragment.class, NewsFragment.class, MediaFragment.class};
        MoreActivity more = null;
        // Each More row starts its own MoreActivity, and rows[i] is paired with screens[i]; the
        // fragment shown must receive the signed-in user, compared by phone, under
        // Constants.UserdataTag.
        for (int i = 0; i < rows.length; i++) {
            click(home.findViewById(rows[i]));
            more = start(next(home), MoreActivity.class);
            Fragment shown = shownFragment(more);
            assertEquals(screens[i], shown.getClass());
            assertEquals(user.getPhone(), ((UserData) shown.getArguments().getSerializable(Constants.UserdataTag)).getPhone());
        }

        // Back in MoreActivity shows its own menu, whose chat row hands on the stored user.
        more.onBackPressed();
        // Idling lets the back navigation's fragment change finish before shownFragment reads the
        // primary destination.
        shadowOf(Looper.getMainLooper()).idle();
        click(shownFragment(more).getView().findViewById(R.id.txtContactAdmin));
        Intent chat = next(more);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(user.getPhone(), ((UserData) chat.getSerializableExtra(Constants.UserdataTag)).getPhone());
        // Share goes through a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT.
        click(home.findViewById(R.id.txtShare));
        Intent share = next(home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Icons and links are paired by index; index 3's phone is the one awaited above.
        int[] icons = {R.id.imgInstagram, R.id.imgTwitter, R.id.imgYoutube, R.id.imgWhatsApp, R.id.imgSnap};
        String[] links = {"https://www.instagram.com/shop.example", "twitter://user?screen_name=shop_example",
                "https://www.youtube.com/channel/shop-example", "https://api.whatsapp.com/send?phone=0500000000",
                "https://www.snapchat.com/add/shop.example"};
        for (int i = 0; i < icons.length; i++) {
            click(home.findViewById(icons[i]));
            Intent link = next(home);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[i], link.getDataString());
        }

        // An Instagram link the first start refuses falls back to the Instagram link again.
        List<Intent> opened = new ArrayList<>();
        // startActivity is replaced to record every intent; ArrayList.add returns true, so only
        // the first call throws, and the second recorded intent is the fallback.
        ContactInfoHelper.openInstagram(new ContextWrapper(home) {
            @Override
            public void startActivity(Intent intent) {
                if (opened.add(intent) && opened.size() == 1) {
                    throw new SecurityException("refused");
                }
            }
        });
        assertEquals(links[0], opened.get(1).getDataString());

        // Where no app opens a link, YouTube and Instagram say so, and Twitter without its app
        // opens the web profile.
        ContextWrapper noApp = new ContextWrapper(home) {
            @Override
            public void startActivity(Intent intent) {
                // Any link not on twitter.com throws ActivityNotFoundException before being
                // recorded, so opened grows only by twitter.com web intents.
                if (!intent.getDataString().startsWith("https://twitter.com/")) {
                    throw new ActivityNotFoundException(intent.getDataString());
                }
                opened.add(intent);
            }
        };
        ContactInfoHelper.openYoutube(noApp);
        // The toast text is the link that could not be opened.
        assertEquals(links[2], ShadowToast.getTextOfLatestToast());
        ContactInfoHelper.openInstagram(noApp);
        assertEquals(links[0], ShadowToast.getTextOfLatestToast());
        ContactInfoHelper.openTwitter(noApp);
        // Index 2, because opened already holds the two Instagram intents and the calls above
        // added nothing.
        assertEquals("https://twitter.com/#!/shop_example", opened.get(2).getDataString());
    }

    @Test
    public void profileShowsTheUserAndThePrimaryAddress() throws Exception {
        AppHost.signIn();
        // The address the map screen shows is read before confirming, and the profile must then
        // list that same text.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String address = ((TextView) maps.findViewById(R.id.txtAddress)).getText().toString();
        click(maps.findViewById(R.id.btnConfirm));

        MoreActivity more = openProfile();
        View profile = shownFragment(more).getView();
        List<String> texts = AppHost.texts(profile);
        assertTrue(texts.containsAll(List.of("Sara Ahmed", "0500000001", "sara@mail.example", address)));
        // The not-logged-in panel must be hidden for a signed-in user.
        assertEquals(View.GONE, profile.findViewById(R.id.relativeNotLogin).getVisibility());
        ImageView photo = profile.findViewById(R.id.imgProfile);
        // The photo arrives asynchronously; its drawable's class name shows it was set by Picasso.
        AppHost.idleUntil(() -> photo.getDrawable() != null);
        assertTrue(photo.getDrawable().getClass().getName().endsWith("PicassoDrawable"));
    }

    @Test
    public void editProfileSavesNameMailAndAPhotoAndTheProfileShowsTheServersCopy() throws Exception {
        // Uses a newly registered account, and the last assertion reads that same account back
        // from the server.
        signInFresh();
        MoreActivity more = openProfile();
        click(more.findViewById(R.id.btnEdit));
        Intent editIntent = next(more);
        ProfileEditActivity edit = start(editIntent, ProfileEditActivity.class);
        // A refused save shows the server's message and takes the waiting dialog down.
        type(edit, R.id.edtUsername, "");
        click(edit.findViewById(R.id.btnSave));
        // An empty name is sent to the server, and the test waits for its validation message as a
        // toast.
        AppHost.idleUntil(() -> "The name field is required.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(edit, R.id.edtUsername, "Nora Saleh");
        type(edit, R.id.edtMail, "nora@mail.example");

        // A 6-pixel PNG in the cache directory stands for the gallery file; its Uri is handed back
        // as the picker's result.
        File gallery = picture(new File(edit.getCacheDir(), "gallery.png"), 6, "png");
        choosePhoto(edit, 1);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
        // Width 6 shows the picked file was decoded into TakePhotoUtils.bitmap.
        assertEquals(6, TakePhotoUtils.bitmap.getWidth());

        choosePhoto(edit, 0);
        // Item 0 (camera) first requests the camera permission under
        // Constants.permission_camera_code.
        assertEquals(Constants.permission_camera_code, shadowOf(edit).getLastRequestedPermission().requestCode);
        // Granting the permission does not call back by itself, so the result is delivered by hand
        // next.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.onRequestPermissionsResult(Constants.permission_camera_code, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 10-pixel JPEG is written under cache/photos before the capture result, which carries
        // no data; width 10 rather than the gallery's 6 shows the camera picture replaced it.
        picture(new File(new File(edit.getCacheDir(), "photos"), "camera.jpg"), 10, "jpg");
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(10, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.imgProfile)).getDrawable()).getBitmap().getWidth());

        click(edit.findViewById(R.id.btnSave));
        // Saving finishes the edit screen once the server answers.
        AppHost.idleUntil(edit::isFinishing);
        // The edit activity's result code and intent are passed to MoreActivity by hand, so the
        // profile fragment refreshes from them.
        shadowOf(more).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        View profile = shownFragment(more).getView();
        assertTrue(AppHost.texts(profile).containsAll(List.of("Nora Saleh", "nora@mail.example")));
        UserData saved = SharedPrefManager.getInstance(more).getUserData();
        // The stored image path must point into /uploads/, and the server's own copy, fetched with
        // the Bearer token, must match it.
        assertTrue(saved.getImage().contains("/uploads/"));
        assertEquals(saved.getImage(), ApiUtils.getAuthNetwork().getAuth("Bearer " + saved.getToken(), "en").execute().body().getUserData().getImage());
    }

    @Test
    public void passwordChangeFromProfileEditLogsInWithTheNewPassword() throws Exception {
        // A fresh account, so changing its password leaves the other tests' sign-in untouched.
        UserData user = signInFresh();
        MoreActivity more = openProfile();
        click(more.findViewById(R.id.btnEdit));
        ProfileEditActivity edit = start(next(more), ProfileEditActivity.class);
        click(edit.findViewById(R.id.txtPassword));
        PasswordChangeActivity change = start(next(edit), PasswordChangeActivity.class);
        type(change, R.id.edtPassword, "changed-1");
        type(change, R.id.edtPasswordRepeat, "changed-1");
        click(change.findViewById(R.id.btnSave));
        // A one-element array lets the lambdas store the intent they poll for.
        Intent[] started = new Intent[1];
        // Polls until saving the password starts an activity; start then requires it to be
        // LoginActivity.
        AppHost.idleUntil(() -> (started[0] = next(change)) != null);
        LoginActivity login = start(started[0], LoginActivity.class);
        type(login, R.id.edtPhone, user.getPhone());
        type(login, R.id.edtPassword, "changed-1");
        click(login.findViewById(R.id.btnLogin));
        AppHost.idleUntil(() -> (started[0] = next(login)) != null);
        // Logging in with the new password must lead to HomeActivity.
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
    }

    // ------------------------------------------------------------------ the user's taps

    /** A newly registered user, signed in and stored as LoginActivity does. */
    private static UserData signInFresh() throws Exception {
        AppHost.startServer();
        // The phone is "08" plus 8 digits taken from nanoTime; floorMod keeps the remainder
        // non-negative, e.g. 123456789012 gives 56789012 and "0856789012".
        String phone = String.format(Locale.ROOT, "08%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
        // The register response is not read; the login that follows must succeed for its body to
        // hold user data.
        ApiUtils.getAuthNetwork().register("en", phone, "secret1", "").execute();
        UserData user = ApiUtils.getAuthNetwork().login("en", phone, "secret1", "").execute().body().getUserData();
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setUserData(user);
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setLoginStatus(true);
        // Constants.isLogin is set alongside the stored login status.
        Constants.isLogin = true;
        return user;
    }

    private static HomeActivity openMore() throws Exception {
        // AppHost.launch starts the app's first screen, which is cast to HomeActivity.
        HomeActivity home = (HomeActivity) AppHost.launch().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.moreFragment);
        // Idling lets the More destination lay out before its rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static MoreActivity openProfile() throws Exception {
        HomeActivity home = openMore();
        click(home.findViewById(R.id.txtProfile));
        return start(next(home), MoreActivity.class);
    }

    private static Fragment shownFragment(MoreActivity more) {
        // The NavHostFragment sits in the conainerMore container; its child manager's primary
        // navigation fragment is the destination shown.
        NavHostFragment host = (NavHostFragment) more.getSupportFragmentManager().findFragmentById(R.id.conainerMore);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the photo and picks the dialog's item (0 camera, 1 gallery). */
    private static void choosePhoto(Activity edit, int item) {
        click(edit.findViewById(R.id.imgEdit));
        // The chooser is the latest dialog; its list holds the camera and gallery items.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The item view comes from the adapter, so the dialog's click listener receives the item's
        // position.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a square picture, as the camera or the gallery app holds it. */
    private static File picture(File file, int size, String format) throws Exception {
        // Creates the photos subdirectory the camera file needs.
        file.getParentFile().mkdirs();
        // Writes a black size×size image; format names the ImageIO writer, here png or jpg.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), format, file);
        return file;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        // Idling right after the click runs the handlers and navigation the tap posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        // Consumes the intent it returns and gives null when none is left, which the polling loops
        // rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Intent intent, Class<T> cls) {
        // Fails fast if the intent targets another activity, then builds cls from it through
        // setup.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
