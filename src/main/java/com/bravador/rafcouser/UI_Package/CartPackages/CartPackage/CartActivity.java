/*
 * Runs the shopping cart screen: it lists the cart products stored in the local database, shows
 * the buyer's primary address on a map, prices the order and submits it through the payment SDK.
 * Results come back through the CartView callbacks, all of which feed the shared price fields and
 * the single calcCart routine that refreshes every total. Confirming runs btnConfirm, which sets
 * the payment way, then checkData, which asks the database helper for the quantity sum;
 * onCalculateQuantity answers by calling the presenter for the chosen way. The presenter's
 * callbacks then either open the completion screen or hand the amount to the SDK. The static
 * CartPymentMethodAdapter.id is shared with the adapter and decides which branch each step takes.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPackage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse;
import com.cybefen.sdk.entity.initiatepayment.PaymentMethod;
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest;
import com.cybefen.sdk.utils.MFBaseURL;
import com.cybefen.sdk.views.MFResult;
import com.cybefen.sdk.views.MFSDK;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.CouponResponse.Data;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.CartPackages.CartChoosePaymentPackage.CartChoosePaymentActivity;
import com.bravador.rafcouser.UI_Package.CartPackages.CartCompeletePackage.CartCompeleteActivity;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeFragment;
import com.bravador.rafcouser.UI_Package.NavigationPackages.ReturnPackage.ReturnActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.MapsActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ContactInfoHelper;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.CustomAddress;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.HelperDatabaseConverter;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.HelperUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PaymentDetailsClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PaymentMethodEnum;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Acts as the CartView for the presenter, the database helper and both adapters, which all get
 * this activity in their constructors, and as the map's ready callback.
 */
public class CartActivity extends AppCompatActivity implements CartView, OnMapReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativeNoAddress)
    RelativeLayout relativeNoAddress;
    @BindView(R.id.relativeEmpty)
    RelativeLayout relativeEmpty;
    @BindView(R.id.recyclerviewCart)
    RecyclerView recyclerviewCart;

    @BindView(R.id.rvPaymentMethods)
    RecyclerView rvPaymentMethod;
    @BindView(R.id.txtTotalProducts)
    TextView txtTotalProducts;
    @BindView(R.id.txtDelivery)
    TextView txtDelivery;
    @BindView(R.id.txtTax)
    TextView txtTax;
    @BindView(R.id.txtSumTotal)
    TextView txtSumTotal;
    @BindView(R.id.txtDiscount)
    TextView txtDiscount;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.edtCoupon)
    TextView edtCoupon;
    @BindView(R.id.btnAddMore)
    Button btnAddMore;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCoupon)
    Button btnCoupon;
    @BindView(R.id.imgAddressEdit)
    ImageView imgAddressEdit;
    @BindView(R.id.tvSelectAddress)
    TextView tvSelectAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.txtReturnPolicy)
    TextView txtReturnPolicy;
    /**
     * Static because ButterKnife cannot bind static fields; it is looked up by hand in onCreate
     * and cleared in onDestroy.
     */
    static RadioButton radioCod;
    private CartAdapter cartAdapter;
    private CartPymentMethodAdapter cartPymentMethodAdapter;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.LayoutManager paymentMethodLayoutManager;

    private CustomAddress customAddress;
    private GoogleMap map;
    private MarkerOptions marker;

    private List<ProductTable> productTables;

    private PaymentDetailsClass detailsClass;
    private ArrayList<PaymentMethod> paymentMethodsList;
    /**
     * Holds one flag per entry of paymentMethodsList, in the same order, so index i of each list
     * describes the same method.
     */
    private ArrayList<Boolean> checkedList;

    private HelperDatabaseConverter helperDatabaseConverter;
    private PresenterCart presenterCart;
    private UserData userObject;
    /**
     * Becomes true only after the server accepts a coupon, and is sent with every order request.
     */
    private boolean withCoupon;
    private int indexProduct = 0;
    /**
     * Keeps the order id last passed to onDeleteCart; it stays 0 until then and is sent with the
     * payment link.
     */
    private int orderID = 0;

    /**
     * Holds the area price from the server, while deliveryPrice is what the order actually charges
     * after the free delivery limit is checked.
     */
    private double deliveryAreaPrice = 0.00;
    private double deliveryPrice = 0.00;
    private double sumProducts = 0.00;
    private double taxPrice = 0.00;
    private double sumTotal = 0.00;
    /**
     * Read as a percentage of sumProducts by calcCart, not as an amount.
     */
    private double discountCoupon = 0.00;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        withCoupon = false;
        // Looked up before ButterKnife.bind because the static field cannot be bound by it.
        radioCod = findViewById(R.id.radioCOD);
        ButterKnife.bind(this);
        // MapView needs each activity lifecycle call forwarded to it, starting with this one.
        mapView.onCreate(savedInstanceState);
        loadUserData();
        customActionBar();
        // Must come before getCartInfo and getAddressInfo, which use the lists, adapter and
        // presenter it creates.
        setupView();
        getCartInfo();
        getAddressInfo();

        MFSDK.INSTANCE.init(MFBaseURL.LIVE.getUrl(), "YOUR_CYBEFEN_API_KEY");
        MFSDK.INSTANCE.setUpActionBar("CybeFen Payment", R.color.colorPrimary, R.color.colorPrimary, true);
        // Uses sumTotal as it stands at this point in onCreate; the methods it returns fill
        // rvPaymentMethod.
        initiatePayment();
    }


    @OnClick({R.id.btnAddMore, R.id.btnConfirm, R.id.btnCoupon, R.id.tvSelectAddress, R.id.imgAddressEdit, R.id.radioCOD, R.id.txtReturnPolicy, R.id.txtChoosePayment})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.radioCOD:
                // The value -1 marks cash on delivery, so any method picked in the list is
                // cleared.
                CartPymentMethodAdapter.id = -1;
                // The methods' list exists only once the SDK has listed them.
                if (cartPymentMethodAdapter != null) {
                    cartPymentMethodAdapter.setListUnChedc();
                }
                break;

            case R.id.txtReturnPolicy:
                startActivity(new Intent(CartActivity.this, ReturnActivity.class));
                break;
            case R.id.txtChoosePayment:
                // The chosen way comes back in onActivityResult under Constants.PAYMENTWAY.
                startActivityForResult(new Intent(CartActivity.this, CartChoosePaymentActivity.class), Constants.PAYMENTWAY);
                break;
            case R.id.btnAddMore:
                finish();
                break;
            case R.id.btnConfirm:
                if (Constants.isLogin) {
                    // An id of 0 together with a saved way means the way came from the choose
                    // payment screen, so that way is kept.
                    if (CartPymentMethodAdapter.id == 0 && detailsClass.getPaymentWay() != null) {
                        checkData(); // the way chosen on CartChoosePaymentActivity
                        break;
                    }
                    if (CartPymentMethodAdapter.id == 0) {
                        Toast.makeText(CartActivity.this, getString(R.string.choosePaymentMethod), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // An id of -1 is cash on delivery; any other value left here is a method
                    // picked in the list, which is paid electronically.
                    if (CartPymentMethodAdapter.id == -1) {
                        checkData();
                        detailsClass.setPaymentWay(PaymentMethodEnum.on_delivery.name());
                    } else {

                        detailsClass.setPaymentWay(PaymentMethodEnum.electronic.name());
                        checkData();
                    }
                } else {
                    ParentClass.showNotLogin(CartActivity.this);
                }
                break;
            case R.id.btnCoupon:
                if (Constants.isLogin) {
                    validCoupon();
                } else {
                    ParentClass.showNotLogin(CartActivity.this);
                }
                break;
            case R.id.imgAddressEdit:
            case R.id.tvSelectAddress:
                if (Constants.isLogin) {
                    // A RESULT_OK answer under Constants.ADDRESS makes onActivityResult reload the
                    // primary address.
                    startActivityForResult(new Intent(CartActivity.this, MapsActivity.class), Constants.ADDRESS);
                } else {
                    ParentClass.showNotLogin(CartActivity.this);
                }
                break;
        }
    }


    private void setupView() {
        detailsClass = new PaymentDetailsClass();
        presenterCart = new PresenterCart(CartActivity.this);
        productTables = new ArrayList<>();
        paymentMethodsList = new ArrayList<>();
        checkedList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(CartActivity.this);
        paymentMethodLayoutManager = new LinearLayoutManager(CartActivity.this);
        recyclerviewCart.setLayoutManager(layoutManager);
        rvPaymentMethod.setLayoutManager(paymentMethodLayoutManager);
        // The adapter shares the productTables list, so later additions and removals show after
        // notifyDataSetChanged.
        cartAdapter = new CartAdapter(productTables, this, CartActivity.this);
        recyclerviewCart.setAdapter(cartAdapter);


    }


    /**
     * When the user is not logged in, userObject stays null; the short circuit below keeps
     * getAddresses from being called on it.
     */
    private void loadUserData() {
        if (Constants.isLogin) {
            userObject = SharedPrefManager.getInstance(CartActivity.this).getUserData();
            etPhone.setText(userObject.getPhone());
        }
        if (!Constants.isLogin || userObject.getAddresses().size() == 0)
            relativeNoAddress.setVisibility(View.VISIBLE);
    }


    private void customActionBar() {
        // Inflates the custom bar into the toolbar; its back image closes the screen.
        View mActionBarView = HelperUtils.CustomActionBar(CartActivity.this, R.layout.bar_notification_blue, toolbar);
        ImageView imgBack = mActionBarView.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(v -> finish());
    }


    private void getCartInfo() {
        // The helper gets this activity as its listener, so the products and the sum arrive
        // through getCartProduct and getDefaultSumOfCart.
        helperDatabaseConverter = new HelperDatabaseConverter(this, this);
        helperDatabaseConverter.retrieveProduct();
        helperDatabaseConverter.getSum();
    }

    /**
     * Computes every total from the shared fields: for example sumProducts 200 with a limit of 150
     * gives delivery 0, a 10 percent coupon gives a discount of 20, a tax of 15 percent gives 15 ×
     * 180 / 100 = 27, and the total is 200 + 0 + 27 − 20 = 207.
     */
    private void calcCart() {
        // Orders at or above the limit parsed from HomeFragment.limitDelivery ship free; below it
        // the area price is charged.
        if (sumProducts >= Double.parseDouble(HomeFragment.limitDelivery)) {
            deliveryPrice = 0.00;
        } else {
            deliveryPrice = deliveryAreaPrice;
        }

        double discount = (discountCoupon * sumProducts) / 100.00;
        // Tax is taken on the amount after the discount, not on the raw product sum.
        taxPrice = ((ContactInfoHelper.getTax() * (sumProducts - discount)) / 100.00);
        sumTotal = sumProducts + deliveryPrice + taxPrice - (discount);

        txtTotalProducts.setText(String.format(Locale.ENGLISH, "%.2f", sumProducts) + " " + getResources().getString(R.string.SAR));
        txtDelivery.setText(String.format(Locale.ENGLISH, "%.2f", deliveryPrice) + " " + getResources().getString(R.string.SAR));
        txtTax.setText(String.format(Locale.ENGLISH, "%.2f", taxPrice) + " " + getResources().getString(R.string.SAR));
        txtDiscount.setText(String.format(Locale.ENGLISH, "%.2f", discount) + " " + getResources().getString(R.string.SAR));
        txtSumTotal.setText(String.format(Locale.ENGLISH, "%.2f", sumTotal) + " " + getResources().getString(R.string.SAR));

    }


    @Override
    public void getCartProduct(List<ProductTable> productTablesList) {
        // An empty cart only shows the empty layout; otherwise the rows are appended to the list,
        // not replacing it.
        if (productTablesList.size() == 0) {
            relativeEmpty.setVisibility(View.VISIBLE);
        } else {
            productTables.addAll(productTablesList);
            cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDefaultSumOfCart(double sum) {
        // Sets the base sum that later changeSumOfCart deltas are added to.
        sumProducts = sum;
        calcCart();
    }

    @Override
    public void onProductQuantityChange(ProductTable productTable, int newQuantity) {
        // Writes the new quantity straight to the database row.
        helperDatabaseConverter.insertReplace(productTable, newQuantity);
    }

    @Override
    public void onDeleteProduct(ProductTable productTable, int position) {
        // Finds the row by equality in the list itself, then removes it from the database, the
        // list and the view.
        indexProduct = productTables.indexOf(productTable);
        helperDatabaseConverter.deleteProduct(productTable);
        productTables.remove(indexProduct);
        cartAdapter.notifyDataSetChanged();
        // Removing the last product closes the screen.
        if (productTables.size() == 0) {
            finish();
        }
    }

    @Override
    public void changeSumOfCart(double sum) {
        // Adds a signed change to the running sum: 100 plus a change of −25 leaves 75, and then
        // all totals are recomputed.
        sumProducts = sumProducts + sum;
        calcCart();
    }

    @Override
    public void onCalculateQuantity(int quantitySum) {
        // Rejects carts whose total quantity is below HomeFragment.limitProductQty: with a limit
        // of 3, a quantity of 2 only shows a toast.
        if (quantitySum < Integer.parseInt(HomeFragment.limitProductQty)) {
            Toast.makeText(CartActivity.this, getResources().getString(R.string.cart_must_more_than_limit), Toast.LENGTH_SHORT).show();
        } else {
            // The waiting dialog stays up until a success or failure callback dismisses it.
            ParentClass.showWaiting(CartActivity.this);

            // Picks the presenter call by the saved way; the wallet way first fetches the balance,
            // which is answered in onSuccessfulWalletInfo.
            if (detailsClass.getPaymentWay().equals(PaymentMethodEnum.on_delivery.name())) {
                // Cash_on_Delivery
                presenterCart.callCOD(userObject.getToken(), detailsClass.getPaymentWay(), withCoupon,
                        edtCoupon.getText().toString().trim(), customAddress, productTables, etPhone.getText().toString());
            } else if (detailsClass.getPaymentWay().equals(PaymentMethodEnum.wallet.name())) {
                // Wallet - check wallet balance
                presenterCart.checkWallet(userObject.getToken());
            } else if (detailsClass.getPaymentWay().equals(PaymentMethodEnum.electronic.name())) {
                // Payment_by_Online
                presenterCart.callOnline(userObject.getToken(), detailsClass.getPaymentWay(), withCoupon,
                        edtCoupon.getText().toString().trim(), customAddress, 1, productTables, etPhone.getText().toString());
            } else {
                onFailureResponse("\u0645\u0646 \u0641\u0636\u0644\u0643 \u062a\u0623\u0643\u062f \u0645\u0646 \u0637\u0631\u064a\u0642\u0629 \u0627\u0644\u062f\u0641\u0639"); // without selecting the method
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentResult) {
        super.onActivityResult(requestCode, resultCode, intentResult);

        // Only RESULT_OK answers are used; a cancelled screen leaves the current address and
        // payment choice as they were.
        if ((requestCode == Constants.ADDRESS) && (resultCode == RESULT_OK)) {
            getAddressInfo();
        } else if ((requestCode == Constants.PAYMENTWAY) && (resultCode == RESULT_OK)) {
            // Replaces the whole payment details object with the one the choose payment screen
            // returned.
            detailsClass = (PaymentDetailsClass) intentResult.getSerializableExtra("PaymentDetails");
            // Resets the shared id to 0 so btnConfirm takes its first branch and keeps this way.
            CartPymentMethodAdapter.id = 0; // the way chosen there replaces the one chosen here
            radioCod.setChecked(false);
            if (cartPymentMethodAdapter != null) {
                cartPymentMethodAdapter.setListUnChedc();
            }

        }

    }


    private void getAddressInfo() {
        if (Constants.isLogin) {
            // Reloads the primary address from storage before checking whether one exists.
            PrimaryAddressClass.setupPrimaryAddress(CartActivity.this);
            if (PrimaryAddressClass.hasPrimaryAddress()) {
                relativeNoAddress.setVisibility(View.GONE);
                // Get Data Location to Order
                customAddress = PrimaryAddressClass.getMyAddressObject();
                txtAddress.setText(PrimaryAddressClass.getMyAddress());
                // The server's price for this location arrives in onSuccessfulCheckDelivery and
                // updates the totals.
                presenterCart.checkDeliveryCost(customAddress.getAddressLat(), customAddress.getAddressLng());
                mapView.setVisibility(View.VISIBLE);
                // onMapReady reads customAddress, which is set just above, to place the marker.
                mapView.getMapAsync(this);
            } else {
                relativeNoAddress.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
            }
        } else {
            mapView.setVisibility(View.GONE);
            relativeNoAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void validCoupon() {
        // An empty or blank coupon is flagged on the field and never sent to the server.
        if (TextUtils.isEmpty(edtCoupon.getText().toString().trim())) {
            edtCoupon.requestFocus();
            edtCoupon.setError(getResources().getString(R.string.required_field));
        } else {
            ParentClass.showWaiting(CartActivity.this);
            presenterCart.checkCoupon(edtCoupon.getText().toString().trim());
        }
    }

    //============================================================================== Handle Status ====
    @Override
    public void onSuccessfulCheckDelivery(String price) {
        // The price arrives as a string and is parsed before the totals are recomputed.
        deliveryAreaPrice = Double.parseDouble(price);
        calcCart();
    }

    @Override
    public void onSuccessfulCheckCoupon(Data couponData) {
        ParentClass.dismissDialog();
        edtCoupon.setBackground(getResources().getDrawable(R.drawable.shape_border_line_correct));
        edtCoupon.setTextColor(getResources().getColor(R.color.colorWhite));
        // The coupon value is stored as a percentage for calcCart.
        discountCoupon = couponData.getCopounValue().doubleValue();
        withCoupon = true;
        calcCart();
    }

    @Override
    public void onFailureCouponResponse(String message) {
        ParentClass.dismissDialog();
        // Marks the field as wrong.
        edtCoupon.setBackground(getResources().getDrawable(R.drawable.shape_border_line_wrong));
        edtCoupon.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    public void onFailureResponse(String message) {
        ParentClass.dismissDialog();
        Toast.makeText(CartActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkData() {
        // Checks the address first and the product list second; only when both pass is the
        // quantity sum requested.
        if (customAddress == null) {
            onFailureResponse(getResources().getString(R.string.address_required));
        } else if (productTables.size() == 0) {
            onFailureResponse(getResources().getString(R.string.product_required));
        } else {
            helperDatabaseConverter.getSumQuantityCart();
        }
    }

    @Override
    public void onDeleteCart(String message, int orderID) {
        // Stores the order id and empties the local cart table.
        this.orderID = orderID;
        helperDatabaseConverter.deleteAllProduct();
    }

    @Override
    public void onSuccessfulSubmitCart() {
        ParentClass.dismissDialog();
        // Cash and wallet orders are settled; only an electronic one still has to be paid.
        if (!detailsClass.getPaymentWay().equals(PaymentMethodEnum.electronic.name())) {
            Intent i = new Intent(CartActivity.this, CartCompeleteActivity.class);
            i.putExtra(Constants.UserdataTag, userObject);
            i.putExtra("orderID", orderID);
            i.putExtra("phone", etPhone.getText().toString());
            startActivity(i);

        } else if (CartPymentMethodAdapter.id > 0) {
            executePayment(); // execute payment with the method chosen in the list
        } else {
            sendPayment(); // link, when no method of the list was chosen
        }
    }


    @Override
    public void onSuccessfulWalletInfo(double walletBalance) {
        // The wallet must cover the whole total: a balance of 200 against a total of 207 only
        // shows a toast; a sufficient one submits through callCOD with the wallet way.
        if (walletBalance >= sumTotal) {
            // Cash_on_Delivery
            presenterCart.callCOD(userObject.getToken(), detailsClass.getPaymentWay(), withCoupon,
                    edtCoupon.getText().toString().trim(), customAddress, productTables, etPhone.getText().toString());
        } else {
            ParentClass.dismissDialog();
            Toast.makeText(CartActivity.this, getResources().getString(R.string.wallet_no), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        // Forwards the pause to the map before the activity pauses and then drops any open waiting
        // dialog.
        mapView.onPause();
        super.onPause();
        ParentClass.dismissDialog();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // add Maker to View
        LatLng location = new LatLng(customAddress.getAddressLat(), customAddress.getAddressLng());
        addMarker(location);
        // Without either location permission the marker is still shown, but the my location layer
        // is skipped, since enabling it needs one of them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        MapsInitializer.initialize(getApplicationContext());
        map.setMyLocationEnabled(true);
    }


    private void addMarker(LatLng location) {
        Log.e("PRINT_DATA", "HEREEEEEEEEEEEEEEEEEEEEE");
        // Both camera calls target the same point at zoom 12; the move places the camera at once.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(location).zoom(12).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12));

        marker = new MarkerOptions().icon(bitmapDescriptorFromVector(CartActivity.this, R.drawable.ic_location)).position(location).title("");
        // Clearing first keeps a single marker when the map is loaded again after an address
        // change.
        map.clear();
        map.addMarker(marker);
    }

    /**
     * Draws the vector drawable at its own size onto an ARGB bitmap, because a marker icon needs a
     * bitmap.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        radioCod = null; // the static field would keep this screen alive
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onResume() {
        // Guards the map in case resume runs before the view is bound.
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
        // Reapplies the saved language on every resume: "ar" selects Arabic, every other value
        // English.
        if(ParentClass.getLocalization(CartActivity.this).equals("ar")) {
            ParentClass.setLanguage(CartActivity.this, "arabic", "ar");
            languageConfiguration("ar");
        } else {
            ParentClass.setLanguage(CartActivity.this, "english", "en");
            languageConfiguration("en");
        }
    }

    // for Payment

    void initiatePayment() {
        // Asks the SDK which payment methods are open for the current total in SAR.
        MFInitiatePaymentRequest initiatePaymentRequest = new MFInitiatePaymentRequest(sumTotal, "SAR");

        MFSDK.INSTANCE.initiatePayment(initiatePaymentRequest, "ar", result -> {
            if (result instanceof MFResult.Success) {
                MFInitiatePaymentResponse response = (MFInitiatePaymentResponse) ((MFResult.Success) result).getResponse();
                // Adds one unchecked flag for each method so both lists keep the same length.
                paymentMethodsList.addAll(response.getPaymentMethods());

                for (int i = 0; i < response.getPaymentMethods().size(); i++) {
                    checkedList.add(false);
                }

                // The adapter exists only after this success, which is why other code checks it
                // for null.
                cartPymentMethodAdapter = new CartPymentMethodAdapter(paymentMethodsList, checkedList, CartActivity.this);
                rvPaymentMethod.setAdapter(cartPymentMethodAdapter);


                Log.d("CartActivity", "Response: " + new Gson().toJson(((MFResult.Success) result).getResponse()));
            } else if (result instanceof MFResult.Fail) {
                Log.d("CartActivity", "Error: " + new Gson().toJson(((MFResult.Fail) result).getError()));
            }
            return Unit.INSTANCE;
        });
    }

    // for execute payment
    void executePayment() {
        // Uses the id picked in the method list as the SDK method and charges the current total.
        MFExecutePaymentRequest executePaymentRequest = new MFExecutePaymentRequest(CartPymentMethodAdapter.id, sumTotal);

        // The callback gets the invoice id together with the result; only a failure is shown to
        // the user.
        MFSDK.INSTANCE.executePayment(CartActivity.this, executePaymentRequest, "ar", (invoiceId, result) -> {

            if (result instanceof MFResult.Success) {
                Log.d("CartActivity", "Response: " + new Gson().toJson(((MFResult.Success) result).getResponse()));
            } else if (result instanceof MFResult.Fail) {
                Log.d("CartActivity", "Error: " + new Gson().toJson(((MFResult.Fail) result).getError()));
                Toast.makeText(CartActivity.this, getResources().getString(R.string.order_payment_failed), Toast.LENGTH_SHORT).show();
            }
            Log.d("CartActivity", "invoiceId: " + invoiceId);
            return Unit.INSTANCE;

        });
    }

    //for send payment // show link
    void sendPayment() {
        // Builds a payment request for the total in the user's name, with the order id in the user
        // defined field.
        MFSendPaymentRequest sendPaymentRequest = new MFSendPaymentRequest(sumTotal, userObject.getName(), "lnk");
        sendPaymentRequest.setUserDefinedField(String.valueOf(orderID));
        Log.e("ordddddderId", String.valueOf(orderID));
        MFSDK.INSTANCE.sendPayment(sendPaymentRequest, "ar", result -> {

            if (result instanceof MFResult.Success) {
                Log.d("CartActivity", "Response: " + new Gson().toJson(((MFResult.Success) result).getResponse()));
            } else if (result instanceof MFResult.Fail) {
                Log.d("CartActivity", "Error: " + new Gson().toJson(((MFResult.Fail) result).getError()));
                Toast.makeText(CartActivity.this, getResources().getString(R.string.order_payment_failed), Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        });


        // Reapplies the saved language after handing the request to the SDK.
        if(ParentClass.getLocalization(CartActivity.this).equals("ar")) {
            ParentClass.setLanguage(CartActivity.this, "arabic", "ar");
            languageConfiguration("ar");
        } else {
            ParentClass.setLanguage(CartActivity.this, "english", "en");
            languageConfiguration("en");
        }
    }

    /**
     * Sets the default locale and the base context's configuration to the given language, so later
     * resource lookups use it.
     */
    public void languageConfiguration(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // animate the screen change after switching the language
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
    }
}
