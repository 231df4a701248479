/*
 * Robolectric tests for the orders tab and the order-details screen: listing, paging, status
 * texts, step colours, cancelling, chat, calling the driver and paying again. Orders are placed
 * directly through the cart API and moved on by a POST to the admin/order-status path under the
 * shop.url system property. newUser() registers a fresh phone number, so the orders list holds
 * only the orders that test creates. row() binds a new view holder at any position to read its
 * texts without scrolling. drag() feeds raw touch events to the list so that it scrolls to its
 * end.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.CartResponsePackage.Data;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.ChatPackages.ChatActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderDetailsPackage.OrderDetailsActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The orders tab, an order's details, cancelling it, and chat, call and re-pay from the details. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @After
    public void tearDown() throws Exception {
        AppHost.reset();
    }

    /** Places an order of two packs of product 1 for the user, as the cart does. */
    private static Data placeOrder(UserData user, String paymentMethod) throws Exception {
        // The product and quantity lists are parallel, each with one entry. The phone is the
        // user's own and the address is a fixed one; the server's order Data is returned.
        return ApiUtils.getCartNetwork().paymentCart("application/json", "Bearer " + user.getToken(), "en",
                "King Fahd Road, Riyadh", 24.7, 46.69, paymentMethod, Collections.singletonList(1),
                Collections.singletonList(2), user.getPhone()).execute().body().getData();
    }

    /** The shop's admin moves the order on (stand-in admin call; fields: status, driver_name, driver_phone). */
    private static void admin(int orderId, String fields) throws Exception {
        // The URL is the shop.url system property with admin/order-status appended. setDoOutput
        // makes HttpURLConnection send a POST.
        HttpURLConnection admin = (HttpURLConnection) new URL(System.getProperty("shop.url") + "admin/order-status").openConnection();
        admin.setDoOutput(true);
        try (OutputStream out = admin.getOutputStream()) {
            // The body is written as id=<orderId>&fields without encoding, so callers must pass
            // values already form-encoded, for example a plus sign for a space.
            out.write(("id=" + orderId + "&" + fields).getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply, so the status change is in
        // place before the test goes on.
        assertEquals(200, admin.getResponseCode());
    }

    /** The user's finger drags the list up to its end (the first move starts the drag, the second scrolls). */
    static void drag(View list) {
        // All event times are offsets from one uptime. The touch goes down 10 pixels above the
        // list's bottom edge.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The first move, 100 pixels up, starts the drag; the second, 10000 pixels up, scrolls the
        // list past its end.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, y - 10000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, y - 10000, 0));
    }

    /** Registers a new phone number and stores it as the signed-in user. */
    private static UserData newUser() throws Exception {
        AppHost.startServer();
        // Builds "05" followed by eight digits taken from nanoTime modulo 100000000. floorMod
        // keeps the value non-negative and %08d pads it, so 1234 becomes "0500001234".
        String phone = String.format(Locale.ROOT, "05%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
        UserData user = ApiUtils.getAuthNetwork().register("en", phone, "123456", "").execute().body().getUserData();
        // Saving the user and the login flag in SharedPrefManager makes the app start as this
        // user.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setUserData(user);
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setLoginStatus(true);
        return user;
    }

    /** Taps the orders tab; returns the orders list. */
    private static RecyclerView ordersTab(Activity home) throws Exception {
        home.findViewById(R.id.orderFragment).performClick();
        // The orders list exists only after the tab's content is shown, so the helper waits for
        // it.
        AppHost.idleUntil(() -> home.findViewById(R.id.recyclerview) != null);
        return home.findViewById(R.id.recyclerview);
    }

    /** The texts of the list's row at the position, bound as the list binds it. */
    static List<String> row(RecyclerView list, int position) {
        // The cast is unchecked so that bindViewHolder accepts the holder. View type 0 is used for
        // every position.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding a fresh holder reads any position, even one not laid out on screen.
        adapter.bindViewHolder(holder, position);
        return AppHost.texts(holder.itemView);
    }

    private static List<String> values(List<String> row) {
        // Keeps entries 0, 2, 4, 6, 8 and 10 and skips the label texts between them; a row with
        // fewer than 11 texts throws.
        return Arrays.asList(row.get(0), row.get(2), row.get(4), row.get(6), row.get(8), row.get(10));
    }

    /** Opens the order's details as the orders list does and waits for them. */
    private static OrderDetailsActivity details(UserData user, int orderId) throws Exception {
        // The user goes under Constants.UserdataTag and the order id under orderID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra(Constants.UserdataTag, user).putExtra("orderID", orderId);
        return loaded(Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get());
    }

    private static OrderDetailsActivity loaded(OrderDetailsActivity activity) throws Exception {
        TextView address = activity.findViewById(R.id.tvAddreseee);
        // The address text is filled only when the order's details arrive, so a non-empty address
        // is taken as the sign that loading is done.
        AppHost.idleUntil(() -> address.getText().length() > 0);
        return activity;
    }

    /** Which of the pending, accepted, contacted and shipped steps are coloured as reached. */
    private static List<Boolean> steps(Activity activity) {
        // A step counts as reached when its text is drawn in colorOrange.
        int reached = ContextCompat.getColor(activity, R.color.colorOrange);
        List<Boolean> out = new ArrayList<>();
        for (int id : new int[]{R.id.txtPending, R.id.txtAccepted, R.id.txtContacted, R.id.txtShipped}) {
            out.add(((TextView) activity.findViewById(id)).getCurrentTextColor() == reached);
        }
        return out;
    }

    @Test
    public void ordersTabListsTheUsersOrdersAndGuestsGetTheNotLoggedInState() throws Exception {
        // No user is signed in here, so the orders tab shows its not-logged-in state with an empty
        // list.
        Activity guest = AppHost.launch().get();
        RecyclerView none = ordersTab(guest);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.relativeNotLogin).getVisibility());
        assertEquals(0, none.getAdapter().getItemCount());

        UserData user = newUser();
        Data first = placeOrder(user, "on_delivery");
        Data second = placeOrder(user, "on_delivery");
        // Only the second order is moved on, to shipped, so the two rows show different statuses.
        admin(second.getId(), "status=shipped");
        Activity home = AppHost.launch().get();
        RecyclerView list = ordersTab(home);
        // The list is read only once both orders are present.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, home.findViewById(R.id.relativeNotLogin).getVisibility());
        // newest first: status, number, date, time, quantity and total between their labels
        assertEquals(Arrays.asList(home.getString(R.string.shipped), String.valueOf(second.getId()), second.getDate(),
                second.getTime(), "2", String.valueOf(second.getTotal())), values(row(list, 0)));
        // The older order, still pending, sits in the second row.
        assertEquals(Arrays.asList(home.getString(R.string.pending), String.valueOf(first.getId()), first.getDate(),
                first.getTime(), "2", String.valueOf(first.getTotal())), values(row(list, 1)));
    }

    @Test
    public void statusTextsAreLocalisedAndScrollingToTheEndLoadsTheNextPageUpToTheLast() throws Exception {
        UserData user = newUser();
        List<String> statuses = Arrays.asList("pending", "accepted", "contacted", "shipped", "completed", "cancelled",
                "cancellation_request");
        // Seven orders are placed, one for each status, in creation order.
        for (String status : statuses) {
            admin(placeOrder(user, "on_delivery").getId(), "status=" + status);
        }
        Activity home = AppHost.launch().get();
        RecyclerView list = ordersTab(home);
        // The shimmer view is looked up from the list's parent, not the activity.
        View shimmer = ((View) list.getParent()).findViewById(R.id.shimmer_view_container);
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Only 6 of the 7 orders come on the first page.
        assertEquals(6, list.getAdapter().getItemCount());

        drag(list);
        // The loading shimmer appears as soon as the drag reaches the end, before the next page
        // arrives.
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 7 && shimmer.getVisibility() == View.GONE);
        // on the last page a drag to the end asks for nothing more
        drag(list);
        // No shimmer appears this time, so no request for another page was made.
        assertEquals(View.GONE, shimmer.getVisibility());

        List<String> shown = new ArrayList<>();
        // Reading from position 6 down to 0 undoes the newest-first order, so the texts line up
        // with the creation order of the statuses.
        for (int i = 6; i >= 0; i--) {
            shown.add(row(list, i).get(0));
        }
        // The accepted status is shown with the prepare_order string.
        assertEquals(Arrays.asList(home.getString(R.string.pending), home.getString(R.string.prepare_order),
                home.getString(R.string.contacted), home.getString(R.string.shipped), home.getString(R.string.completed),
                home.getString(R.string.cancelled), home.getString(R.string.cancellation_request)), shown);
    }

    @Test
    public void tappingAnOrderShowsItsItemsTotalsAddressStepsAndDriver() throws Exception {
        UserData user = newUser();
        int order = placeOrder(user, "on_delivery").getId();
        // The driver's name and phone go in with the status, form-encoded.
        admin(order, "status=shipped&driver_name=Khalid+Omar&driver_phone=0555555555");
        Activity home = AppHost.launch().get();
        RecyclerView list = ordersTab(home);
        AppHost.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The details screen is built from the intent the row tap started, not from one the test
        // makes.
        OrderDetailsActivity details = loaded(Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get());
        String sar = " " + details.getString(R.string.SAR);
        // The cart rows load separately from the address, so the test waits for the item row's
        // four texts.
        AppHost.idleUntil(() -> AppHost.texts(details.findViewById(R.id.recyclerviewCart)).size() == 4);
        assertEquals(Arrays.asList("Still water 330 ml", "330 ml", "x 2", "17.60" + sar),
                AppHost.texts(details.findViewById(R.id.recyclerviewCart)));
        // The totals add up as 17.60 + 10.00 + 2.64 - 0.00 = 30.24.
        assertEquals(Arrays.asList("17.60" + sar, "10.00" + sar, "2.64" + sar, "0.00" + sar, "30.24" + sar, "King Fahd Road, Riyadh",
                "Khalid Omar", "0555555555"), texts(details, R.id.txtTotalProducts, R.id.txtDelivery, R.id.txtTax, R.id.txtDiscount,
                R.id.txtSumTotal, R.id.tvAddreseee, R.id.txtDriverName, R.id.txtDriverPhone));
        // The driver section is visible because the order has a driver.
        assertEquals(View.VISIBLE, details.findViewById(R.id.linearDriver).getVisibility());
        // shipped: every step reached, no cancel status, no cancel button
        assertEquals(Arrays.asList(true, true, true, true), steps(details));
        assertEquals(View.GONE, details.findViewById(R.id.relativeCancelStatus).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnCancel).getVisibility());
    }

    private static List<String> texts(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void stepsAreColouredUpToTheStatusAndCancelledOrdersShowTheCancelStatus() throws Exception {
        UserData user = AppHost.signIn();
        int order = placeOrder(user, "on_delivery").getId();
        String[] statuses = {"pending", "accepted", "contacted", "shipped", "completed"};
        // For status index r, steps 0 to r are expected reached. For example, contacted (2) gives
        // true, true, true, false, and completed (4) marks all four because there are only four
        // steps.
        for (int reached = 0; reached < statuses.length; reached++) {
            admin(order, "status=" + statuses[reached]);
            // A new details screen is opened after each status change, so each check reads freshly
            // loaded data.
            OrderDetailsActivity details = details(user, order);
            List<Boolean> expected = new ArrayList<>();
            for (int step = 0; step < 4; step++) {
                expected.add(step <= reached);
            }
            // The status name is the assertion message, so a failure shows which status broke.
            assertEquals(statuses[reached], expected, steps(details));
            assertEquals(View.VISIBLE, details.findViewById(R.id.linearOrderStatus).getVisibility());
            assertEquals(View.GONE, details.findViewById(R.id.relativeCancelStatus).getVisibility());
            // only a pending order can be cancelled
            assertEquals(reached == 0 ? View.VISIBLE : View.GONE, details.findViewById(R.id.btnCancel).getVisibility());
        }
        // Both cancel statuses hide the step row and show the cancel status text instead.
        for (String status : new String[]{"cancelled", "cancellation_request"}) {
            admin(order, "status=" + status);
            OrderDetailsActivity details = details(user, order);
            assertEquals(View.GONE, details.findViewById(R.id.linearOrderStatus).getVisibility());
            assertEquals(View.VISIBLE, details.findViewById(R.id.relativeCancelStatus).getVisibility());
            int text = status.equals("cancelled") ? R.string.cancelled : R.string.cancellation_request;
            assertEquals(details.getString(text), texts(details, R.id.txtCancelStatus).get(0));
            assertEquals(View.GONE, details.findViewById(R.id.btnCancel).getVisibility());
        }
    }

    @Test
    public void cancellingThePendingOrderShowsItCancelled() throws Exception {
        // A fresh user with one pending order, so the list has exactly one row to tap.
        placeOrder(newUser(), "on_delivery");
        Activity home = AppHost.launch().get();
        RecyclerView list = ordersTab(home);
        AppHost.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        OrderDetailsActivity details = loaded(Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get());
        assertEquals(View.GONE, details.findViewById(R.id.relativeCancelStatus).getVisibility());

        details.findViewById(R.id.btnCancel).performClick();
        // The cancel status appears only after the server replies, so the test waits for it.
        AppHost.idleUntil(() -> details.findViewById(R.id.relativeCancelStatus).getVisibility() == View.VISIBLE);
        assertEquals(details.getString(R.string.cancelled), texts(details, R.id.txtCancelStatus).get(0));
        assertEquals(View.GONE, details.findViewById(R.id.btnCancel).getVisibility());
    }

    @Test
    public void detailsOpenTheChatCallTheDriverAndRePayThroughThePaymentSdk() throws Exception {
        UserData user = AppHost.signIn();
        // An existing order with id 2 that has a driver phone and needs no further payment.
        OrderDetailsActivity shipped = details(user, 2);
        shipped.findViewById(R.id.btnChat).performClick();
        Intent chat = shadowOf(shipped).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the signed-in user under Constants.UserdataTag with the same
        // token.
        assertEquals(user.getToken(), ((UserData) chat.getSerializableExtra(Constants.UserdataTag)).getToken());
        AppHost.idleUntil(() -> true);
        shipped.findViewById(R.id.txtDriverPhone).performClick();
        Intent call = shadowOf(shipped).getNextStartedActivity();
        // Tapping the driver's phone starts ACTION_DIAL, which opens the dialler without needing a
        // permission.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0555555555", call.getDataString());
        assertEquals(View.GONE, shipped.findViewById(R.id.linearContinuePayment).getVisibility());

        // A new electronic order is still unpaid, so its details offer to continue the payment.
        OrderDetailsActivity unpaid = details(user, placeOrder(user, "electronic").getId());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.linearContinuePayment).getVisibility());
        RecyclerView methods = unpaid.findViewById(R.id.rvPaymentMethods);
        AppHost.idleUntil(() -> methods.getChildCount() == 3);
        unpaid.findViewById(R.id.btnRePay).performClick();
        // Pressing re-pay with no method chosen shows the choosePaymentMethod toast instead of
        // paying.
        assertEquals(unpaid.getString(R.string.choosePaymentMethod), ShadowToast.getTextOfLatestToast());
        AppHost.idleUntil(() -> true);
        methods.getChildAt(0).findViewById(R.id.radioPayment).performClick();
        unpaid.findViewById(R.id.btnRePay).performClick();
        // Paying again with the first method also fails, and the toast starts with
        // order_payment_failed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(unpaid.getString(R.string.order_payment_failed)));
    }
}
