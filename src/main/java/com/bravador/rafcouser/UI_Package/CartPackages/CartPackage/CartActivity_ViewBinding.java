/*
 * Connects CartActivity's layout to its fields and to its single click handler. The constructor
 * looks up each view through Utils, so a missing or wrongly typed view fails at bind time with a
 * message naming the field. Each found view is assigned to the activity. Every clickable view gets
 * a DebouncingOnClickListener that forwards to one Clicked(View) method, which must tell the views
 * apart by id. Each clickable view is also kept in a private field so unbind can detach its
 * listener. unbind nulls every bound field, removes every listener, and throws
 * IllegalStateException if called a second time.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.bravador.rafcouser.R;

public class CartActivity_ViewBinding implements Unbinder {
    private CartActivity target;

    /**
     * Each of these view fields holds one clickable view only so that unbind can remove its
     * listener. Their names play no part in the lookups.
     */
    private View view7f0a005f;
    private View view7f0a0064;
    private View view7f0a0065;
    private View view7f0a01f2;
    private View view7f0a00e0;
    private View view7f0a016f;
    private View view7f0a0227;
    /**
     * Holds the choose-payment text view, which gets a click handler here but is never assigned to
     * any CartActivity field.
     */
    private View viewTxtChoosePayment;

    public CartActivity_ViewBinding(CartActivity target) {
        // The window's decor view serves as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public CartActivity_ViewBinding(final CartActivity target, View source) {
        this.target = target;

        View view;
        // Plain bindings use findRequiredViewAsType, which throws when the id is absent or the
        // view is of another type.
        target.relativeEmpty = Utils.findRequiredViewAsType(source, R.id.relativeEmpty, "field 'relativeEmpty'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each clickable view follows the same steps: find it, cast it into the activity field,
        // store it for unbind, then attach the debouncing listener.
        view = Utils.findRequiredView(source, R.id.btnAddMore, "field 'btnAddMore' and method 'Clicked'");
        target.btnAddMore = Utils.castView(view, R.id.btnAddMore, "field 'btnAddMore'", Button.class);
        view7f0a005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'Clicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        view7f0a0064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        target.recyclerviewCart = Utils.findRequiredViewAsType(source, R.id.recyclerviewCart, "field 'recyclerviewCart'", RecyclerView.class);
        // The field rvPaymentMethod is bound from the id rvPaymentMethods. Renaming either one
        // must keep the pair matched.
        target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethods, "field 'rvPaymentMethod'", RecyclerView.class);
        target.txtTotalProducts = Utils.findRequiredViewAsType(source, R.id.txtTotalProducts, "field 'txtTotalProducts'", TextView.class);
        target.txtDelivery = Utils.findRequiredViewAsType(source, R.id.txtDelivery, "field 'txtDelivery'", TextView.class);
        target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
        target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
        target.txtSumTotal = Utils.findRequiredViewAsType(source, R.id.txtSumTotal, "field 'txtSumTotal'", TextView.class);
        target.relativeNoAddress = Utils.findRequiredViewAsType(source, R.id.relativeNoAddress, "field 'relativeNoAddress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imgAddressEdit, "field 'imgAddressEdit' and method 'Clicked'");
        target.imgAddressEdit = Utils.castView(view, R.id.imgAddressEdit, "field 'imgAddressEdit'", ImageView.class);
        view7f0a00e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        // edtCoupon is cast as a TextView, so the activity field must accept a TextView.
        target.edtCoupon = Utils.findRequiredViewAsType(source, R.id.edtCoupon, "field 'edtCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCoupon, "field 'btnCoupon' and method 'Clicked'");
        target.btnCoupon = Utils.castView(view, R.id.btnCoupon, "field 'btnCoupon'", Button.class);
        view7f0a0065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        // The MapView is only looked up here. Forwarding its lifecycle calls is left to the
        // activity.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSelectAddress, "field 'tvSelectAddress' and method 'Clicked'");
        target.tvSelectAddress = Utils.castView(view, R.id.tvSelectAddress, "field 'tvSelectAddress'", TextView.class);
        view7f0a01f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtReturnPolicy, "field 'txtReturnPolicy' and method 'Clicked'");
        target.txtReturnPolicy = Utils.castView(view, R.id.txtReturnPolicy, "field 'txtReturnPolicy'", TextView.class);
        view7f0a0227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        // radioCOD gets a click handler but no field, so CartActivity sees it only as the View
        // passed to Clicked.
        view = Utils.findRequiredView(source, R.id.radioCOD, "method 'Clicked'");
        view7f0a016f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        // txtChoosePayment is also bound for clicks only. Its view is kept in viewTxtChoosePayment
        // for unbind.
        view = Utils.findRequiredView(source, R.id.txtChoosePayment, "method 'Clicked'");
        viewTxtChoosePayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CartActivity target = this.target;
        // The first unbind sets target to null, which makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeEmpty = null;
        target.toolbar = null;
        target.btnAddMore = null;
        target.btnConfirm = null;
        target.recyclerviewCart = null;
        target.rvPaymentMethod = null;
        target.txtTotalProducts = null;
        target.txtDelivery = null;
        target.txtTax = null;
        target.txtDiscount = null;
        target.txtSumTotal = null;
        target.relativeNoAddress = null;
        target.imgAddressEdit = null;
        target.txtAddress = null;
        target.edtCoupon = null;
        target.btnCoupon = null;
        target.mapView = null;
        target.etPhone = null;
        target.tvSelectAddress = null;
        target.txtReturnPolicy = null;

        // Listeners are detached through the stored views rather than the activity fields. That
        // also covers radioCOD and txtChoosePayment, which have no field.
        view7f0a005f.setOnClickListener(null);
        view7f0a005f = null;
        view7f0a0064.setOnClickListener(null);
        view7f0a0064 = null;
        view7f0a00e0.setOnClickListener(null);
        view7f0a00e0 = null;
        view7f0a0065.setOnClickListener(null);
        view7f0a0065 = null;
        view7f0a01f2.setOnClickListener(null);
        view7f0a01f2 = null;
        view7f0a0227.setOnClickListener(null);
        view7f0a0227 = null;
        view7f0a016f.setOnClickListener(null);
        view7f0a016f = null;
        viewTxtChoosePayment.setOnClickListener(null);
        viewTxtChoosePayment = null;
    }
}
