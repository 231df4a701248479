/*
 * Drives the cart screen end to end under Robolectric: each test signs in or not, launches
 * HomeActivity, adds products from its grid and opens CartActivity from the intent that the cart
 * button starts. The static helpers chain in that order: home waits for the catalogue, openCart
 * adds rows and calls reopenCart, and reopenCart builds the cart from the started intent and waits
 * until its rows and totals are drawn. pickOnMap runs MapsActivity by hand and feeds its result
 * back to the opener. Totals are checked as five amounts with two decimals, each followed by the
 * SAR string; tax is 15 % of the products total after discount, and delivery drops to 0.00 once
 * products reach 200.00.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.CartPackages.CartCashPackage.CartCashActivity;
import com.bravador.rafcouser.UI_Package.CartPackages.CartCompeletePackage.CartCompeleteActivity;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPackage.CartActivity;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.ReturnPackage.ReturnActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.MapsActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.NotLoginActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

/** The cart from HomeActivity's cart button, its totals, coupon, address and cash order. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * JUnit runs this after every test, failed ones included, so each test starts from the state
     * AppHost.reset() leaves.
     */
    @After
    public void tearDown() throws Exception {
        AppHost.reset();
    }

    /**
     * Still water at 18.00 and mineral water at 9.00 give 27.00; tax is 15 % of that, 4.05, for a
     * total of 31.05. One more mineral water makes its row 18.00 and products 36.00, with tax 5.40
     * and total 41.40.
     */
    @Test
    public void cartListsItsRowsStepsAndDeletesThem() throws Exception {
        Activity home = home(true);
        CartActivity cart = openCart(home, "Still water 200 ml", "Mineral water 500 ml");
        assertTotals(cart, "27.00", "0.00", "4.05", "0.00", "31.05");

        View mineral = row(cart.findViewById(R.id.recyclerviewCart), "Mineral water 500 ml");
        mineral.findViewById(R.id.imgIncrease).performClick();
        assertTrue(AppHost.texts(mineral).contains("18.00"));
        assertTotals(cart, "36.00", "0.00", "5.40", "0.00", "41.40");
        // From 2, the first decrease gives 1 and the second leaves it at 1, so products fall back
        // to 27.00.
        mineral.findViewById(R.id.imgDecrease).performClick();
        mineral.findViewById(R.id.imgDecrease).performClick(); // not below 1
        assertEquals("1", ((TextView) mineral.findViewById(R.id.txtQuantity)).getText().toString());
        assertEquals("27.00 " + cart.getString(R.string.SAR), text(cart, R.id.txtTotalProducts));
        // Raising the quantity back to 2 before leaving is what the reopened cart must read back.
        mineral.findViewById(R.id.imgIncrease).performClick();

        // A second visit reads the stored quantity back; deleting every row closes the cart.
        cart = reopenCart(home, 2);
        RecyclerView rows = cart.findViewById(R.id.recyclerviewCart);
        assertEquals("2", ((TextView) row(rows, "Mineral water 500 ml").findViewById(R.id.txtQuantity)).getText().toString());
        row(rows, "Still water 200 ml").findViewById(R.id.imgDelete).performClick();
        // The delete reaches the list asynchronously, so the total is read only once a single row
        // is left.
        AppHost.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("9.00 " + cart.getString(R.string.SAR), text(cart, R.id.txtTotalProducts));
        assertFalse(cart.isFinishing());
        row(rows, "Mineral water 500 ml").findViewById(R.id.imgDelete).performClick();
        // Removing the last row makes the cart finish itself; the empty view shows only on the
        // next opening, which has zero rows.
        assertTrue(cart.isFinishing());
        CartActivity empty = reopenCart(home, 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.relativeEmpty).getVisibility());
    }

    @Test
    public void couponAppliesItsPercentageMarksAWrongOneAndRequiresOne() throws Exception {
        // Still water 18.00 plus sparkling water 25.50 makes the 43.50 that the coupon is measured
        // against.
        CartActivity cart = openCart(home(true), "Still water 200 ml", "Sparkling water 330 ml");
        TextView coupon = cart.findViewById(R.id.edtCoupon);
        // An empty field is rejected with the required-field error before anything is sent.
        tap(cart, R.id.btnCoupon);
        assertEquals(cart.getString(R.string.required_field), coupon.getError());

        coupon.setText("NOPE");
        tap(cart, R.id.btnCoupon);
        // A code the server refuses swaps the field's background for the wrong-border drawable,
        // and the discount stays 0.00.
        AppHost.idleUntil(() -> shadowOf(coupon.getBackground()).getCreatedFromResId() == R.drawable.shape_border_line_wrong);
        assertEquals("0.00 " + cart.getString(R.string.SAR), text(cart, R.id.txtDiscount));

        // HALF50 takes half of 43.50; the tax is 15 % of what is left.
        coupon.setText("HALF50");
        tap(cart, R.id.btnCoupon);
        AppHost.idleUntil(() -> text(cart, R.id.txtDiscount).startsWith("21.75"));
        // Taking 21.75 off leaves 21.75; 15 % of that is 3.2625, shown as 3.26, and 21.75 + 3.26 =
        // 25.01.
        assertTotals(cart, "43.50", "0.00", "3.26", "21.75", "25.01");
    }

    @Test
    public void mapAddressShowsOnTheCartWithItsMarkerAndAreaCostUntilTheLimit() throws Exception {
        CartActivity cart = openCart(home(true), "Sparkling water 330 ml", "Still water 5 l");
        // With no stored address, the no-address panel is shown in place of the address line.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.relativeNoAddress).getVisibility());
        // A tap 250 px above the map's centre picks a point; the address in the result becomes
        // both the primary address and the cart's address line.
        String address = pickOnMap(cart, R.id.tvSelectAddress, -250).getStringExtra("address"); // Riyadh North
        assertEquals(address, PrimaryAddressClass.getMyAddress());
        assertEquals(address, text(cart, R.id.txtAddress));
        assertEquals(View.GONE, cart.findViewById(R.id.relativeNoAddress).getVisibility());
        // The area's delivery cost arrives after the address is set. Then 25.50 + 23.50 = 49.00,
        // tax 7.35, and total 49.00 + 15.00 + 7.35 = 71.35, so delivery is not taxed.
        AppHost.idleUntil(() -> text(cart, R.id.txtDelivery).startsWith("15.00"));
        assertTotals(cart, "49.00", "15.00", "7.35", "0.00", "71.35");

        // The marker stands at the centre of the cart's map, where the camera was moved.
        View map = cart.findViewById(R.id.mapView);
        Canvas canvas = new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888));
        map.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Exactly one circle is drawn, and its centre must lie within one pixel of the view's
        // centre.
        assertEquals(1, drawn.getCirclePaintHistoryCount());
        assertEquals(map.getWidth() / 2f, drawn.getDrawnCircle(0).centerX, 1);
        assertEquals(map.getHeight() / 2f, drawn.getDrawnCircle(0).centerY, 1);

        // 6 x 25.50 + 2 x 23.50 = 200.00, the shop's delivery limit: delivery is free from there.
        RecyclerView rows = cart.findViewById(R.id.recyclerviewCart);
        // Five taps take sparkling water from 1 to 6, and the tap below takes the 5 l bottle from
        // 1 to 2.
        for (int i = 0; i < 5; i++) {
            row(rows, "Sparkling water 330 ml").findViewById(R.id.imgIncrease).performClick();
        }
        row(rows, "Still water 5 l").findViewById(R.id.imgIncrease).performClick();
        // At 200.00, delivery shows 0.00 and tax 30.00, so the total is 230.00.
        assertTotals(cart, "200.00", "0.00", "30.00", "0.00", "230.00");
        // One bottle fewer drops products to 176.50, under the limit, and the 15.00 delivery comes
        // back.
        row(rows, "Still water 5 l").findViewById(R.id.imgDecrease).performClick();
        assertEquals("15.00 " + cart.getString(R.string.SAR), text(cart, R.id.txtDelivery));
    }

    @Test
    public void cashOrderChecksWayAddressAndMinimumThenCompletesAndGoesHome() throws Exception {
        Activity home = home(true);
        CartActivity cart = openCart(home, "Still water 200 ml");
        // Confirm checks in order: payment method, then address, then minimum order. Each failure
        // shows its toast.
        tap(cart, R.id.btnConfirm);
        assertEquals(cart.getString(R.string.choosePaymentMethod), ShadowToast.getTextOfLatestToast());
        tap(cart, R.id.radioCOD);
        tap(cart, R.id.btnConfirm);
        assertEquals(cart.getString(R.string.address_required), ShadowToast.getTextOfLatestToast());
        // dy 0 taps the map's centre.
        pickOnMap(cart, R.id.tvSelectAddress, 0);
        tap(cart, R.id.btnConfirm);
        // The minimum check waits on a reply, so the test waits for the toast instead of asserting
        // at once.
        AppHost.idleUntil(() -> cart.getString(R.string.cart_must_more_than_limit).equals(ShadowToast.getTextOfLatestToast()));

        // A second 18.00 bottle lifts the cart to 36.00, past the minimum that 18.00 failed.
        row(cart.findViewById(R.id.recyclerviewCart), "Still water 200 ml").findViewById(R.id.imgIncrease).performClick();
        tap(cart, R.id.btnConfirm);
        // The map's intent is still in the started list: wait for the order's screen on top of it.
        AppHost.idleUntil(() -> CartCompeleteActivity.class.getName().equals(shadowOf(cart).peekNextStartedActivity().getComponent().getClassName()));
        Intent done = shadowOf(cart).getNextStartedActivity();
        // The order id from the intent is looked up on the server with the signed-in token, to
        // show the order was stored with cash on delivery.
        int order = done.getIntExtra("orderID", 0);
        assertEquals("on_delivery", ApiUtils.getCartNetwork().getOrderDetails(bearer(), "en", order).execute().body().getData().getPaymentMethod());
        Activity complete = Robolectric.buildActivity(CartCompeleteActivity.class, done).setup().get();
        assertTrue(text(complete, R.id.txtOrderID).endsWith(" " + order));
        // Three seconds of main-looper time let the complete screen's delayed step run: it starts
        // HomeActivity and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        assertTrue(complete.isFinishing());
        // A placed order empties the cart, so reopening it gives zero rows and the empty view.
        assertEquals(View.VISIBLE, reopenCart(home, 0).findViewById(R.id.relativeEmpty).getVisibility());
    }

    @Test
    public void guestCartSendsOrderCouponAndAddressToSignInAndShowsTheReturnPolicy() throws Exception {
        // No sign-in and no products, so the cart opens with zero rows.
        CartActivity cart = openCart(home(false));
        // Each control is tapped in turn. getNextStartedActivity consumes the intent, so each
        // check sees only its own tap's intent.
        for (int control : new int[]{R.id.btnConfirm, R.id.btnCoupon, R.id.tvSelectAddress}) {
            tap(cart, control);
            assertEquals(NotLoginActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        }
        tap(cart, R.id.txtReturnPolicy);
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(ReturnActivity.class.getName(), intent.getComponent().getClassName());
        // The policy screen is built from the started intent and must show the policy text.
        Activity policy = Robolectric.buildActivity(ReturnActivity.class, intent).setup().get();
        assertTrue(text(policy, R.id.txtReturnPolicy).startsWith("Unopened items can be returned within 7 days"));
    }

    @Test
    public void cashScreenOpensItsLayout() {
        // Built with no extras; the check looks for the cash-info string among every text in the
        // window.
        Activity cash = Robolectric.buildActivity(CartCashActivity.class).setup().get();
        assertTrue(AppHost.texts(cash.getWindow().getDecorView()).contains(cash.getString(R.string.lay_cash_info)));
    }

    /** HomeActivity from the launcher, once its products and the shop's settings are shown. */
    static Activity home(boolean signedIn) throws Exception {
        if (signedIn) {
            AppHost.signIn();
        }
        Activity home = AppHost.launch().get();
        View root = home.getWindow().getDecorView();
        // Waits for both a category name and a product name, since the category list and the
        // product grid fill separately and later taps need the grid.
        AppHost.idleUntil(() -> AppHost.texts(root).contains("Juices") && AppHost.texts(root).contains("Mineral water 500 ml"));
        return home;
    }

    /** Adds one of each product with its row's plus on the home grid, then opens the cart from the toolbar. */
    static CartActivity openCart(Activity home, String... products) throws Exception {
        RecyclerView grid = home.findViewById(R.id.recyclerviewProduct);
        for (String product : products) {
            // scrollBy is relative, so only the 5 l bottle scrolls, by 1000 px; every other
            // product scrolls by 0.
            grid.scrollBy(0, product.equals("Still water 5 l") ? 1000 : 0); // the third row of the first page
            row(grid, product).findViewById(R.id.imgIncrease).performClick();
        }
        TextView badge = home.findViewById(R.id.txtCartCount);
        // Each product is added once with quantity 1, so the badge reaching products.length means
        // every add has reached the cart.
        AppHost.idleUntil(() -> badge.getText().toString().equals(String.valueOf(products.length)));
        return reopenCart(home, products.length);
    }

    /** Opens the cart from HomeActivity's cart button and waits for its rows and totals. */
    static CartActivity reopenCart(Activity home, int rowCount) throws Exception {
        home.findViewById(R.id.btnCart).performClick();
        // Clicking only records the intent; the cart activity is built and set up from that
        // recorded intent.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = cart.findViewById(R.id.recyclerviewCart);
        // An empty cart is ready when its empty view shows; otherwise it is ready when the sum
        // total has text, because rows can appear before the totals.
        AppHost.idleUntil(() -> rows.getChildCount() == rowCount
                && (rowCount == 0 ? cart.findViewById(R.id.relativeEmpty).getVisibility() == View.VISIBLE : text(cart, R.id.txtSumTotal).length() > 0));
        return cart;
    }

    /**
     * Opens MapsActivity from the control, taps its map dy pixels from the centre, confirms and
     * hands the result back to the opener; returns that result.
     */
    static Intent pickOnMap(Activity opener, int control, int dy) throws Exception {
        tap(opener, control);
        // MapsActivity is started for a result, so its request comes from the for-result queue;
        // that same intent later routes the result back.
        ShadowActivity.IntentForResult request = shadowOf(opener).getNextStartedActivityForResult();
        assertEquals(MapsActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity maps = Robolectric.buildActivity(MapsActivity.class, request.intent).setup().get();
        View map = maps.findViewById(R.id.mapView);
        AppHost.idleUntil(() -> text(maps, R.id.txtAddress).length() > 0);
        // A down and an up at the same point and the same time make a tap, not a drag.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f + dy;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        tap(maps, R.id.btnConfirm);
        assertTrue(maps.isFinishing());
        Intent result = shadowOf(maps).getResultIntent();
        // The result is handed to the opener with the maps screen's own result code, and the idle
        // runs the opener's handling of it.
        shadowOf(opener).receiveResult(request.intent, shadowOf(maps).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    static String bearer() {
        // Works only after a sign-in: the token comes from the stored user data, prefixed with the
        // app's bearer tag.
        return Constants.BearerTag + SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getUserData().getToken();
    }

    static void assertTotals(Activity cart, String products, String delivery, String tax, String discount, String total) {
        // Each amount is compared with a space and the currency string appended.
        String sar = " " + cart.getString(R.string.SAR);
        assertEquals(products + sar, text(cart, R.id.txtTotalProducts));
        assertEquals(delivery + sar, text(cart, R.id.txtDelivery));
        assertEquals(tax + sar, text(cart, R.id.txtTax));
        assertEquals(discount + sar, text(cart, R.id.txtDiscount));
        assertEquals(total + sar, text(cart, R.id.txtSumTotal));
    }

    /** A tap on a view bound with a debouncing listener, then an idle so the next tap counts. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, String title) {
        // Only rows that are laid out are searched, and the first match wins; an off-screen
        // product must be scrolled into view first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " is not shown");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
