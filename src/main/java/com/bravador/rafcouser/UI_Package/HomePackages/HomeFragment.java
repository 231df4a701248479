/*
 * Shows the home screen: once the view exists it binds the views, applies the stored language,
 * loads the user if logged in, starts the shimmer and the cart database helper, builds the product
 * grid and asks PresenterHome for the first product page, then calls callProduct and callNews.
 * Results come back through HomeView callbacks, which fill the category row, both sliders, the
 * static order limits and the paginated product grid. productList is shared with ProductAdapter,
 * so pages are added to it in place and the adapter is notified. Quantity changes from the grid go
 * through HelperDatabaseConverter and Constants.productCartList, and syncCartQuantity copies cart
 * quantities back onto the shown products.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.CategoryPackage.CategoryData;
import com.bravador.rafcouser.Models.HomeResponse.Setting;
import com.bravador.rafcouser.Models.NewsResponsePackage.NewsResponse;
import com.bravador.rafcouser.Models.OffersResponse.Item;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.Models.SliderData.Slider;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.HelperDatabaseConverter;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.SlideNewPackage.NewsSliderAdapter;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements HomeView {
    private View view;
    private NavController navController;
    private PresenterHome presenterHome;
    private HomeAdapter homeAdapter;
    private ProductAdapter productAdapter;
    /**
     * The same list object ProductAdapter was built with. It is only cleared and appended to,
     * never reassigned, so the adapter keeps seeing every change.
     */
    private List<Product> productList = new ArrayList<>();

    /**
     * Actually a two-column GridLayoutManager (see initProductsRv). The scroll listener reads
     * child, item and first-visible counts from it to detect the end of the list.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set true when a drag starts and reset after a page request, so one drag asks for at most one
     * new page.
     */
    private Boolean isScrolling = false;
    /**
     * Holds the current and total page counts. It is reset to page 1 in getData, replaced by each
     * product response and advanced before a next-page request.
     */
    protected Paginate mPaginate;

    @BindView(R.id.recyclerviewProduct)
    RecyclerView recyclerviewProduct;
    @BindView(R.id.recyclerviewCategory)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.imageSlider)
    SliderView imageSlider;
    @BindView(R.id.newsSlider)
    SliderView newsSlider;
    @BindView(R.id.txtMyAddress)
    TextView txtMyAddress;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;

    private CategoryAdapter categoryAdapter;
    private LinearLayoutManager linearLayoutManager;
    private UserData userObject;
    private HelperDatabaseConverter helperDatabaseConverter;

    /**
     * Static order limits, copied as strings from the settings response. They stay null until
     * onSuccessGetSettings runs and outlive this fragment instance.
     */
    public static String limitDelivery;
    public static String limitOrderPrice;
    public static String limitProductQty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        navController = Navigation.findNavController(view);
        ButterKnife.bind(this, view);

        // With an Arabic locale the language is only applied. Any other locale switches to English
        // and also saves that choice to preferences.
        if (ParentClass.getLocalization(getContext()).equals("ar")) {
            ParentClass.setLanguage(getContext(), "arabic", "ar");
        } else {
            ParentClass.setLanguage(getContext(), "english", "en");
            SharedPreferencesPut("english", "en");
        }
        loadUserData();
        setupView();
        initProductsRv();
        getData();
    }

    /**
     * Builds a two-column grid over productList. The fragment passes itself as the HomeView and
     * null as the OfferView.
     */
    void initProductsRv() {
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerviewProduct.setLayoutManager(layoutManager);
        productAdapter = new ProductAdapter(productList, getContext(), this, null);
        recyclerviewProduct.setAdapter(productAdapter);
    }

    /**
     * userObject is left null when nobody is logged in.
     */
    private void loadUserData() {
        if (Constants.isLogin) {
            userObject = SharedPrefManager.getInstance(getContext()).getUserData();
        }
    }

    /**
     * The shimmer started here is stopped by the category callback, the empty-list callback or the
     * failure callback.
     */
    private void setupView() {
        ParentClass.startShimmer(shimmer_view_container);
        setAddressInfo();
        helperDatabaseConverter = new HelperDatabaseConverter(getActivity().getApplication());
        helperDatabaseConverter.getSumQuantity();
        helperDatabaseConverter.retrieveProduct();
        presenterHome = new PresenterHome(this);
    }

    @Override
    public void setAddressInfo() {
        if (Constants.isLogin) {
            PrimaryAddressClass.setupPrimaryAddress(getContext());
            if (PrimaryAddressClass.hasPrimaryAddress()) {
                txtMyAddress.setText(PrimaryAddressClass.getMyAddress());
            } else {
                txtMyAddress.setText(getResources().getString(R.string.no_address));
            }
        } else {
            txtMyAddress.setText(getResources().getString(R.string.no_address));
        }
    }

    @Override
    public void getData() {
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
        presenterHome.callAllProducts(1);
        presenterHome.callProduct();
        presenterHome.callNews();
    }

    @Override
    public void onSuccessGetProduct(List<CategoryData> categoryDataList) {
        ParentClass.stopShimmer(shimmer_view_container);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewCategory.setLayoutManager(linearLayoutManager);
        categoryAdapter = new CategoryAdapter(categoryDataList, getContext(), this, null);
        recyclerviewCategory.setAdapter(categoryAdapter);
    }

    @Override
    public void onSuccessGetAllProduct(List<Product> productList, Paginate paginate) {

        // Page 1 replaces the list and later pages add to it. For example, page 1 with 10 items
        // and then page 2 with 10 items leaves 20 products.
        if (paginate.getCurrentPage() == 1) {
            this.productList.clear();
        }
        this.productList.addAll(productList);
        // The adapter wraps this.productList itself, so the grid shows every page loaded so far
        // and keeps its scroll position.
        productAdapter.notifyDataSetChanged();
        // The page numbers now come from the server's response, so the next-page check in the
        // scroll listener uses its total page count.
        mPaginate = paginate;
        onScrollView();
        // Re-applies cart quantities to the full list, including the products that just arrived.
        syncCartQuantity();

    }

    @Override
    public void onScrollView() {
        // Each page's response attaches the listener again, so the one before goes first.
        recyclerviewProduct.clearOnScrollListeners();
        recyclerviewProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Upward scrolls never load more.
                if (dy < 0) {
                    return;

                }

                Log.e("scrolleed", isScrolling.toString());
                // Example: 4 children shown, first visible position 16 and 20 items in total give
                // 4 + 16 >= 20. On page 1 of 3 this moves to page 2 and requests it.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


                // request the next page once the end of the list is reached, at most once per drag
                if (isScrolling && (visibleItemCount + firstVisibleItem >= totalItemCount) && (mPaginate.getCurrentPage() + 1 <= mPaginate.getTotalPages())) {

                    mPaginate.increasePage();
                    ParentClass.startShimmer(shimmer_view_container);
                    presenterHome.callAllProducts(mPaginate.getCurrentPage());
                    // Cleared so the next page needs a new drag, even though onScrolled keeps
                    // firing while the list moves.
                    isScrolling = false;
                }
            }
        });
    }

    @Override
    public void onProductClicked(Product product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        bundle.putString("type", "product");
        navController.navigate(R.id.action_homeFragment_to_productDetailsFragment, bundle);
    }

    @Override
    public void onSuccessGetSettings(Setting setting) {
        // The three settings values are stored exactly as received, as strings.
        limitProductQty = setting.getProduct_qty();
        limitOrderPrice = setting.getOrder_price();
        limitDelivery = setting.getDelivery_limit();
    }

    @Override
    public void onSuccessGetSlider(List<Slider> sliderList) {
        // Each response builds a new slider adapter, fills it and auto-cycles every 4 seconds.
        SliderAdapterExample adapter = new SliderAdapterExample(getContext(), this, null);
        imageSlider.setSliderAdapter(adapter);
        adapter.renewItems(sliderList);
        imageSlider.setScrollTimeInSec(4);
        imageSlider.startAutoCycle();
    }

    @Override
    public void onSuccessGetNewsSlider(NewsResponse newsResponse) {
        NewsSliderAdapter newsSliderAdapter = new NewsSliderAdapter(getContext());
        newsSlider.setSliderAdapter(newsSliderAdapter);
        newsSliderAdapter.renewItems(newsResponse.getData().getNews());
        // The news items are always shown, but the slider auto-cycles only when the response's
        // slider flag is true.
        if (newsResponse.getData().isSlider()) {
            newsSlider.setScrollTimeInSec(4);
            newsSlider.startAutoCycle();
        }
    }

    @Override
    public void getEmptyProductList() {
        // productList and the grid are left as they are, and only the shimmer stops.
        ParentClass.stopShimmer(shimmer_view_container);
    }

    @Override
    public void onFailGetProduct(String error) {
        shimmer_view_container.stopShimmerAnimation();
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProductQuantityChange(Product product, int quantity) {
        // A quantity of 0 removes the matching row from both the database and
        // Constants.productCartList. Any other value is written through insertReplace and shows a
        // toast.
        if (quantity == 0) {
            for (ProductTable productTable : Constants.productCartList) {
                // Products are matched on id. The loop ends right after the removal, so it does
                // not go on iterating the list it just changed.
                if (product.getId() == productTable.productID) {
                    helperDatabaseConverter.deleteProduct(productTable);
                    Constants.productCartList.remove(productTable);
                    helperDatabaseConverter.getSumQuantity();
                    break;
                }
            }
        } else {
            // The toast appears before the write, for any non-zero quantity, including a lower
            // one.
            Toast.makeText(getContext(), getResources().getString(R.string.product_added_successfully), Toast.LENGTH_SHORT).show();
            helperDatabaseConverter.insertReplace(product, quantity);
            helperDatabaseConverter.retrieveProduct();
            helperDatabaseConverter.getSumQuantity();
        }
    }

    @Override
    public void onOfferQuantityChange(Item product, int quantity) {

    }

    @Override
    public void onCategoryClicked(CategoryData categoryData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("categoryItem", categoryData);
        navController.navigate(R.id.productsFragment, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ADDRESS request with RESULT_OK updates the user. data is assumed non-null here. The
        // returned user refreshes the address and is saved to preferences.
        if ((requestCode == Constants.ADDRESS) && resultCode == Activity.RESULT_OK) {
            userObject = (UserData) data.getExtras().getSerializable(Constants.UserdataTag);
            setAddressInfo();
            SharedPrefManager.getInstance(getContext()).setUserData(userObject);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart total each time the screen comes back. Once products are shown, the
        // cart is read again and their quantities resynced, so changes made elsewhere show here.
        helperDatabaseConverter.getSumQuantity();

        if (!productList.isEmpty()) {
            helperDatabaseConverter.retrieveProduct();
            syncCartQuantity();
        }
    }

    /**
     * Starts the shimmer again, so the grid shows loading for the one-second delay.
     */
    private void syncCartQuantity() {
        ParentClass.startShimmer(shimmer_view_container);
        // One-second timer: the shimmer is shown for one second, then hidden and each product's
        // quantity copied from the cart. onTick has nothing to do.
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ParentClass.stopShimmer(shimmer_view_container);
                for (Product product : productList) {
                    // Reset to 0 first so that products no longer in the cart show 0. Example: id
                    // 5 in the cart with 3 gets 3, and an id not in the cart gets 0. There is no
                    // break, so the last matching cart row wins.
                    product.setQuantity(0);
                    for (ProductTable productTable : Constants.productCartList) {
                        if (product.getId() == productTable.productID) {
                            product.setQuantity(productTable.ProductQuantity);
                        }
                    }
                }
                productAdapter.notifyDataSetChanged();
            }
        }.start();
    }

    /**
     * Writes to the preferences file named after the package: selectedLanguage true plus the type
     * and language strings. apply() saves asynchronously.
     */
    private void SharedPreferencesPut(String type, String lang) {
        SharedPreferences preferences = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("selectedLanguage", true);
        editor.putString("type", type);
        editor.putString("language", lang);
        editor.apply();
    }
}
