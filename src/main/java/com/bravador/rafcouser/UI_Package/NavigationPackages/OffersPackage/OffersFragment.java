/*
 * Shows a paged list of offers and keeps each offer's quantity in step with the cart held in the
 * local database and in Constants.productCartList. After the view is created it reads the user
 * from the arguments, builds the list and the presenter, then asks PresenterOffer for page 1. Each
 * page that comes back is appended, the scroll listener is attached again, and quantities are
 * copied from the cart after a one-second delay. Quantity changes from the adapter write rows to
 * or delete rows from the database, and an address screen result updates the shown address and the
 * stored user.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage;

import android.app.Activity;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.CategoryPackage.SubCategoryData;
import com.bravador.rafcouser.Models.NewsResponsePackage.News;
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
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OffersFragment extends Fragment implements OfferView {


    /**
     * Created again for each page-1 response around productsList; onResume checks it for null to
     * tell whether any page has loaded yet.
     */
    private OffersAdapter productAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * One list shared with the adapter; later pages are appended in place, so the adapter keeps
     * seeing the same list.
     */
    private List<Item> productsList;
    /**
     * Paging state of the latest response; null until the first page arrives, and read by the
     * scroll listener to decide whether another page exists.
     */
    protected Paginate mPaginate;
    /**
     * Set when a touch scroll starts and cleared after a next-page request, so one drag triggers
     * at most one load.
     */
    private Boolean isScrolling = false;
    private PresenterOffer presenterOffer;
    private NavController navController;
    private View view;


    @BindView(R.id.recyclerviewProduct)
    RecyclerView recyclerviewProduct;

    @BindView(R.id.imageSlider)
    SliderView imageSlider;

    @BindView(R.id.newsSlider)
    SliderView newsSlider;

    @BindView(R.id.txtMyAddress)
    TextView txtMyAddress;

    @BindView(R.id.tvBestSeller)
    TextView tvBestSeller;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;


    /**
     * Created in setupView; the quantity handlers and onResume use it to write cart rows and
     * refresh cart totals.
     */
    private HelperDatabaseConverter helperDatabaseConverter;

    //UserData Object
    private UserData userObject;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        navController = Navigation.findNavController(view);
        // Binding must come before the setup calls below, since every one of them uses bound
        // views.
        ButterKnife.bind(this, view);
        tvBestSeller.setVisibility(View.GONE);
        getIntentData();
        // setupView must run before getData because it creates presenterOffer and productsList,
        // which the request and its response use.
        setupView();
        getData();
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        // The user is read only when the arguments are not empty; the image slider is hidden in
        // every case.
        if (!bundle.isEmpty()) {
            userObject = (UserData) bundle.getSerializable(Constants.UserdataTag);
        }
        //don't show image slider
        imageSlider.setVisibility(View.GONE);

    }

    //setup RecyclerView, presenter, database helper
    private void setupView() {
        // The shimmer keeps running until the first page response, an empty result or a failure
        // stops it.
        ParentClass.startShimmer(shimmer_view_container);
        //setAddress
        setAddressInfo();
        productsList = new ArrayList<>();
        helperDatabaseConverter = new HelperDatabaseConverter(getActivity().getApplication());
        // Cart totals and rows are loaded up front so that syncCartQuantity has cart data to
        // compare after the first page.
        helperDatabaseConverter.getSumQuantity();
        helperDatabaseConverter.retrieveProduct();
        presenterOffer = new PresenterOffer(this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerviewProduct.setLayoutManager(layoutManager);
    }

    @Override
    public void setAddressInfo() {
        // The primary address is shown only for a logged-in user who has one; every other case
        // falls back to R.string.no_address.
        if (Constants.isLogin) {
            PrimaryAddressClass.setupPrimaryAddress(getContext());
            //check primaryAddress
            if (PrimaryAddressClass.hasPrimaryAddress()) {
                txtMyAddress.setText(PrimaryAddressClass.getMyAddress());
            } else {
                txtMyAddress.setText(getResources().getString(R.string.no_address));
            }
        } else {
            txtMyAddress.setText(getResources().getString(R.string.no_address));
        }
    }


    //call API - Get offers
    @Override
    public void getData() {
        // Always starts at page 1, which makes onSuccessGetOffer clear the list and create a new
        // adapter.
        presenterOffer.callProduct(1);
    }


    @Override
    public void onScrollView() {
        // Each page's response attaches the listener again, so the one before goes first.
        recyclerviewProduct.clearOnScrollListeners();
        recyclerviewProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag arms loading; SCROLL_STATE_TOUCH_SCROLL has the same value,
                // 1, as RecyclerView's dragging state.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls (negative dy) are ignored; a dy of 0 still runs the end check.
                if (dy >= 0) {
                    int visibleItemCount = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Example: 10 items loaded with 4 visible starting at position 6 gives 6 + 4 =
                    // 10 >= 10, so the end of the list counts as reached.
                    if (isScrolling && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        // With current page 2 of 3, 3 <= 3 requests the page after increasePage;
                        // on page 3 of 3, 4 > 3 stops paging.
                        if (mPaginate.getCurrentPage() + 1 <= mPaginate.getTotalPages()) {
                            mPaginate.increasePage();
                            ParentClass.startShimmer(shimmer_view_container);
                            presenterOffer.callProduct(mPaginate.getCurrentPage());

                            // Cleared so that another load needs a new touch scroll.
                            isScrolling = false;
                        }
                    }
                }
            }
        });
    }

    //Show loaded offers and sync them with the cart
    @Override
    public void onSuccessGetOffer(List<Item> items, Paginate paginate) {
        // Page 1 starts the list and its adapter; later pages are appended to the same list.
        if (paginate.getCurrentPage() == 1) {
            // Clearing and re-creating the adapter makes a page-1 response replace the list
            // instead of adding to it.
            productsList.clear();
            productAdapter = new OffersAdapter(productsList, getContext(), null, this);
            recyclerviewProduct.setAdapter(productAdapter);
        }
        productsList.addAll(items);
        ParentClass.stopShimmer(shimmer_view_container);
        productAdapter.notifyDataSetChanged();

        // Stored after the list update so the listener attached next reads this response's page
        // numbers.
        this.mPaginate = paginate;
        onScrollView();
        // Each new page gets its quantities from the cart, since new items arrive without them.
        syncCartQuantity();

    }


    @Override
    public void getEmptyProductList() {
        // An empty result only stops the shimmer; the list and the paging state stay as they were.
        ParentClass.stopShimmer(shimmer_view_container);
    }

    @Override
    public void onFailGetProduct(String Message) {
        shimmer_view_container.stopShimmerAnimation();
        // The message may come from the server body, the HTTP status or a network exception.
        Toast.makeText(getContext(), Message, Toast.LENGTH_SHORT).show();

    }

    /**
     * The remaining OfferView callbacks are left empty here; this screen only calls callProduct.
     */
    @Override
    public void onSuccessGetProduct(List<Product> productData, Paginate paginate) {

    }

    @Override
    public void onSuccessGetSlider(List<Slider> slider) {

    }

    @Override
    public void onSuccessGetNewsSlider(List<News> items) {

    }

    @Override
    public void onSuccessGetProduct(List<Product> products) {

    }

    @Override
    public void onProductClicked(Product product) {

    }

    //Product quantity changed
    @Override
    public void onProductQuantityChange(Product product, int quantity) {

        // Quantity 0 removes the matching cart row from the database and from the in-memory cart
        // list. Any other quantity inserts or replaces the row.
        if (quantity == 0) {
            // Stops with break right after the removal, so iteration does not go on over the list
            // it just changed; only the first matching row is removed.
            for (ProductTable productTable : Constants.productCartList
            ) {
                if (product.getId() == productTable.productID) {
                    helperDatabaseConverter.deleteProduct(productTable);
                    Constants.productCartList.remove(productTable);
                    helperDatabaseConverter.getSumQuantity();
                    break;
                }

            }

        } else {
            // Any non-zero quantity, even a lower one, shows the "added" toast before the row is
            // written.
            Toast.makeText(getContext(), getResources().getString(R.string.product_added_successfully), Toast.LENGTH_SHORT).show();
            helperDatabaseConverter.insertReplace(product, quantity);
            helperDatabaseConverter.getSumQuantity();
        }

    }

    //Offer quantity Changed
    @Override
    public void onOfferQuantityChange(Item offer, int quantity) {
        // Same delete rule as onProductQuantityChange, matching the offer id against the cart's
        // product ids.
        if (quantity == 0) {
            for (ProductTable productTable : Constants.productCartList
            ) {
                if (offer.getId() == productTable.productID) {
                    helperDatabaseConverter.deleteProduct(productTable);
                    Constants.productCartList.remove(productTable);
                    helperDatabaseConverter.getSumQuantity();
                    break;
                }

            }

        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.product_added_successfully), Toast.LENGTH_SHORT).show();
            // The offer's fields are copied one by one into a Product, which is then passed to
            // insertReplace with the new quantity.
            Product product = new Product();
            product.setQuantity(offer.getQty());
            product.setAvailable_in_barida(offer.getAvailableInBarida());
            product.setHasDiscount(offer.getHasDiscount());
            product.setImage(offer.getImage());
            product.setPrice(offer.getPrice());
            product.setId(offer.getId());
            product.setIsActive(offer.getIsActive());
            product.setMaxQty(offer.getMaxQty());
            product.setPriceAfterDiscount(offer.getPriceAfterDiscount());
            product.setName(offer.getName());
            product.setSize(offer.getSize());
            product.setSize_text(offer.getSizeText());
            helperDatabaseConverter.insertReplace(product, quantity);
            // Unlike onProductQuantityChange, this branch also reloads the cart rows after
            // writing.
            helperDatabaseConverter.retrieveProduct();
            helperDatabaseConverter.getSumQuantity();
        }

    }

    @Override
    public void onSubcategoryClicked(SubCategoryData subCategoryData) {

    }

    @Override
    public void onOfferClicked(Item offer) {
        Bundle bundle = new Bundle();
        // The offer goes under "offerItem" with "type" set to "offer" for the product details
        // screen.
        bundle.putSerializable("offerItem", offer);
        bundle.putString("type", "offer");
        navController.navigate(R.id.action_offersFragment_to_productDetailsFragment, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //you can get the back result here
        if (requestCode == Constants.ADDRESS && resultCode == Activity.RESULT_OK) {
            userObject = (UserData) data.getExtras().getSerializable(Constants.UserdataTag);
            setAddressInfo();
            SharedPrefManager.getInstance(getContext()).setUserData(userObject);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // productAdapter is null until the first page arrives, so an early resume does nothing;
        // later resumes reload cart data and reapply quantities.
        if (productAdapter != null) {
            helperDatabaseConverter.getSumQuantity();
            helperDatabaseConverter.retrieveProduct();
            syncCartQuantity();
        }
    }


    private void syncCartQuantity() {
        // Reads Constants.productCartList only after a one-second wait (a single 1000 ms tick),
        // after the getSumQuantity and retrieveProduct calls started before it.
        ParentClass.startShimmer(shimmer_view_container);
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                for (Item product : productsList
                ) {
                    // Reset to 0 first so offers no longer in the cart show 0. Example: offer id 7
                    // with a cart row of quantity 3 gets 3, and offer id 8 with no row stays 0. If
                    // several rows match, the last one wins.
                    product.setQty(0);
                    for (ProductTable productTable : Constants.productCartList
                    ) {
                        if (product.getId() == productTable.productID) {
                            Log.e("QQQQQQQQQQQQQQ", productTable.ProductQuantity + "");
                            product.setQty(productTable.ProductQuantity);
                        }
                    }
                }

                // One full refresh after all quantities are set, then the shimmer started above is
                // stopped.
                productAdapter.notifyDataSetChanged();
                ParentClass.stopShimmer(shimmer_view_container);
            }
        }.start();

    }
}
