/*
 * Robolectric tests for the notifications, news, media, contact and wallet screens shown by
 * MoreActivity, and for NotificationActivity on its own. The more() helper signs in, launches the
 * app, opens the more tab, taps a row and builds the MoreActivity that the tap started. list()
 * waits for a screen's first page. nextPage() checks the first page's size, drags with
 * OrdersTest.drag and waits for the full count. Other tests check that a reply arriving after the
 * user has left changes nothing, and compare the contact icons' intents and the wallet points with
 * what the server returns.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MorePackage.MoreActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage.NotificationActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ContactInfoHelper;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Notifications, news, media, contact us and the wallet, opened in MoreActivity. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * Runs after each test, a failing one included.
     */
    @After
    public void tearDown() throws Exception {
        AppHost.reset();
    }

    /** Signs in, launches the app, taps the more tab's row and starts the MoreActivity it asks for. */
    private static Activity more(int row) throws Exception {
        AppHost.signIn();
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.moreFragment).performClick();
        // The tab's rows exist only after the tab is shown, so the helper waits for the requested
        // row before tapping it.
        AppHost.idleUntil(() -> home.findViewById(row) != null);
        home.findViewById(row).performClick();
        return started(home);
    }

    private static Activity started(Activity from) {
        // Asserts that the tap started MoreActivity and builds it from the same intent, so its
        // extras pick the screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
    }

    /** The screen's list once its first page has come. */
    private static RecyclerView list(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The adapter is checked for null first, because the list has none until its first reply
        // arrives.
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Drags to the end of the first page and waits for the second, the last. */
    private static void nextPage(RecyclerView list, int firstPage, int all) throws Exception {
        // The first page must already hold exactly firstPage items before the drag asks for more.
        assertEquals(firstPage, list.getAdapter().getItemCount());
        OrdersTest.drag(list);
        // Completes only when the item count reaches all; a missing or short second page keeps it
        // waiting.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == all);
    }

    @Test
    public void notificationsInMoreActivityArePagedWithArabicTitles() throws Exception {
        Activity more = more(R.id.txtNotification);
        RecyclerView list = list(more);
        // With no language set in this test, the first notification's title appears in its Arabic
        // form.
        assertEquals("خصم ٢٠٪ على العصير", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        // 15 items arrive on the first page and 20 in all once the second page is loaded.
        nextPage(list, 15, 20);
    }

    @Test
    public void notificationActivityIsPagedWithEnglishTitlesAndShowsTheServersMessageWhenTheSessionEnded() throws Exception {
        UserData user = AppHost.signIn();
        // Choosing English before the activity starts makes the same notification show its English
        // title.
        ParentClass.setLanguage(RuntimeEnvironment.getApplication(), "english", "en");
        NotificationActivity english = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = list(english);
        assertEquals("20% off juices", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        nextPage(list, 15, 20);

        // Logging out on the server ends the session while the stored user keeps the old token.
        ApiUtils.getAuthNetwork().logout("Bearer " + user.getToken(), "en").execute();
        NotificationActivity ended = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        AppHost.idleUntil(() -> ended.findViewById(R.id.txtNoNotification).getVisibility() == View.VISIBLE);
        // The next load is refused; the screen shows its empty text and a toast with the server's
        // message.
        assertEquals("Unauthenticated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsArePaged() throws Exception {
        RecyclerView list = list(more(R.id.txtNews));
        // News come 6 on the first page and 8 in all.
        nextPage(list, 6, 8);
        // Positions 0 and 7 are read by binding them directly, so the last item need not be
        // scrolled into view.
        assertEquals(Arrays.asList("New branch opens in the north district", "Meet our drivers"),
                Arrays.asList(OrdersTest.row(list, 0).get(0), OrdersTest.row(list, 7).get(0)));
    }

    @Test
    public void mediaShowsPhotosAndVideosAndAVideoOpensItsUrl() throws Exception {
        Activity more = more(R.id.txtMedia);
        RecyclerView list = list(more);
        // The photo tab opens first and lists four titles.
        assertEquals(Arrays.asList("Our factory", "Our fleet", "Our team", "Our store"), titles(list));
        more.findViewById(R.id.linearVideo).performClick();
        // Both the adapter count and the child count must be 2, so that getChildAt(1) below refers
        // to the second video.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(Arrays.asList("How our water is bottled", "A day with a driver"), titles(list));
        // Tapping the second video starts an ACTION_VIEW intent with that video's link as its
        // data.
        list.getChildAt(1).findViewById(R.id.viewVideo).performClick();
        Intent video = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=shopvideo02", video.getDataString());
    }

    /**
     * Binds every position through OrdersTest.row and appends all the texts of each row, so a row
     * with several texts adds several entries.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(OrdersTest.row(list, i));
        }
        return out;
    }

    @Test
    public void contactFormReachesTheServerAndTheMessageSentDialogOpens() throws Exception {
        Activity more = more(R.id.txtContact);
        fill(more, R.id.txtUsername, "Sara Ahmed");
        fill(more, R.id.txtPhone, "0500000001");
        fill(more, R.id.txtMail, "sara@mail.example");
        fill(more, R.id.txtMessage, "Do you deliver to Jeddah?");
        more.findViewById(R.id.btnSend).performClick();
        // Waits both for a dialog and for its OK button, so the dialog's content is in place
        // before it is clicked.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(sent.isShowing());
        sent.findViewById(R.id.btnOk).performClick();
        // Pressing OK dismisses the dialog.
        AppHost.idleUntil(() -> !sent.isShowing());

        // A reply that comes after the user went back from the form changes nothing.
        more.findViewById(R.id.btnSend).performClick();
        more.onBackPressed();
        ((AppCompatActivity) more).getSupportFragmentManager().findFragmentById(R.id.conainerMore)
                .getChildFragmentManager().executePendingTransactions();
        // After the reply has been delivered, the navigation must still be on the more screen.
        AppHost.awaitReplies();
        assertEquals(R.id.moreFragment, Navigation.findNavController(more, R.id.conainerMore).getCurrentDestination().getId());
    }

    @Test
    public void newsAndMediaLeftBeforeTheirRequestFailsChangeNothing() throws Exception {
        AppHost.signIn();
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.moreFragment).performClick();
        AppHost.idleUntil(() -> home.findViewById(R.id.txtNews) != null);
        // Each row is tried in turn: news, then media.
        for (int row : new int[]{R.id.txtNews, R.id.txtMedia}) {
            home.findViewById(row).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // The screen is built and then paused, stopped and destroyed while
            // AppHost.SilentServer is open. The test passes if none of this throws, and
            // try-with-resources closes the server after each screen.
            try (AppHost.SilentServer server = new AppHost.SilentServer()) {
                Robolectric.buildActivity(MoreActivity.class, intent).setup().pause().stop().destroy();
            }
        }
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void contactFormAsksForEachEmptyFieldInOrderAndTheIconsStartTheirIntents() throws Exception {
        Activity more = more(R.id.txtContact);
        String required = more.getString(R.string.required_field);
        int[] fields = {R.id.txtUsername, R.id.txtPhone, R.id.txtMail, R.id.txtMessage};
        // On each pass, fields before i are filled. Pressing send must flag field i and give it
        // focus, and then field i is filled with "x".
        for (int i = 0; i < fields.length; i++) {
            more.findViewById(R.id.btnSend).performClick();
            AppHost.idleUntil(() -> true);
            EditText field = more.findViewById(fields[i]);
            // getError returns a CharSequence, so String.valueOf turns it into a String for the
            // comparison; a missing error becomes "null" and fails.
            assertEquals(required, String.valueOf(field.getError()));
            assertTrue(field.hasFocus());
            fill(more, fields[i], "x");
        }

        // The icons use contact details loaded from the server, so the test waits until
        // ContactInfoHelper has a phone number.
        AppHost.idleUntil(() -> ContactInfoHelper.getPhone() != null);
        // Each icon starts a view intent whose data is the link for its service, and one of them
        // uses an app scheme instead of a web address.
        assertEquals("https://api.whatsapp.com/send?phone=0500000000", tap(more, R.id.imgWhatsApp).getDataString());
        assertEquals("https://www.instagram.com/shop.example", tap(more, R.id.imgInstagram).getDataString());
        assertEquals("https://www.facebook.com/shop.example", tap(more, R.id.imgFacebook).getDataString());
        assertEquals("https://www.youtube.com/channel/shop-example", tap(more, R.id.imgYoutube).getDataString());
        assertEquals("twitter://user?screen_name=shop_example", tap(more, R.id.imgTwitter).getDataString());
        assertEquals("https://www.snapchat.com/add/shop.example", tap(more, R.id.imgSnap).getDataString());

        // the call waits for the CALL_PHONE permission (request CALL_PERMISSION_CODE), which the user grants
        tap(more, R.id.imgCall);
        assertEquals(ParentClass.CALL_PERMISSION_CODE, shadowOf(more).getLastRequestedPermission().requestCode);
        // The permission is granted in the shadow application and the result is delivered by hand,
        // as the system would deliver it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        more.onRequestPermissionsResult(ParentClass.CALL_PERMISSION_CODE, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Only after the grant is an ACTION_CALL intent started, with a tel: URI built from the
        // contact phone number.
        Intent call = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0500000000", call.getDataString());
    }

    private static Intent tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        AppHost.idleUntil(() -> true);
        // Returns null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void walletFromTheMenuShowsTheUsersPointsFromTheServer() throws Exception {
        UserData user = AppHost.signIn();
        Activity home = AppHost.launch().get();
        shadowOf(home).clickMenuItem(R.id.menuWallet);
        Activity more = started(home);
        // The points are read straight from the server with the same token, so the check does not
        // depend on a fixed balance.
        long points = ApiUtils.getUserNetwork().getWalletInfo("application/json", "Bearer " + user.getToken(), "en")
                .execute().body().getData().getUserPoints();
        TextView txtPoints = more.findViewById(R.id.txtPoints);
        AppHost.idleUntil(() -> txtPoints.getText().toString().equals(String.valueOf(points)));
    }
}
