/*
 * Robolectric tests of the quantity rules on the home grid, offers, category grid, quantity dialog
 * and product details. Every change is followed by awaitCount(app, n), where n is the sum of all
 * quantities in the cart, e.g. two taps on one row and one on another give 3. The row helpers come
 * from CatalogueTest, and quantity and openDialog read or open a row's quantity control. Each test
 * starts the app from AppHost and resets AppHost afterwards.
 */
package com.bravador.rafcouser;

import static com.bravador.rafcouser.CatalogueTest.awaitCount;
import static com.bravador.rafcouser.CatalogueTest.click;
import static com.bravador.rafcouser.CatalogueTest.list;
import static com.bravador.rafcouser.CatalogueTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The quantity rules: row steppers, the quantity dialog, details' add to cart, the cart count. */
@RunWith(RobolectricTestRunner.class)
public class QuantityTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, so the cart state of one test does not carry into the next.
        AppHost.reset();
    }

    /**
     * Reads the quantity a row shows, as text such as "2".
     */
    private static String quantity(View row) {
        return ((TextView) row.findViewById(R.id.txtQuantity)).getText().toString();
    }

    /**
     * Tapping a row's quantity opens the quantity dialog, returned as the latest alert dialog.
     */
    private static AlertDialog openDialog(View row) {
        click(row.findViewById(R.id.txtQuantity));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void homeRowSteppersAndQuantityDialogDriveTheCartAndItsCount() throws Exception {
        Activity app = AppHost.launch().get();
        RecyclerView grid = list(app, R.id.recyclerviewProduct);
        View first = row(grid, "Still water 330 ml");
        View second = row(grid, "Still water 200 ml");
        click(first.findViewById(R.id.imgIncrease));
        click(first.findViewById(R.id.imgIncrease));
        click(second.findViewById(R.id.imgIncrease));
        awaitCount(app, 3);
        assertEquals("2", quantity(first));
        // A new start shows the cart's quantities on the grid; the taps go on there.
        app = AppHost.launch().get();
        grid = list(app, R.id.recyclerviewProduct);
        // Gives the grid a second of main-looper time to show the quantities restored from the
        // cart.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        first = row(grid, "Still water 330 ml");
        second = row(grid, "Still water 200 ml");
        assertEquals("2", quantity(first));

        // Minus to 0 takes the cart's last row out; minus at 0 does nothing.
        click(second.findViewById(R.id.imgDecrease));
        // The count falls from 3 to 2 as the 200 ml row leaves.
        awaitCount(app, 2);
        click(second.findViewById(R.id.imgDecrease));
        assertEquals("0", quantity(second));

        // The dialog starts from the row's quantity; minus refuses below 1; an emptied field
        // counts as 0; a typed amount replaces the row's quantity.
        AlertDialog dialog = openDialog(first);
        TextView amount = dialog.findViewById(R.id.amount);
        assertEquals("2", amount.getText().toString());
        click(dialog.findViewById(R.id.decrease));
        click(dialog.findViewById(R.id.decrease));
        // The second minus would go from 1 to 0, so it is refused with the not_allow toast.
        assertEquals(app.getString(R.string.not_allow), ShadowToast.getTextOfLatestToast());
        assertEquals("1", amount.getText().toString());
        amount.setText("");
        // From an emptied field, plus counts from 0 and shows 1.
        click(dialog.findViewById(R.id.increase));
        assertEquals("1", amount.getText().toString());
        amount.setText("5");
        click(dialog.findViewById(R.id.addToCart));
        assertFalse(dialog.isShowing());
        // The typed 5 replaces the row's 2 rather than adding to it, so the count is 5.
        awaitCount(app, 5);
        assertEquals("5", quantity(first));

        // An empty amount is told off and taken as 0, which takes the row out of the cart.
        dialog = openDialog(first);
        ((TextView) dialog.findViewById(R.id.amount)).setText("");
        click(dialog.findViewById(R.id.addToCart));
        // The ser_defult_value toast is shown and the row drops to 0, emptying the cart.
        assertEquals(app.getString(R.string.ser_defult_value), ShadowToast.getTextOfLatestToast());
        awaitCount(app, 0);
        assertEquals("0", quantity(first));
    }

    @Test
    public void offerAndCategoryRowsAtZeroLeaveTheCart() throws Exception {
        Activity app = AppHost.launch().get();
        // Switches to the offers tab, whose list reuses the recyclerviewProduct id.
        click(app.findViewById(R.id.bottomNavigation).findViewById(R.id.offersFragment));
        RecyclerView offers = list(app, R.id.recyclerviewProduct);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(row(offers, "Water week bundle").findViewById(R.id.imgIncrease));
        click(row(offers, "Breakfast box").findViewById(R.id.imgIncrease));
        awaitCount(app, 2);
        click(row(offers, "Breakfast box").findViewById(R.id.imgDecrease));
        // Minus on the box at 1 takes it out, leaving the bundle's 1.
        awaitCount(app, 1);
        AlertDialog dialog = openDialog(row(offers, "Water week bundle"));
        TextView amount = dialog.findViewById(R.id.amount);
        amount.setText(""); // as focus leaves it: minus counts from 0 and refuses
        click(dialog.findViewById(R.id.decrease));
        assertEquals(app.getString(R.string.not_allow), ShadowToast.getTextOfLatestToast());
        amount.setText("4");
        click(dialog.findViewById(R.id.addToCart));
        // The bundle becomes 4, so the count is 4.
        awaitCount(app, 4);

        click(app.findViewById(R.id.bottomNavigation).findViewById(R.id.homeFragment));
        // Waits until the home screen shows its three categories before tapping one.
        AppHost.idleUntil(() -> ((RecyclerView) app.findViewById(R.id.recyclerviewCategory)).getChildCount() == 3);
        click(row(app.findViewById(R.id.recyclerviewCategory), "Water").findViewById(R.id.txtName));
        RecyclerView grid = list(app, R.id.recyclerviewProduct);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(row(grid, "Still water 330 ml").findViewById(R.id.imgIncrease));
        click(row(grid, "Still water 200 ml").findViewById(R.id.imgIncrease));
        // 4 from the bundle plus 1 and 1 from the two water rows gives 6.
        awaitCount(app, 6);
        click(row(grid, "Still water 330 ml").findViewById(R.id.imgDecrease));
        // The 330 ml row at 0 leaves the cart, so the count is 5.
        awaitCount(app, 5);
    }

    @Test
    public void detailsRefuseEmptyAndZeroAndStoreATypedNumber() throws Exception {
        Activity app = AppHost.launch().get();
        // Tapping the row opens the product details, whose amount starts at 1.
        click(row(list(app, R.id.recyclerviewProduct), "Still water 200 ml"));
        TextView amount = app.findViewById(R.id.amount);
        click(app.findViewById(R.id.decrease));
        assertEquals(app.getString(R.string.not_allow), ShadowToast.getTextOfLatestToast());
        assertEquals("1", amount.getText().toString());

        amount.setText("");
        click(app.findViewById(R.id.btnAddToCart));
        assertEquals(app.getString(R.string.ser_defult_value), ShadowToast.getTextOfLatestToast());
        // The empty field is rewritten as 0 after the ser_defult_value toast.
        assertEquals("0", amount.getText().toString());
        click(app.findViewById(R.id.btnAddToCart));
        // Adding at 0 is refused with not_allow, and nothing reaches the cart.
        assertEquals(app.getString(R.string.not_allow), ShadowToast.getTextOfLatestToast());

        amount.setText("3");
        click(app.findViewById(R.id.btnAddToCart));
        assertEquals(app.getString(R.string.product_added_successfully), ShadowToast.getTextOfLatestToast());
        // The typed 3 is stored as this row's quantity, giving a count of 3.
        awaitCount(app, 3);
    }
}
