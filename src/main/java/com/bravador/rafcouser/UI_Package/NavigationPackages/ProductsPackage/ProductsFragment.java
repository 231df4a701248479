/*
 * Shows the products of one category received as a fragment argument: a three-column grid of its
 * subcategories above a two-column product grid. onCreateView binds the views, reads the category,
 * builds the adapters and presenter, then asks for page 1. onSuccessGetProduct appends each page
 * to productsList and re-arms a scroll listener that requests the next page, either from the whole
 * category or from the selected subcategory. Cart quantities live in Constants.productCartList and
 * the local database through HelperDatabaseConverter. The quantity callbacks write there, and
 * syncCartQuantity copies them back onto the listed products.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProductsPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.bravador.rafcouser.Models.CategoryPackage.SubCategoryData;
import com.bravador.rafcouser.Models.NewsResponsePackage.News;
import com.bravador.rafcouser.Models.OffersResponse.Item;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.Models.SliderData.Slider;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.HomePackages.ProductAdapter;
import com.bravador.rafcouser.UI_Package.HomePackages.SubcategoryAdapter;
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.OfferView;
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.PresenterOffer;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.HelperDatabaseConverter;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the OfferView for PresenterOffer and as the click and quantity listener passed to both
 * adapters.
 */
public class ProductsFragment extends Fragment implements OfferView {

    /**
     * Holds the current and total page counts. It is replaced by each paged response and read by
     * the scroll listener to decide whether another page exists.
     */
    protected Paginate mPaginate;
    @BindView(R.id.recyclerviewSubcategory)
    RecyclerView recyclerviewSubcategory;
    @BindView(R.id.recyclerviewProduct)
    RecyclerView recyclerviewProduct;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    private View view;
    /**
     * The category whose id goes into every product request; setupView and getData dereference it,
     * so it must be set by then.
     */
    private CategoryData data;
    private UserData userObject;
    private PresenterOffer presenterOffer;
    private NavController navController;
    private GridLayoutManager gridLayoutManager;
    /**
     * Product grid manager; the scroll listener casts it to LinearLayoutManager, which
     * GridLayoutManager extends.
     */
    private GridLayoutManager layoutManager;
    private SubcategoryAdapter subcategoryAdapter;
    private List<Product> productsList;
    private ProductAdapter productAdapter;
    private HelperDatabaseConverter helperDatabaseConverter;
    /**
     * -1 means no subcategory is chosen, so later pages come from the whole category; otherwise it
     * holds the clicked subcategory id.
     */
    private int selectedSubCategoryId = -1;
    /**
     * Set when the user starts a drag and cleared after a page request, so one drag triggers at
     * most one load.
     */
    private Boolean isScrolling = false;

    /**
     * Order matters: views must be bound and data read before setupView uses them, and setupView
     * must create productsList and presenterOffer before getData uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_products, container, false);
        ButterKnife.bind(this, view);
        getIntentData();
        setupView();
        getData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the click handlers, which navigate to the details screen.
        navController = Navigation.findNavController(view);
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        // Callers must pass a bundle holding a CategoryData under "categoryItem", since setupView
        // reads data right after this.
        if(!bundle.isEmpty()){
            data = (CategoryData) bundle.getSerializable("categoryItem");
        }
    }

    private void setupView() {
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The adapter receives this fragment as its callback target, which is how subcategory
        // clicks reach onSubcategoryClicked.
        subcategoryAdapter = new SubcategoryAdapter(data.getSubCategories(), getContext(), this);
        recyclerviewSubcategory.setLayoutManager(gridLayoutManager);
        recyclerviewSubcategory.setAdapter(subcategoryAdapter);

        productsList = new ArrayList<>();
        helperDatabaseConverter = new HelperDatabaseConverter(getActivity().getApplication());
        helperDatabaseConverter.retrieveProduct();
        presenterOffer = new PresenterOffer(this);
        layoutManager = new GridLayoutManager(getContext(),2);
        recyclerviewProduct.setLayoutManager(layoutManager);
    }

    @Override
    public void onSubcategoryClicked(SubCategoryData subCategoryData) {
        ParentClass.startShimmer(shimmer_view_container);
        resetPaginate();
        productsList.clear();
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        subcategoryAdapter.updateSelectedId(subCategoryData.getId());
        // Remembered so the scroll listener keeps paging this subcategory rather than the whole
        // category.
        selectedSubCategoryId = subCategoryData.getId();
        presenterOffer.callProductBySubcategory(this.data.getId(), 1, subCategoryData.getId());
    }

    private void resetPaginate() {
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
    }

    @Override
    public void getData() {
        resetPaginate();
        productsList.clear();
        ParentClass.startShimmer(shimmer_view_container);
        Log.e("idddddiid",String.valueOf(data.getId()));
        Log.e("idddddiid",String.valueOf(data.getName()));
        presenterOffer.callProductByCategory(data.getId(), 1);
    }

    @Override
    public void onSuccessGetProduct(List<Product> body, Paginate paginate) {
        ParentClass.stopShimmer(shimmer_view_container);
        // Appends, so pages accumulate; callers clear the list before asking for page 1, whose
        // reply sets up the adapter that later pages only refresh.
        productsList.addAll(body);
        if (paginate.getCurrentPage() == 1) {
            productAdapter = new ProductAdapter(productsList, getContext(), null, this);
            recyclerviewProduct.setAdapter(productAdapter);
        }
        productAdapter.notifyDataSetChanged();
        // Stored for the scroll listener. With current page 2 of 3, the check 2 + 1 <= 3 passes
        // and page 3 is asked for; after that, 3 + 1 <= 3 fails and paging stops.
        this.mPaginate = paginate;
        onScrollView();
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
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (or dy of 0) can trigger loading.
                if (dy >= 0) {
                    int visibleitemcount = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                    int totalitemcount = recyclerView.getLayoutManager().getItemCount();
                    int firstveiwitem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Load the next page once the end of the list is reached
                    if (isScrolling && (visibleitemcount + firstveiwitem) >= totalitemcount &&
                            mPaginate.getCurrentPage() + 1 <= mPaginate.getTotalPages()) {

                        // The page number is raised before the request so that the request asks
                        // for the new page; the response's paginate then replaces mPaginate.
                        mPaginate.increasePage();
                        if (selectedSubCategoryId == -1) {
                            presenterOffer.callProductByCategory(data.getId(), mPaginate.getCurrentPage());
                        } else {
                            presenterOffer.callProductBySubcategory(data.getId(), mPaginate.getCurrentPage(), selectedSubCategoryId);
                        }
                        // Cleared so further onScrolled calls before the next drag do not request
                        // the same page again.
                        isScrolling = false;
                    }
                }
            }
        });
    }

    @Override
    public void onSuccessGetProduct(List<Product> body) {
        ParentClass.stopShimmer(shimmer_view_container);
        productsList.addAll(body);
        productAdapter = new ProductAdapter(productsList, getContext(), null, this);
        recyclerviewProduct.setAdapter(productAdapter);
        syncCartQuantity();
    }

    @Override
    public void getEmptyProductList() {

    }

    @Override
    public void onFailGetProduct(String message) {

    }

    /**
     * Offers, news, sliders and addresses have nothing to show on this screen, so these callbacks
     * do nothing.
     */
    @Override
    public void onSuccessGetOffer(List<Item> body, Paginate paginate) {

    }

    @Override
    public void onSuccessGetNewsSlider(List<News> body) {

    }

    @Override
    public void onSuccessGetSlider(List<Slider> body) {

    }

    @Override
    public void setAddressInfo() {

    }

    @Override
    public void onProductQuantityChange(Product product, int qty) {
        if (qty == 0) {
            for (ProductTable productTable : Constants.productCartList) {
                if (product.getId() == productTable.productID) {
                    helperDatabaseConverter.deleteProduct(productTable);
                    Constants.productCartList.remove(productTable);
                    helperDatabaseConverter.getSumQuantity();
                    break;
                }
            }
        } else {
            // Any other quantity inserts or replaces the row, then reloads the cart before
            // getSumQuantity is called.
            helperDatabaseConverter.insertReplace(product, qty);
            helperDatabaseConverter.retrieveProduct();
            helperDatabaseConverter.getSumQuantity();
        }
    }

    @Override
    public void onOfferQuantityChange(Item item, int qty) {
        if (qty == 0) {
            for (ProductTable productTable : Constants.productCartList) {
                if (item.getId() == productTable.productID) {
                    helperDatabaseConverter.deleteProduct(productTable);
                    Constants.productCartList.remove(productTable);
                    helperDatabaseConverter.getSumQuantity();
                    break;
                }
            }
        } else {
            // insertReplace takes a Product, so the Item is copied field by field into one with
            // the same id. That id is what later matches the cart row.
            Product product = new Product();
            product.setQuantity(item.getQty());
            product.setAvailable_in_barida(item.getAvailableInBarida());
            product.setHasDiscount(item.getHasDiscount());
            product.setImage(item.getImage());
            product.setPrice(item.getPrice());
            product.setId(item.getId());
            product.setIsActive(item.getIsActive());
            product.setMaxQty(item.getMaxQty());
            product.setPriceAfterDiscount(item.getPriceAfterDiscount());
            product.setName(item.getName());
            product.setSize(item.getSize());
            product.setSize_text(item.getSizeText());

            helperDatabaseConverter.insertReplace(product, qty);
            helperDatabaseConverter.getSumQuantity();
        }
    }

    @Override
    public void onOfferClicked(Item item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", item);
        bundle.putString("type", "product");
        navController.navigate(R.id.action_productsFragment_to_productDetailsFragment,bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (productAdapter != null) {
            helperDatabaseConverter.retrieveProduct();
            syncCartQuantity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code ADDRESS with RESULT_OK is handled; the returned user data is then saved to
        // shared preferences.
        if (requestCode == Constants.ADDRESS && resultCode == Activity.RESULT_OK) {
            // Assumes the returned intent carries extras holding the user data under
            // Constants.UserdataTag.
            userObject = (UserData) data.getExtras().getSerializable(Constants.UserdataTag);
            setAddressInfo();
            SharedPrefManager.getInstance(getContext()).setUserData(userObject);
        }
    }

    // Copies cart quantities onto the listed products after a one-second delay
    private void syncCartQuantity() {
        // A one-second timer with a one-second tick: onFinish runs once after the delay, and
        // onTick does nothing.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                for (Product product : productsList) {
                    // Each product is reset to 0 first, so items no longer in the cart show no
                    // quantity; if several rows share an id, the last one wins.
                    product.setQuantity(0);
                    for (ProductTable productTable : Constants.productCartList) {
                        if (product.getId() == productTable.productID) {
                            Log.e("QQQQQQQQQQQQQQ", productTable.ProductQuantity + "");
                            product.setQuantity(productTable.ProductQuantity);
                        }
                    }
                }

                // Requires productAdapter to be set; every caller runs this only after the adapter
                // is created.
                productAdapter.notifyDataSetChanged();
            }
        }.start();
    }

    @Override
    public void onProductClicked(Product item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", item);
        bundle.putString("type", "product");
        navController.navigate(R.id.action_productsFragment_to_productDetailsFragment,bundle);
    }
}
