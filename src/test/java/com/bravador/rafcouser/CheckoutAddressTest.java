/*
 * Robolectric tests that drive the cart, the payment-way chooser, the card form and the address
 * screens as real activities, using the helpers shared from CartTest. The tests capture each
 * started intent with shadowOf(...).getNextStartedActivity or getNextStartedActivityForResult and
 * build the next screen from it. They then hand that screen's result back to its opener with
 * receiveResult. Asynchronous work is awaited through AppHost.idleUntil conditions. Tests that
 * create addresses or orders on the server remove or cancel them before they end.
 */
package com.bravador.rafcouser;

import static com.bravador.rafcouser.CartTest.bearer;
import static com.bravador.rafcouser.CartTest.home;
import static com.bravador.rafcouser.CartTest.openCart;
import static com.bravador.rafcouser.CartTest.pickOnMap;
import static com.bravador.rafcouser.CartTest.reopenCart;
import static com.bravador.rafcouser.CartTest.row;
import static com.bravador.rafcouser.CartTest.tap;
import static com.bravador.rafcouser.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.AddressData.AddressData;
import com.bravador.rafcouser.Models.CartResponsePackage.Data;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.CartPackages.CartChoosePaymentPackage.CartChoosePaymentActivity;
import com.bravador.rafcouser.UI_Package.CartPackages.CartCompeletePackage.CartCompeleteActivity;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPackage.CartActivity;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPaymentOnlinePackage.CartPaymentOnlineActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage.AddressAddActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.CartAddressPackage.CartAddressActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MorePackage.MoreActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PaymentDetailsClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Payment from the cart and the user's addresses. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressTest {

    /**
     * JUnit runs this after each test, a failing one included, so AppHost.reset is never skipped.
     */
    @After
    public void tearDown() throws Exception {
        AppHost.reset();
    }

    @Test
    public void onlinePaymentListsTheSdkMethodsAndOrdersUnpaid() throws Exception {
        // A home screen, then a cart holding two products, then a delivery point picked on the map
        // through CartTest's helpers.
        Activity home = home(true);
        CartActivity cart = openCart(home, "Still water 200 ml", "Mineral water 500 ml");
        pickOnMap(cart, R.id.tvSelectAddress, 0);
        RecyclerView methods = cart.findViewById(R.id.rvPaymentMethods);
        // Three laid-out rows means the list offers exactly three payment methods.
        assertEquals(3, methods.getChildCount());
        // Cash on delivery is checked first so the next assertion shows that picking a list row
        // unchecks it, even though the two controls sit in different views.
        tap(cart, R.id.radioCOD);
        // The row is found by its visible label text, and its own radio button is clicked.
        row(methods, "فيزا / ماستركارد").findViewById(R.id.radioPayment).performClick();
        assertFalse(((RadioButton) cart.findViewById(R.id.radioCOD)).isChecked());

        // Confirming runs only the method chosen in the list, not cash on delivery.
        tap(cart, R.id.btnConfirm);
        // The chosen method is executed alone; the SDK stand-in ends it unpaid and the user is told.
        AppHost.idleUntil(() -> cart.getString(R.string.order_payment_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one matching failure line in the log shows that the payment ran once and was not
        // retried.
        assertEquals(1, sdkFailures());
        // The order is still recorded, with the electronic method, even though its payment failed.
        assertEquals("electronic", newestOrder().getPaymentMethod());
        // Reopening the cart shows its empty state, so the cart was cleared even though the
        // payment was not completed.
        assertEquals(View.VISIBLE, reopenCart(home, 0).findViewById(R.id.relativeEmpty).getVisibility());
    }

    @Test
    public void choosePaymentWayChecksTheCardFieldsInOrderAndTheWalletCoversTheTotal() throws Exception {
        // Three products are added this time; the third is the one later raised above the wallet
        // balance.
        CartActivity cart = openCart(home(true), "Still water 200 ml", "Mineral water 500 ml", "Sparkling water 330 ml");
        pickOnMap(cart, R.id.tvSelectAddress, 0);

        // Card: the five fields are required one after another.
        Activity chooser = openChooser(cart);
        // Picking card payment starts the card form for a result, and the test builds that form
        // from the captured request.
        chooser.findViewById(R.id.radioVisa).performClick();
        ShadowActivity.IntentForResult cardRequest = shadowOf(chooser).getNextStartedActivityForResult();
        Activity card = Robolectric.buildActivity(CartPaymentOnlineActivity.class, cardRequest.intent).setup().get();
        // The field ids are listed in the order the form checks them; the loop below depends on
        // this order.
        int[] fields = {R.id.edtNumber, R.id.edtMonth, R.id.edtYear, R.id.edtCVV, R.id.edtName};
        // On pass i, fields 0 to i-1 are filled. Pressing confirm must flag field i and leave
        // field i+1 unflagged, which shows that checking stops at the first empty field. For
        // example, on pass 0 the number field has the error and the month field has none.
        for (int i = 0; i < fields.length; i++) {
            card.findViewById(R.id.btnConfirm).performClick();
            EditText field = card.findViewById(fields[i]);
            assertEquals(card.getString(R.string.required_field), field.getError());
            if (i + 1 < fields.length) {
                assertNull(((EditText) card.findViewById(fields[i + 1])).getError());
            }
            // Fills field i with the value at the same index, so the next pass moves on to the
            // following field.
            field.setText(new String[]{"4111111111111111", "12", "30", "123", "Sara Ahmed"}[i]);
        }
        // With all five fields filled, this press gets past the checks and sets the form's result.
        card.findViewById(R.id.btnConfirm).performClick();
        // Hands the card form's result code and intent back to the chooser, as returning from the
        // form would.
        shadowOf(chooser).receiveResult(cardRequest.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // After the card form's result, the chooser hands back the electronic payment way.
        assertEquals("electronic", chosenWay(chooser));

        // Wallet: the cart orders only when the wallet points cover the total.
        chooser = openChooser(cart);
        chooser.findViewById(R.id.radioWallet).performClick();
        assertEquals("wallet", chosenWay(chooser));
        // The chooser's own intent is used as the request, so the cart receives the wallet choice
        // as its result.
        shadowOf(cart).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        RecyclerView rows = cart.findViewById(R.id.recyclerviewCart);
        // Nineteen taps on the increase icon raise the sparkling water quantity, pushing the total
        // past the wallet balance.
        for (int i = 0; i < 19; i++) {
            row(rows, "Sparkling water 330 ml").findViewById(R.id.imgIncrease).performClick();
        }
        tap(cart, R.id.btnConfirm); // 537.00 and more: above the seed user's 500 points
        // The wallet_no toast shows that the cart refused the order because the points do not
        // cover the total.
        AppHost.idleUntil(() -> cart.getString(R.string.wallet_no).equals(ShadowToast.getTextOfLatestToast()));
        // The newest order id is saved so that a new order can later be recognised by a changed
        // id.
        int before = newestOrder().getId();
        // Deleting the raised row brings the total back under the wallet balance.
        row(rows, "Sparkling water 330 ml").findViewById(R.id.imgDelete).performClick();
        tap(cart, R.id.btnConfirm);
        // Waits until the server lists a newer order than the one saved before.
        AppHost.idleUntil(() -> newestOrder().getId() != before);
        Data order = newestOrder();
        assertEquals("wallet", order.getPaymentMethod());
        // The wallet paid: the order's screen opens and no online payment runs.
        AppHost.idleUntil(() -> CartCompeleteActivity.class.getName().equals(shadowOf(cart).peekNextStartedActivity().getComponent().getClassName()));
        // No CartActivity log line starts with "Error:", so no payment attempt failed during the
        // wallet order.
        assertTrue(ShadowLog.getLogsForTag("CartActivity").stream().noneMatch(l -> l.msg.startsWith("Error:")));
        // Only the two remaining products are priced, at 27.0 in all.
        assertEquals(27.0, order.getProductsPrice(), 0);
        ApiUtils.getCartNetwork().cancelOrder(bearer(), "en", order.getId(), "cancelled").execute(); // gives the points back
    }

    @Test
    public void myAddressesListsTheUsersAddressesAndDeletesOne() throws Exception {
        // The address is created through the API rather than the UI, so the user must be signed in
        // first to get a bearer token.
        AppHost.signIn();
        // The nanoTime suffix makes the address text unique, so its row can be found by text and
        // removed without touching other addresses.
        String text = "Olaya Street " + System.nanoTime();
        ApiUtils.getAddressNetwork().newAddress(bearer(), "en", text, 24.69, 46.68).execute();
        // The list is opened after the address exists on the server, so the first load already
        // includes it.
        Activity more = myAddresses(home(true));
        RecyclerView list = more.findViewById(R.id.recyclerview);
        AppHost.idleUntil(() -> AppHost.texts(list).contains(text));
        // The signed-in user's existing address is listed alongside the new one.
        assertTrue(AppHost.texts(list).contains("King Fahd Road, Riyadh"));
        // The header still shows the no-address string, because creating an address on the server
        // does not make it primary.
        assertEquals(more.getString(R.string.no_address), text(more, R.id.txtMyAddress));

        // The edit icon starts AddressAddActivity with the row's AddressData passed as the
        // Serializable extra addressItem.
        row(list, text).findViewById(R.id.imgEdit).performClick();
        Intent edit = shadowOf(more).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(text, ((AddressData) edit.getSerializableExtra("addressItem")).getAddress());

        // Deleting removes the row only after the server replies, which is why the test waits for
        // the text to disappear.
        row(list, text).findViewById(R.id.imgDelete).performClick();
        AppHost.idleUntil(() -> !AppHost.texts(list).contains(text));
        assertEquals("The address was deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAddressRequiresTextTakesTheMapPointAndBecomesPrimary() throws Exception {
        // The add link starts AddressAddActivity for a result with the boolean extra toNew set.
        Activity more = myAddresses(home(true));
        tap(more, R.id.txtAddAddressFragment);
        ShadowActivity.IntentForResult request = shadowOf(more).getNextStartedActivityForResult();
        assertTrue(request.intent.getBooleanExtra("toNew", false));
        Activity add = Robolectric.buildActivity(AddressAddActivity.class, request.intent).setup().get();
        // Saving with the text field empty puts the required-field error on it.
        tap(add, R.id.btnSave);
        assertEquals(add.getString(R.string.required_field), ((EditText) add.findViewById(R.id.edtAddress)).getError());

        // The map pick returns an intent whose address extra is shown in txtMap and whose lat
        // extra is checked below.
        Intent point = pickOnMap(add, R.id.txtMap, -250);
        assertEquals(point.getStringExtra("address"), text(add, R.id.txtMap));
        ((EditText) add.findViewById(R.id.edtAddress)).setText("Villa 12, Al Nakheel");
        tap(add, R.id.btnSave);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Saving stores the address as primary in PrimaryAddressClass right away, before any
        // result reaches the opener.
        assertEquals("Villa 12, Al Nakheel", PrimaryAddressClass.getMyAddressObject().getAddressText());
        // The map latitude is cast to float before the comparison, so only float precision has to
        // match.
        assertEquals((float) point.getDoubleExtra("lat", 0), PrimaryAddressClass.getMyAddressObject().getAddressLat(), 0);

        // Passing the result back to MoreActivity makes its header show the new primary address.
        shadowOf(more).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("Villa 12, Al Nakheel", text(more, R.id.txtMyAddress));
    }

    @Test
    public void chooseAddressChecksTheStoredPrimaryOneAndAddsANewOne() throws Exception {
        AppHost.signIn();
        String text = "Tahlia Street " + System.nanoTime();
        ApiUtils.getAddressNetwork().newAddress(bearer(), "en", text, 24.69, 46.68).execute();
        // home(true) runs again after the address was created, so the stored user has both
        // addresses.
        Activity more = myAddresses(home(true)); // signed in again: the stored user has both addresses

        Activity chooser = openAddressChooser(more);
        RecyclerView list = chooser.findViewById(R.id.recyclerviewAddress);
        // No stored primary address matches the existing address yet, so its radio starts
        // unchecked.
        assertFalse(radio(list, "King Fahd Road, Riyadh").isChecked());
        radio(list, text).performClick();
        // The check appears only after the click's work has run, so the test waits for it rather
        // than asserting at once.
        AppHost.idleUntil(() -> radio(list, text).isChecked());
        // Confirming finishes the chooser and stores the picked text as the primary address.
        tap(chooser, R.id.txtConfirm);
        assertTrue(chooser.isFinishing());
        assertEquals(text, PrimaryAddressClass.getMyAddress());
        // Returning the chooser's result updates MoreActivity's header to the picked address.
        shadowOf(more).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(text, text(more, R.id.txtMyAddress));

        chooser = openAddressChooser(more);
        RecyclerView again = chooser.findViewById(R.id.recyclerviewAddress);
        // On reopening, the radio checked is the one that matches the stored primary address.
        assertTrue(radio(again, text).isChecked());
        assertFalse(radio(again, "King Fahd Road, Riyadh").isChecked());
        // A row recycled from the other address checks the stored one without choosing anew.
        CatalogueTest.recycled(again, "King Fahd Road, Riyadh", text);
        // An always-true condition, so the call waits only for queued work, letting the recycled
        // row rebind before the radios are read.
        AppHost.idleUntil(() -> true);
        assertTrue(radio(again, text).isChecked());
        assertFalse(radio(again, "King Fahd Road, Riyadh").isChecked());

        // Adding a new address from the chooser starts the add screen for a result, just as the
        // my-addresses screen does.
        tap(chooser, R.id.txtAddNewAddress);
        ShadowActivity.IntentForResult request = shadowOf(chooser).getNextStartedActivityForResult();
        Activity add = Robolectric.buildActivity(AddressAddActivity.class, request.intent).setup().get();
        ((EditText) add.findViewById(R.id.edtAddress)).setText("Office, King Abdullah Road");
        tap(add, R.id.btnSave);
        shadowOf(chooser).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Saving the new address makes it primary even though it was added from the chooser.
        assertEquals("Office, King Abdullah Road", PrimaryAddressClass.getMyAddress());
        AppHost.idleUntil(() -> AppHost.texts(again).contains(text)); // the list is shown again

        // Cleanup deletes every server address whose text equals this test's unique text.
        for (AddressData a : ApiUtils.getAddressNetwork().getUserAddress(bearer()).execute().body().getData()) {
            if (a.getAddress().equals(text)) {
                ApiUtils.getAddressNetwork().deleteAddress(bearer(), "en", a.getId()).execute();
            }
        }
    }

    /** My addresses: HomeActivity's options menu opens MoreActivity on its my-address route. */
    private static Activity myAddresses(Activity home) throws Exception {
        // clickMenuItem returns whether the item was handled, so a false result means the menu has
        // no my-addresses entry.
        assertTrue(shadowOf(home).clickMenuItem(R.id.menuMyAddress));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        Activity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // The list view exists only once the screen's content is in place, so the helper waits for
        // it before returning.
        AppHost.idleUntil(() -> more.findViewById(R.id.recyclerview) != null);
        return more;
    }

    /**
     * Taps change-address on the my-addresses screen and builds the CartAddressActivity it starts
     * for a result.
     */
    private static Activity openAddressChooser(Activity more) {
        tap(more, R.id.txtChangeAddress);
        Intent intent = shadowOf(more).getNextStartedActivityForResult().intent;
        assertEquals(CartAddressActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CartAddressActivity.class, intent).setup().get();
    }

    private static Activity openChooser(CartActivity cart) {
        tap(cart, R.id.txtChoosePayment);
        ShadowActivity.IntentForResult request = shadowOf(cart).getNextStartedActivityForResult();
        // The cart must start the chooser with request code Constants.PAYMENTWAY.
        assertEquals(Constants.PAYMENTWAY, request.requestCode);
        return Robolectric.buildActivity(CartChoosePaymentActivity.class, request.intent).setup().get();
    }

    /** Confirms the payment-way screen and reads the way it hands back. */
    private static String chosenWay(Activity chooser) {
        tap(chooser, R.id.btnConfirm);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The way comes from the PaymentDetailsClass stored as the Serializable extra
        // PaymentDetails.
        return ((PaymentDetailsClass) shadowOf(chooser).getResultIntent().getSerializableExtra("PaymentDetails")).getPaymentWay();
    }

    private static RadioButton radio(RecyclerView list, String address) {
        return row(list, address).findViewById(R.id.radio);
    }

    private static long sdkFailures() {
        // Counts only CartActivity log lines equal to this exact message, so a second failed
        // attempt would make the count 2.
        return ShadowLog.getLogsForTag("CartActivity").stream()
                .filter(l -> l.msg.equals("Error: \"PAYMENT_TRANSACTION_FAILED_ERROR\"")).count();
    }

    private static Data newestOrder() {
        try {
            // Takes the first order on page 1 of the user's orders, which the orders list shows as
            // the newest, and then fetches its details.
            int id = ApiUtils.getCartNetwork().userOrder(bearer(), "en", 1).execute().body().getData().getOrders().get(0).getId();
            return ApiUtils.getCartNetwork().getOrderDetails(bearer(), "en", id).execute().body().getData();
        } catch (IOException e) {
            // The IOException is rethrown unchecked so that this helper can be called inside
            // idleUntil conditions.
            throw new UncheckedIOException(e);
        }
    }
}
