/*
 * Loads one order through PresenterOrderDetails. When onSuccessfulGetData arrives, it fills the
 * product list, the five price lines, the address, the status steps, the driver box and the
 * re-payment area. onCreate must read the intent, set up the toolbar and create the presenter and
 * lists before loading, since the load needs the token and order id and the callbacks need the
 * adapters. Cancelling and a successful re-payment both end in a fresh load. Re-payment asks the
 * payment SDK for methods matching the order total, lists them with CartPymentMethodAdapter, and
 * pays with the method id that adapter keeps in its static id field.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderDetailsPackage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse;
import com.cybefen.sdk.entity.initiatepayment.PaymentMethod;
import com.cybefen.sdk.utils.MFBaseURL;
import com.cybefen.sdk.views.MFResult;
import com.cybefen.sdk.views.MFSDK;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.CartResponsePackage.Data;
import com.bravador.rafcouser.Models.CartResponsePackage.OrderProduct;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPackage.CartPymentMethodAdapter;
import com.bravador.rafcouser.UI_Package.ChatPackages.ChatActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.HelperUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PaymentMethodEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * One order of the user: its products, totals, address, status steps, cancel status and driver.
 * A pending order can be cancelled; a pending electronic order can be paid again.
 */
public class OrderDetailsActivity extends AppCompatActivity implements OrderDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnChat)
    Button btnChat;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.recyclerviewCart)
    RecyclerView recyclerviewCart;
    @BindView(R.id.txtTotalProducts)
    TextView txtTotalProducts;
    @BindView(R.id.txtDelivery)
    TextView txtDelivery;
    @BindView(R.id.txtTax)
    TextView txtTax;
    @BindView(R.id.txtDiscount)
    TextView txtDiscount;
    @BindView(R.id.txtSumTotal)
    TextView txtSumTotal;
    @BindView(R.id.tvAddreseee)
    TextView tvAddreseee;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.relativeCancelStatus)
    RelativeLayout relativeCancelStatus;
    @BindView(R.id.txtCancelStatus)
    TextView txtCancelStatus;
    @BindView(R.id.imgPending)
    ImageView imgPending;
    @BindView(R.id.txtPending)
    TextView txtPending;
    @BindView(R.id.viewPending)
    View viewPending;
    @BindView(R.id.imgAccepted)
    ImageView imgAccepted;
    @BindView(R.id.txtAccepted)
    TextView txtAccepted;
    @BindView(R.id.viewAccepted)
    View viewAccepted;
    @BindView(R.id.imgShipped)
    ImageView imgShipped;
    @BindView(R.id.txtShipped)
    TextView txtShipped;
    @BindView(R.id.viewShipped)
    View viewShipped;
    @BindView(R.id.txtDriverName)
    TextView txtDriverName;
    @BindView(R.id.txtDriverPhone)
    TextView txtDriverPhone;
    @BindView(R.id.linearDriver)
    LinearLayout linearDriver;
    @BindView(R.id.imgContacted)
    ImageView imgContacted;
    @BindView(R.id.txtContacted)
    TextView txtContacted;
    @BindView(R.id.viewContacted)
    View viewContacted;
    @BindView(R.id.linearOrderStatus)
    LinearLayout linearOrderStatus;
    @BindView(R.id.linerButtonsCompelete)
    LinearLayout linerButtonsCompelete;
    @BindView(R.id.linearContinuePayment)
    LinearLayout linearContinuePayment;
    @BindView(R.id.btnRePay)
    Button btnRePay;
    @BindView(R.id.rvPaymentMethods)
    RecyclerView rvPaymentMethods;

    private PresenterOrderDetails presenterOrderDetails;
    private OrderProductAdapter orderProductAdapter;
    /**
     * Shared with orderProductAdapter and refilled in place rather than replaced, so the adapter
     * keeps seeing the same list object.
     */
    private List<OrderProduct> productList;
    /**
     * paymentMethodsList and checkedList run in parallel: entry i of checkedList tells whether
     * method i is ticked, and both are rebuilt together.
     */
    private ArrayList<PaymentMethod> paymentMethodsList;
    private ArrayList<Boolean> checkedList;

    /**
     * Read from the intent extras. The load and the cancel use its token, and the chat button
     * passes it on to ChatActivity.
     */
    private UserData userObject;
    /**
     * Stays 0 when the extras hold no orderID, because Bundle.getInt returns 0 for a missing key.
     */
    private int orderID;
    /**
     * Set by onSuccessfulGetData. The driver dial and both payment calls read it, so they assume a
     * completed load.
     */
    private Data orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Order matters here. The intent is read before the toolbar title uses orderID, and
        // setupView creates the presenter and lists that getOrderDetails and its callbacks use.
        getIntentData();
        customActionBar();
        setupView();
        getOrderDetails();
    }

    @OnClick({R.id.btnChat, R.id.btnCancel, R.id.txtDriverPhone, R.id.btnRePay})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.btnChat:
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra(Constants.UserdataTag, userObject);
                startActivity(intent);
                break;
            case R.id.btnCancel:
                onCanceledClicked();
                break;
            case R.id.txtDriverPhone:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderData.getDriverPhone())));
                break;
            case R.id.btnRePay:
                executePayment();
                break;
        }
    }

    /**
     * Fields are set only when extras are present. Otherwise userObject stays null and orderID
     * stays 0.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            userObject = (UserData) bundle.getSerializable(Constants.UserdataTag);
            orderID = bundle.getInt("orderID");
        }
    }

    private void customActionBar() {
        View mActionBarView = HelperUtils.CustomActionBar(this, R.layout.bar_notification_blue, toolbar);
        TextView txtTitle = mActionBarView.findViewById(R.id.txtTitle);
        ImageView imgBack = mActionBarView.findViewById(R.id.imgBack);
        // With orderID 125, for example, the title reads the order_number string, a space, then
        // 125.
        txtTitle.setText(getResources().getString(R.string.order_number) + " " + orderID);
        imgBack.setOnClickListener(v -> finish());
    }

    private void setupView() {
        presenterOrderDetails = new PresenterOrderDetails(this);
        productList = new ArrayList<>();
        paymentMethodsList = new ArrayList<>();
        checkedList = new ArrayList<>();
        orderProductAdapter = new OrderProductAdapter(productList, this);
        recyclerviewCart.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewCart.setAdapter(orderProductAdapter);
        // The payment list gets its adapter only when initiatePayment receives the methods; until
        // then it has just a layout manager.
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void getOrderDetails() {
        // The shimmer runs until onSuccessfulGetData or onFailureCall stops it.
        ParentClass.startShimmer(shimmer_view_container);
        presenterOrderDetails.getOrderData(userObject.getToken(), orderID);
    }

    @Override
    public void onCanceledClicked() {
        // The waiting dialog stays up until onSuccessfulCancelOrder or onFailureCall dismisses it,
        // or until onPause does.
        ParentClass.showWaiting(this);
        presenterOrderDetails.onCancelOrder(userObject.getToken(), orderID);
    }

    @Override
    public void onSuccessfulCancelOrder() {
        ParentClass.dismissDialog();
        // The order is loaded again, so the screen shows the status the server now holds.
        getOrderDetails();
    }

    @Override
    public void onSuccessfulGetData(Data data) {
        ParentClass.stopShimmer(shimmer_view_container);
        orderData = data;

        // Cleared and refilled in place so the adapter, which holds this same list, shows the new
        // products. A null product list leaves the screen with no rows.
        productList.clear();
        if (data.getProducts() != null) {
            productList.addAll(data.getProducts());
        }
        orderProductAdapter.notifyDataSetChanged();

        // Each price gets two decimals and the currency string; for example, 45.5 becomes 45.50
        // followed by that string.
        txtTotalProducts.setText(formatPrice(data.getProductsPrice()));
        txtDelivery.setText(formatPrice(data.getDelivery()));
        txtTax.setText(formatPrice(data.getTax()));
        txtDiscount.setText(formatPrice(data.getDiscount()));
        txtSumTotal.setText(formatPrice(data.getTotal()));

        getAddressInfo(data);
        getStatusInfo(data);

        // TextUtils.isEmpty treats null as empty, so the box appears when at least one of name and
        // phone has text.
        if (!TextUtils.isEmpty(data.getDriverName()) || !TextUtils.isEmpty(data.getDriverPhone())) {
            linearDriver.setVisibility(View.VISIBLE);
            txtDriverName.setText(data.getDriverName());
            txtDriverPhone.setText(data.getDriverPhone());
        } else {
            linearDriver.setVisibility(View.GONE);
        }

        // An electronic order still pending has not been paid: it can be paid again.
        if (PaymentMethodEnum.electronic.name().equals(data.getPaymentMethod())
                && Constants.pending.equals(data.getStatus())) {
            linearContinuePayment.setVisibility(View.VISIBLE);
            // The methods are fetched again on every load that meets this condition.
            initiatePayment();
        } else {
            linearContinuePayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailureCall(String msg) {
        // Both the shimmer and the waiting dialog are stopped, since a load or a cancel can end
        // here.
        ParentClass.stopShimmer(shimmer_view_container);
        ParentClass.dismissDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAddressInfo(Data data) {
        tvAddreseee.setText(data.getAddress());
    }

    @Override
    public void getStatusInfo(Data data) {
        String status = data.getStatus();
        // All four steps are first painted gray, so a step coloured by an earlier load does not
        // stay orange after a reload.
        paintStep(imgPending, txtPending, viewPending, false);
        paintStep(imgAccepted, txtAccepted, viewAccepted, false);
        paintStep(imgContacted, txtContacted, viewContacted, false);
        paintStep(imgShipped, txtShipped, viewShipped, false);

        // A cancelled order, or one with a cancellation request, hides the step row and shows the
        // cancel box instead.
        if (Constants.cancelled.equals(status) || Constants.cancellation_request.equals(status)) {
            relativeCancelStatus.setVisibility(View.VISIBLE);
            linearOrderStatus.setVisibility(View.GONE);
            // The server's cancel status (else the status) is shown, localised when it is a status key.
            String cancelText = TextUtils.isEmpty(data.getCancelStatus()) ? status : data.getCancelStatus();
            if (Constants.cancelled.equals(cancelText)) {
                txtCancelStatus.setText(getResources().getString(R.string.cancelled));
            } else if (Constants.cancellation_request.equals(cancelText)) {
                txtCancelStatus.setText(getResources().getString(R.string.cancellation_request));
            } else {
                txtCancelStatus.setText(cancelText);
            }
        } else {
            relativeCancelStatus.setVisibility(View.GONE);
            linearOrderStatus.setVisibility(View.VISIBLE);
            // Steps run pending, accepted, contacted, shipped; every step reached is coloured.
            if (Constants.completed.equals(status) || Constants.shipped.equals(status)) {
                colorShipped();
            }
            if (Constants.completed.equals(status) || Constants.shipped.equals(status) || Constants.contacted.equals(status)) {
                colorContacted();
            }
            // Any status other than pending counts as accepted, including unknown ones. So
            // contacted colours pending, accepted and contacted; shipped or completed colour all
            // four; pending colours only pending.
            if (!Constants.pending.equals(status)) {
                colorAccepted();
            }
            colorPending();
        }

        // Only a pending order can be cancelled.
        btnCancel.setVisibility(Constants.pending.equals(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void colorPending() {
        paintStep(imgPending, txtPending, viewPending, true);
    }

    @Override
    public void colorAccepted() {
        paintStep(imgAccepted, txtAccepted, viewAccepted, true);
    }

    @Override
    public void colorContacted() {
        paintStep(imgContacted, txtContacted, viewContacted, true);
    }

    @Override
    public void colorShipped() {
        paintStep(imgShipped, txtShipped, viewShipped, true);
    }

    /**
     * Paints one step's icon, label and connecting line in a single colour: orange when reached,
     * gray when not.
     */
    private void paintStep(ImageView img, TextView txt, View line, boolean reached) {
        int color = ContextCompat.getColor(this, reached ? R.color.colorOrange : R.color.colorGray);
        img.setColorFilter(color);
        txt.setTextColor(color);
        line.setBackgroundColor(color);
    }

    /**
     * Locale.ENGLISH keeps Western digits and a dot as the decimal separator whatever the device
     * language.
     */
    private String formatPrice(double price) {
        return String.format(Locale.ENGLISH, "%.2f", price) + " " + getResources().getString(R.string.SAR);
    }

    // for Payment: the same SDK calls as the cart's online payment

    void initiatePayment() {
        // The SDK and its action bar are set up again each time, before any method request is
        // sent.
        MFSDK.INSTANCE.init(MFBaseURL.LIVE.getUrl(), "YOUR_CYBEFEN_API_KEY");
        MFSDK.INSTANCE.setUpActionBar("CybeFen Payment", R.color.colorPrimary, R.color.colorPrimary, true);
        // The request is for the order's total in SAR; the "ar" argument below sets Arabic as the
        // SDK's language.
        MFInitiatePaymentRequest initiatePaymentRequest = new MFInitiatePaymentRequest(orderData.getTotal(), "SAR");

        MFSDK.INSTANCE.initiatePayment(initiatePaymentRequest, "ar", result -> {
            if (result instanceof MFResult.Success) {
                MFInitiatePaymentResponse response = (MFInitiatePaymentResponse) ((MFResult.Success) result).getResponse();
                // Both lists are cleared and rebuilt together, so checkedList holds one false for
                // each method, index for index.
                paymentMethodsList.clear();
                checkedList.clear();
                paymentMethodsList.addAll(response.getPaymentMethods());
                for (int i = 0; i < response.getPaymentMethods().size(); i++) {
                    checkedList.add(false);
                }
                // No method is chosen yet on this screen.
                CartPymentMethodAdapter.id = 0;
                rvPaymentMethods.setAdapter(new CartPymentMethodAdapter(paymentMethodsList, checkedList, this));
            } else if (result instanceof MFResult.Fail) {
                showPaymentError((MFResult.Fail) result);
            }
            // The SDK takes a Kotlin function, so the Java lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    void executePayment() {
        // CartPymentMethodAdapter.id is reset to 0 in initiatePayment, so 0 or less means no
        // method has been picked yet and nothing is sent.
        if (CartPymentMethodAdapter.id <= 0) {
            Toast.makeText(this, getResources().getString(R.string.choosePaymentMethod), Toast.LENGTH_SHORT).show();
            return;
        }
        MFExecutePaymentRequest executePaymentRequest = new MFExecutePaymentRequest(CartPymentMethodAdapter.id, orderData.getTotal());

        // On success the order is loaded again. If the reply is no longer a pending electronic
        // order, onSuccessfulGetData hides the re-payment area.
        MFSDK.INSTANCE.executePayment(this, executePaymentRequest, "ar", (invoiceId, result) -> {
            if (result instanceof MFResult.Success) {
                getOrderDetails();
            } else if (result instanceof MFResult.Fail) {
                showPaymentError((MFResult.Fail) result);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * When the SDK gives error text, the toast shows the failure string, a colon, then that text;
     * otherwise it shows only the failure string.
     */
    private void showPaymentError(MFResult.Fail fail) {
        String message = getResources().getString(R.string.order_payment_failed);
        if (fail.getError() != null && !TextUtils.isEmpty(fail.getError().getErrorMessage())) {
            message = message + ": " + fail.getError().getErrorMessage();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any waiting dialog when the screen leaves the foreground, so it does not stay
        // over the next screen.
        ParentClass.dismissDialog();
    }
}
