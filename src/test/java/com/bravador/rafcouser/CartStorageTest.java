/*
 * Checks HelperDatabaseConverter's cart storage through RecordingCartView, whose callbacks each
 * fill one of four AtomicReferences. The converter does its database work off the main thread and
 * calls back through the main looper. The helpers idle that looper until a reference fills, then
 * take the value and clear it, so the next call waits for a fresh result. AppHost.reset closes the
 * Room database singleton and clears the cart list, badge and login flag after each test.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.bravador.rafcouser.Models.CouponResponse.Data;
import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPackage.CartView;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.HelperDatabaseConverter;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cart's storage job: HelperDatabaseConverter queues each call as a HelperAsyncTask on the
 * Room database and reports results to a CartView (or, without one, to the cart list and badge).
 */
@RunWith(RobolectricTestRunner.class)
public class CartStorageTest {

    /**
     * Null means no callback yet. await sets each one back to null after reading it.
     */
    private final AtomicReference<List<ProductTable>> rows = new AtomicReference<>();
    private final AtomicReference<Double> sum = new AtomicReference<>();
    private final AtomicReference<Integer> quantity = new AtomicReference<>();
    private final AtomicReference<Boolean> cleared = new AtomicReference<>();

    private Application app;
    private HelperDatabaseConverter converter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This converter reports to the recording view; the test builds a second one without a
        // view for the badge path.
        converter = new HelperDatabaseConverter(app, new RecordingCartView());
    }

    @After
    public void tearDown() throws Exception {
        AppHost.reset();
    }

    @Test
    public void insertReplaceStoresAndReplacesAndSumsReachTheirCallbacks() {
        // Every field of the stored row is copied from the product. The discount price 10.0, flag
        // 1, image, size and max quantity come from product().
        converter.insertReplace(product(1, "Shoes", 12.5), 2);
        List<ProductTable> stored = retrieve();
        assertEquals(1, stored.size());
        ProductTable row = stored.get(0);
        assertEquals(1, row.productID);
        assertEquals("Shoes", row.ProductName);
        assertEquals(2, row.ProductQuantity);
        assertEquals(12.5, row.ProductPrice, 0);
        assertEquals(10.0, row.ProductPriceDiscount, 0);
        assertEquals(1, row.ProductHasDiscount);
        assertEquals("shoes.png", row.ProductImage);
        assertEquals("XL", row.ProductSize);
        assertEquals(9, row.ProductMaxQty);

        // Same product again: its row is replaced (quantity set, not added), no second row.
        converter.insertReplace(row, 5);
        converter.insertReplace(product(2, "Hat", 4), 1);
        stored = retrieve();
        assertEquals(2, stored.size());
        assertEquals(5, find(stored, 1).ProductQuantity);

        // SUM(ProductPrice) adds each row's unit price once (the DAO's own query).
        converter.getSum();
        // 12.5 + 4 = 16.5: the quantities 5 and 1 do not weight the prices.
        assertEquals(16.5, await(sum), 0);
        converter.getSumQuantityCart();
        // 5 + 1 = 6, the summed quantities of both rows.
        assertEquals(6, (int) await(quantity));

        // Without a view: the total goes to the registered badge, the rows to the cart list.
        TextView badge = new TextView(app);
        // The badge is a static registration that outlives this test, and reset clears it.
        ParentClass.setCartCountView(badge);
        HelperDatabaseConverter noView = new HelperDatabaseConverter(app);
        noView.getSumQuantity();
        noView.retrieveProduct();
        // Both results land together: the badge shows the quantity total "6", and the static cart
        // list gets both rows.
        waitFor(() -> "6".contentEquals(badge.getText()) && Constants.productCartList.size() == 2);
    }

    @Test
    public void deleteRemovesOneRowAndDeleteAllEmptiesTheCart() {
        converter.insertReplace(product(1, "Shoes", 12.5), 1);
        converter.insertReplace(product(2, "Hat", 4), 3);
        List<ProductTable> stored = retrieve();
        assertEquals(2, stored.size());

        // Deletes by the stored row, and only that row goes; product 2 stays.
        converter.deleteProduct(find(stored, 1));
        stored = retrieve();
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).productID);

        converter.deleteAllProduct();
        // Clearing the whole cart reports through onSuccessfulSubmitCart, recorded as true.
        assertTrue(await(cleared));
        assertTrue(retrieve().isEmpty());
    }

    private List<ProductTable> retrieve() {
        converter.retrieveProduct();
        return await(rows);
    }

    private static Product product(int id, String name, double price) {
        Product product = new Product();
        product.setId(id);
        product.setName(name);
        product.setPrice(price);
        product.setPriceAfterDiscount(10.0);
        product.setHasDiscount(1);
        product.setImage(name.toLowerCase() + ".png");
        product.setSize("XL");
        product.setMaxQty(9);
        return product;
    }

    private static ProductTable find(List<ProductTable> tables, int id) {
        for (ProductTable table : tables) {
            if (table.productID == id) {
                return table;
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** Runs the main looper (where onPostExecute is posted) until the callback filled ref. */
    private static <T> T await(AtomicReference<T> ref) {
        waitFor(() -> ref.get() != null);
        // getAndSet(null) returns the value and empties the reference, so the next await waits for
        // a new callback.
        return ref.getAndSet(null);
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        // Idles the main looper and sleeps 10 ms at a time for up to 10 seconds. Unlike
        // AppHost.idleUntil, it does not move the clock on, and it fails through assertTrue.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the storage task never called back", condition.getAsBoolean());
    }

    /**
     * Only the four callbacks this test reads record anything; every other method is empty.
     */
    private class RecordingCartView implements CartView {
        @Override public void getCartProduct(List<ProductTable> data) { rows.set(data); }
        @Override public void getDefaultSumOfCart(double s) { sum.set(s); }
        @Override public void onCalculateQuantity(int q) { quantity.set(q); }
        @Override public void onSuccessfulSubmitCart() { cleared.set(true); }
        @Override public void changeSumOfCart(double s) { }
        @Override public void onFailureResponse(String failure) { }
        @Override public void onFailureCouponResponse(String failure) { }
        @Override public void onDeleteProduct(ProductTable productTable, int position) { }
        @Override public void onProductQuantityChange(ProductTable productTable, int newQuantity) { }
        @Override public void onSuccessfulCheckDelivery(String delivery) { }
        @Override public void onSuccessfulCheckCoupon(Data data) { }
        @Override public void onSuccessfulWalletInfo(double points) { }
        @Override public void checkData() { }
        @Override public void onDeleteCart(String message, int orderNumber) { }
        @Override public void validCoupon() { }
    }
}
