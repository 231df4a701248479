/*
 * Shows one category's products in a horizontal list and keeps their shown quantities in step with
 * the cart. onCreateView binds the views and reads the CategoryData argument. It then builds the
 * database helper, presenter and layout manager, and hands the category's own products to
 * onSuccessGetProduct, with no network call. That method copies the products into productsList,
 * makes a new adapter and starts syncCartQuantity, which after one second copies each product's
 * quantity from Constants.productCartList. Quantity changes reported to onProductQuantityChange
 * update the database helper and the shared cart list, and onResume reloads and resyncs.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.OfferView;
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.PresenterOffer;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.HelperDatabaseConverter;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;

import java.util.ArrayList;
import java.util.List;

public class HomeProductFragment extends Fragment implements OfferView {

    /**
     * Category read from the "CategoryData" argument; it supplies the products that getData shows.
     */
    private CategoryData data;
    @BindView(R.id.recyclerviewProduct)
    RecyclerView recyclerviewProduct;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Owned by this fragment and handed to the adapter; syncCartQuantity changes the quantities of
     * the Product objects in it in place.
     */
    private List<Product> productsList;
    /**
     * Filled only in onActivityResult.
     */
    private UserData userObject;
    private HomeProductAdapter productAdapter;
    private View view;
    private HelperDatabaseConverter helperDatabaseConverter;
    private PresenterOffer presenterOffer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home_product, container, false);
        // Binding must come before setupView, which sets a layout manager on the bound
        // recyclerviewProduct.
        ButterKnife.bind(this, view);
        getIntentData();
        setupView();
        // getData needs data from getIntentData, and productsList and the helper from setupView,
        // so this order is required.
        getData();

        return view;
    }

    /**
     * Reads the category stored in the fragment arguments under "CategoryData"; if the bundle is
     * empty, data stays null.
     */
    private void getIntentData() {
        Bundle args = getArguments();
        if (!args.isEmpty()) {
            data = (CategoryData) args.getSerializable("CategoryData");


        }
    }

    private void setupView() {
        productsList = new ArrayList<>();
        helperDatabaseConverter = new HelperDatabaseConverter(getActivity().getApplication());
        helperDatabaseConverter.retrieveProduct();

        // The presenter gets this fragment as its OfferView; no presenter request is made here.
        presenterOffer = new PresenterOffer(this);
        // Horizontal and not reversed, so the products scroll sideways in a single row.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerviewProduct.setLayoutManager(layoutManager);


    }

    @Override
    public void getData() {
        Log.e("DATA_PRINT", data.getName() + " : " + data.getProducts().size());
        // Shows the products already inside the category object instead of loading them.
        onSuccessGetProduct(data.getProducts());

    }

    @Override
    public void onFailGetProduct(String msg) {

    }

    @Override
    public void getEmptyProductList() {

    }

    @Override
    public void onSuccessGetProduct(List<Product> productList) {
        // Clearing then refilling keeps the same list object the fragment owns, whatever list was
        // passed in.
        productsList.clear();
        productsList.addAll(productList);

        // A new adapter is made for each result, with null in the HomeView slot and this fragment
        // as the OfferView.
        productAdapter = new HomeProductAdapter(productsList, getContext(), null, this);
        recyclerviewProduct.setAdapter(productAdapter);
        syncCartQuantity();
    }


    @Override
    public void onSuccessGetProduct(List<Product> products, Paginate paginate) {

    }

    /**
     * A quantity of 0 removes the product from the cart, both its database row and its shared-list
     * entry; if no row has that id, nothing happens. Any other value goes to insertReplace. For
     * example, setting product 7 to 3 replaces its row with one of quantity 3.
     */
    @Override
    public void onProductQuantityChange(Product product, int quantity) {
        if (quantity == 0) {
            for (ProductTable productTable : Constants.productCartList) {
                if (product.getId() == productTable.productID) {
                    helperDatabaseConverter.deleteProduct(productTable);
                    Constants.productCartList.remove(productTable);
                    helperDatabaseConverter.getSumQuantity();
                    // the list was modified, so the iteration cannot go on
                    break;
                }
            }
        } else {
            helperDatabaseConverter.insertReplace(product, quantity);
            helperDatabaseConverter.retrieveProduct();
            helperDatabaseConverter.getSumQuantity();
        }
    }

    @Override
    public void onProductClicked(Product product) {

    }

    @Override
    public void onScrollView() {

    }

    @Override
    public void onOfferQuantityChange(Item item, int quantity) {

    }

    @Override
    public void onSuccessGetNewsSlider(List<News> newsList) {

    }

    @Override
    public void onSuccessGetSlider(List<Slider> sliders) {

    }

    @Override
    public void onOfferClicked(Item item) {

    }

    @Override
    public void onSuccessGetOffer(List<Item> itemList, Paginate paginate) {

    }


    @Override
    public void setAddressInfo() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until onSuccessGetProduct has built an adapter, since syncCartQuantity notifies
        // it.
        if (productAdapter != null) {

            helperDatabaseConverter.retrieveProduct();
            syncCartQuantity();

        }
    }

    @Override
    public void onSubcategoryClicked(SubCategoryData subCategoryData) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ADDRESS request with RESULT_OK carries user data. That data is shown and then stored in
        // shared preferences.
        if (requestCode == Constants.ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                userObject = (UserData) data.getExtras().getSerializable(Constants.UserdataTag);
                setAddressInfo();
                SharedPrefManager.getInstance(getContext()).setUserData(userObject);
            }
        }
    }

    /**
     * Waits one second once, then resets each product to 0 and copies in the quantity of every
     * cart row with the same id. The last match wins, and products not in the cart show 0. For
     * example, product 4 with a cart row of 2 ends at 2, and product 9 with no row ends at 0.
     */
    private void syncCartQuantity() {
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {


                for (Product product : productsList) {
                    product.setQuantity(0);

                    for (ProductTable productTable : Constants.productCartList) {

                        if (product.getId() == productTable.productID) {
                            Log.e("QQQQQQQQQQQQQQ", productTable.ProductQuantity + "");

                            product.setQuantity(productTable.ProductQuantity);
                        }
                    }

                }
                productAdapter.notifyDataSetChanged();
            }
        }.start();
    }
}
