/*
 * Exercises the screens of HomeActivity's navigation graph: the home tab's categories, paged
 * product grid, sliders and address line; a category's products and subcategories; product and
 * offer details; the offers tab; and HomeProductFragment opened directly. Each test launches the
 * app, waits through list() until a RecyclerView has an adapter and laid-out rows, finds rows by
 * their texts and idles the main looper after every click. drag pulls a list to its end so the
 * next page is requested. recycled rebinds one view holder across several items to check that
 * bound views are reset, and awaitCount follows the cart badge as quantities change.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.CategoryPackage.CategoryData;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeProductFragment;
import com.bravador.rafcouser.UI_Package.NavigationPackages.ProductDetailsPackage.ProductDetailsFragment;
import com.bravador.rafcouser.UI_Package.NavigationPackages.ProductsPackage.ProductsFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The catalogue screens of HomeActivity's graph against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Runs after every test, failed ones included.
     */
    @After
    public void tearDown() throws Exception {
        AppHost.reset();
    }

    /** A finger drag upwards over the list (one move past the touch slop, no fling). */
    static void drag(View list) {
        // The down event sits 10 px above the list's bottom. The move goes 5000 px up within 500
        // ms, and the up comes 4500 ms later at the same spot, so the release speed is close to
        // zero.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - 5000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, y - 5000, 0));
    }

    /** The shown row of the list whose texts include the title. */
    static View row(RecyclerView list, String title) {
        // Only laid-out children are searched, and the first one whose texts include the title is
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        // The error lists every text shown in the list, so a miss shows what was there instead.
        throw new AssertionError("no row " + title + " in " + AppHost.texts(list));
    }

    static void click(View view) {
        view.performClick();
        // Idling runs the click's posted work, navigation included, before the next step reads the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    static Fragment current(Activity app) {
        // The destination on screen is the primary navigation fragment of the nav host's child
        // fragment manager.
        return ((AppCompatActivity) app).getSupportFragmentManager().findFragmentById(R.id.navHostHome)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The activity's shown list with this id, once its first rows are laid out. */
    static RecyclerView list(Activity app, int id) throws InterruptedException {
        // The view is looked up on every pass because navigation can replace it; null, no adapter
        // or no children all keep the wait going.
        AppHost.idleUntil(() -> {
            RecyclerView list = app.findViewById(id);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        return app.findViewById(id);
    }

    static String text(Activity app, int id) {
        return ((TextView) app.findViewById(id)).getText().toString();
    }

    static void awaitCount(Activity app, int count) throws InterruptedException {
        AppHost.idleUntil(() -> text(app, R.id.txtCartCount).equals(String.valueOf(count)));
    }

    static String sar(Activity app, String amount) {
        return amount + " " + app.getString(R.string.SAR);
    }

    /** One new row of the list's adapter, bound to the item showing each text in turn, as recycling binds it. */
    @SuppressWarnings("unchecked")
    static View recycled(RecyclerView list, String... texts) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Two holders are used: probe scans positions from 0 to the first item showing the text,
        // then row is bound to that position, so row keeps whatever the earlier binds left. For
        // texts A then B, row is bound to A's item and then to B's, as a recycled row would be.
        // Every text must be in the adapter.
        RecyclerView.ViewHolder probe = adapter.createViewHolder(list, 0), row = adapter.createViewHolder(list, 0);
        for (String text : texts) {
            int i = 0;
            adapter.bindViewHolder(probe, i);
            while (!AppHost.texts(probe.itemView).contains(text)) {
                adapter.bindViewHolder(probe, ++i);
            }
            adapter.bindViewHolder(row, i);
        }
        return row.itemView;
    }

    /** The row's price shows in its own colour and each of the views is shown. */
    static void assertShown(View row, int... ids) {
        // The price must be orange whatever an earlier bind set on this row.
        assertEquals(row.getResources().getColor(R.color.colorOrange), ((TextView) row.findViewById(R.id.txtPrice)).getCurrentTextColor());
        for (int id : ids) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }
    }

    @Test
    public void homeTabShowsCategoriesPagedGridSlidersAndAddress() throws Exception {
        Activity app = AppHost.launch().get();
        RecyclerView grid = list(app, R.id.recyclerviewProduct);
        // The category list fills on its own reply, so it is waited for apart from the grid.
        AppHost.idleUntil(() -> ((RecyclerView) app.findViewById(R.id.recyclerviewCategory)).getChildCount() == 3);
        assertEquals(Arrays.asList("Water", "Juices", "Dairy"), AppHost.texts(app.findViewById(R.id.recyclerviewCategory)));
        // Two columns, and 6 items on the first page.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        // 8.8 is the price and 11.0 the price before discount, each followed by the currency
        // string.
        assertTrue(AppHost.texts(row(grid, "Still water 330 ml")).containsAll(Arrays.asList(sar(app, "8.8"), sar(app, "11.0"))));
        // No address has been saved, so the address line shows the no-address string.
        assertEquals(app.getString(R.string.no_address), text(app, R.id.txtMyAddress));

        // The news slider cycles (the server sets its slider flag) every 4 s.
        View news = app.findViewById(R.id.newsSlider);
        AppHost.idleUntil(() -> !AppHost.texts(news).isEmpty());
        assertEquals(Arrays.asList("New branch opens in the north district"), AppHost.texts(news));
        // After 4 seconds of looper time, the next news item replaces the first.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("Free delivery weekend"), AppHost.texts(news));

        // Scrolling to the end asks for page 2 of all products; the grid stays where it was, and
        // the next drag asks for page 3 alone.
        drag(grid);
        // Pages hold 6 items, so the first drag brings the count to 12.
        AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 12);
        // A first visible position above 0 shows that appending the page did not send the grid
        // back to its top.
        assertTrue(((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        drag(grid);
        // Page 3 alone adds 6 more, for 18, so earlier pages are not loaded again.
        AppHost.awaitReplies();
        assertEquals(18, grid.getAdapter().getItemCount());
        // A row recycled from a plain product shows a discounted one's labels.
        assertShown(recycled(grid, "Still water 200 ml", "Still water 1.5 l"), R.id.relativeDiscount, R.id.relativeDiscountPhoto);

        // The image slider cycles too: at 8 s its third slide shows, which links product 11.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // A tap on the image slider's child opens the details of the product that its slide links
        // to.
        click(((android.view.ViewGroup) app.findViewById(R.id.imageSlider)).getChildAt(0));
        assertTrue(current(app) instanceof ProductDetailsFragment);
        assertEquals("Fresh orange 2 l", text(app, R.id.tvProductName));
    }

    @Test
    public void categoryOpensItsProductsSubcategoryNarrowsAndScrollLoadsMore() throws Exception {
        Activity app = AppHost.launch().get();
        AppHost.idleUntil(() -> ((RecyclerView) app.findViewById(R.id.recyclerviewCategory)).getChildCount() == 3);
        // The tap goes to the category's name view.
        click(row(app.findViewById(R.id.recyclerviewCategory), "Water").findViewById(R.id.txtName));
        assertTrue(current(app) instanceof ProductsFragment);
        RecyclerView grid = list(app, R.id.recyclerviewProduct);
        assertEquals(Arrays.asList("Small bottles", "Large bottles"), AppHost.texts(app.findViewById(R.id.recyclerviewSubcategory)));
        assertEquals(6, grid.getAdapter().getItemCount());

        drag(grid);
        // The Water category's second page adds 2 products, for 8.
        AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 8);
        assertTrue(((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        click(row(app.findViewById(R.id.recyclerviewSubcategory), "Large bottles"));
        // A subcategory replaces the list instead of appending to it: both the adapter count and
        // the laid-out rows must be 4.
        AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() == 4);
        assertTrue(AppHost.texts(grid).containsAll(Arrays.asList("Still water 1.5 l", "Still water 5 l", "Family bottle 10 l", "Mineral water 1 l")));
    }

    @Test
    public void detailsShowProductAndOfferAndAddToCart() throws Exception {
        Activity app = AppHost.launch().get();
        click(row(list(app, R.id.recyclerviewProduct), "Still water 330 ml"));
        assertTrue(current(app) instanceof ProductDetailsFragment);
        // The discount line below shows 11.0 - 8.8 = 2.2.
        assertEquals(sar(app, "8.8"), text(app, R.id.tvPrice));
        assertEquals(sar(app, "11.0"), text(app, R.id.tvPriceBefore));
        assertEquals(app.getString(R.string.discount) + ": " + sar(app, "2.2"), text(app, R.id.tvDiscount));
        assertEquals("Still water 330 ml. Delivered chilled to your door.", text(app, R.id.tvDetails).trim());
        // A plain product hides the availability line and the list of offer products.
        assertEquals(View.GONE, app.findViewById(R.id.tvAvilableInBryda).getVisibility());
        assertEquals(View.GONE, app.findViewById(R.id.rvProducts).getVisibility());
        assertEquals(2, ((RecyclerView) app.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        // One plus before adding makes the quantity 2, so the badge reaches 2.
        click(app.findViewById(R.id.increase));
        click(app.findViewById(R.id.btnAddToCart));
        awaitCount(app, 2);

        // An offer: its own prices and availability, add to cart, and its products; tapping one
        // opens it as a product.
        click(app.findViewById(R.id.bottomNavigation).findViewById(R.id.offersFragment));
        click(row(list(app, R.id.recyclerviewProduct), "Breakfast box"));
        assertEquals(sar(app, "32.5"), text(app, R.id.tvPrice));
        assertEquals(sar(app, "40.0"), text(app, R.id.tvPriceBefore));
        // 40.0 - 32.5 = 7.5.
        assertEquals(app.getString(R.string.discount) + ": " + sar(app, "7.5"), text(app, R.id.tvDiscount));
        assertEquals("Available in Barida", text(app, R.id.tvAvilableInBryda));
        click(app.findViewById(R.id.btnAddToCart));
        // Adding the offer once takes the badge from 2 to 3.
        awaitCount(app, 3);
        RecyclerView products = list(app, R.id.rvProducts);
        // Each offer product's name is followed by its price, in order.
        assertEquals(Arrays.asList("Orange juice 1 l", sar(app, "5.0"), "Fresh milk 1 l", sar(app, "8.0"),
                "Plain yoghurt 170 g", sar(app, "6.0")), AppHost.texts(products));
        click(row(products, "Fresh milk 1 l"));
        assertEquals("Fresh milk 1 l", text(app, R.id.tvProductName));
        // Opened as a product, the screen hides the offer products list again.
        assertEquals(View.GONE, app.findViewById(R.id.rvProducts).getVisibility());
    }

    @Test
    public void offersTabSteppersUpdateTheCartAndTapOpensDetails() throws Exception {
        Activity app = AppHost.launch().get();
        click(app.findViewById(R.id.bottomNavigation).findViewById(R.id.offersFragment));
        RecyclerView offers = list(app, R.id.recyclerviewProduct);
        assertEquals(3, offers.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View bundle = row(offers, "Water week bundle");
        // The bundle row shows its price, its price before discount and its item count.
        assertTrue(AppHost.texts(bundle).containsAll(Arrays.asList(sar(app, "45.0"), sar(app, "60.0"), "3 items")));
        // A row bound to the juice pack and then to the breakfast box must show the discount
        // labels and the availability line.
        assertShown(recycled(offers, "Juice party pack", "Breakfast box"),
                R.id.relativeDiscount, R.id.relativeDiscountPhoto, R.id.txtAvaible);
        click(bundle.findViewById(R.id.imgIncrease));
        click(bundle.findViewById(R.id.imgIncrease));
        // Two pluses on one offer give a badge of 2.
        awaitCount(app, 2);
        click(row(offers, "Breakfast box"));
        assertTrue(current(app) instanceof ProductDetailsFragment);
        assertEquals("Breakfast box", text(app, R.id.tvProductName));
    }

    @Test
    public void homeProductFragmentShowsItsCategoryAndChangesQuantities() throws Exception {
        Activity app = AppHost.launch().get();
        // Index 1 of the home reply's categories is the juices category, passed whole as the
        // fragment's argument.
        CategoryData juices = ApiUtils.getProductNetwork().homeProduct("en").execute().body().getData().getProducts().get(1);
        // Nothing in the app navigates here: open it as nav_home hosts it, with its "CategoryData".
        Bundle args = new Bundle();
        args.putSerializable("CategoryData", juices);
        Navigation.findNavController(app, R.id.navHostHome).navigate(R.id.homeProductFragment, args);
        ShadowLooper.idleMainLooper();
        assertTrue(current(app) instanceof HomeProductFragment);
        RecyclerView strip = list(app, R.id.recyclerviewProduct);
        // The strip holds all 8 products of that category.
        assertEquals(8, strip.getAdapter().getItemCount());
        assertShown(recycled(strip, "Fresh orange 2 l", "Orange juice 250 ml"), R.id.relativeDiscount, R.id.relativeDiscountPhoto);
        // A row bound from one product to the next must keep the availability line visible.
        assertEquals(View.VISIBLE, recycled(strip, "Fresh orange 2 l", "Orange juice 1 l").findViewById(R.id.txtAvaible).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View orange = row(strip, "Orange juice 250 ml");
        click(orange.findViewById(R.id.imgIncrease));
        click(orange.findViewById(R.id.imgIncrease));
        awaitCount(app, 2);
        // The minuses take the badge 2, 1, 0 and leave the row's quantity at 0.
        click(orange.findViewById(R.id.imgDecrease));
        awaitCount(app, 1);
        click(orange.findViewById(R.id.imgDecrease));
        awaitCount(app, 0);
        assertEquals("0", ((TextView) orange.findViewById(R.id.txtQuantity)).getText().toString());
        // Tapping the quantity opens a dialog for typing an amount.
        click(orange.findViewById(R.id.txtQuantity));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        TextView amount = dialog.findViewById(R.id.amount);
        amount.setText(""); // as focus leaves it: plus counts from 0
        click(dialog.findViewById(R.id.increase));
        assertEquals("1", amount.getText().toString());
        amount.setText("3");
        // With the cart emptied above, adding 3 from the dialog gives a badge of 3.
        click(dialog.findViewById(R.id.addToCart));
        awaitCount(app, 3);
    }
}
