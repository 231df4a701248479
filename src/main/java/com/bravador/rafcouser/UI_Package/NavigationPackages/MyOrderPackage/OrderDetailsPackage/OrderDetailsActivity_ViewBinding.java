/*
 * Binds an OrderDetailsActivity's fields to views found by resource id under a root view, and
 * sends clicks on the chat, cancel, driver phone and re-pay views to the activity's Clicked
 * method. The one-argument constructor uses the activity window's decor view as that root. Every
 * lookup is required, so a layout that lacks an id, or holds a view of another type, makes
 * construction fail instead of leaving a field null. unbind undoes the work: it nulls each bound
 * field and removes the four click listeners. It works once only, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderDetailsPackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private OrderDetailsActivity target;
    /**
     * Holds the chat button so unbind can remove its click listener later; the other three
     * clicked*View fields do the same for their views.
     */
    private View clickedBtnChatView;

    private View clickedBtnCancelView;

    private View clickedTxtDriverPhoneView;

    private View clickedBtnRePayView;

    /**
     * Searches the whole window decor view, so the activity's content view must be set before this
     * runs, or the required lookups fail.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned straight onto the target, so they must be visible to this class and not
     * private.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The description names both the field and the Clicked method, so an error from a missing
        // view says which binding needed it; the view is then cast to Button and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnChat, "field 'btnChat' and method 'Clicked'");
        target.btnChat = Utils.castView(view, R.id.btnChat, "field 'btnChat'", Button.class);
        clickedBtnChatView = view;
        // ButterKnife's debouncing listener drops a click that comes right after another debounced
        // click, before its reset is posted, so a quick double tap does not reach Clicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call this same Clicked method, so it has to tell them
                // apart by the view it is passed, for example by its id.
                target.Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'Clicked'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        clickedBtnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Clicked(v);
            }
        });
        target.recyclerviewCart = Utils.findRequiredViewAsType(source, R.id.recyclerviewCart, "field 'recyclerviewCart'", RecyclerView.class);
        target.txtTotalProducts = Utils.findRequiredViewAsType(source, R.id.txtTotalProducts, "field 'txtTotalProducts'", TextView.class);
        target.txtDelivery = Utils.findRequiredViewAsType(source, R.id.txtDelivery, "field 'txtDelivery'", TextView.class);
        target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
        target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
        target.txtSumTotal = Utils.findRequiredViewAsType(source, R.id.txtSumTotal, "field 'txtSumTotal'", TextView.class);
        target.tvAddreseee = Utils.findRequiredViewAsType(source, R.id.tvAddreseee, "field 'tvAddreseee'", TextView.class);
        target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
        target.relativeCancelStatus = Utils.findRequiredViewAsType(source, R.id.relativeCancelStatus, "field 'relativeCancelStatus'", RelativeLayout.class);
        target.txtCancelStatus = Utils.findRequiredViewAsType(source, R.id.txtCancelStatus, "field 'txtCancelStatus'", TextView.class);
        target.imgPending = Utils.findRequiredViewAsType(source, R.id.imgPending, "field 'imgPending'", ImageView.class);
        target.txtPending = Utils.findRequiredViewAsType(source, R.id.txtPending, "field 'txtPending'", TextView.class);
        // viewPending, viewAccepted, viewShipped and viewContacted are bound as plain View with no
        // cast, so any view type under these ids is accepted.
        target.viewPending = Utils.findRequiredView(source, R.id.viewPending, "field 'viewPending'");
        target.imgAccepted = Utils.findRequiredViewAsType(source, R.id.imgAccepted, "field 'imgAccepted'", ImageView.class);
        target.txtAccepted = Utils.findRequiredViewAsType(source, R.id.txtAccepted, "field 'txtAccepted'", TextView.class);
        target.viewAccepted = Utils.findRequiredView(source, R.id.viewAccepted, "field 'viewAccepted'");
        target.imgShipped = Utils.findRequiredViewAsType(source, R.id.imgShipped, "field 'imgShipped'", ImageView.class);
        target.txtShipped = Utils.findRequiredViewAsType(source, R.id.txtShipped, "field 'txtShipped'", TextView.class);
        target.viewShipped = Utils.findRequiredView(source, R.id.viewShipped, "field 'viewShipped'");
        target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
        // The driver phone text view is bound both as a field and as a click source, like the
        // buttons.
        view = Utils.findRequiredView(source, R.id.txtDriverPhone, "field 'txtDriverPhone' and method 'Clicked'");
        target.txtDriverPhone = Utils.castView(view, R.id.txtDriverPhone, "field 'txtDriverPhone'", TextView.class);
        clickedTxtDriverPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Clicked(v);
            }
        });
        target.linearDriver = Utils.findRequiredViewAsType(source, R.id.linearDriver, "field 'linearDriver'", LinearLayout.class);
        target.imgContacted = Utils.findRequiredViewAsType(source, R.id.imgContacted, "field 'imgContacted'", ImageView.class);
        target.txtContacted = Utils.findRequiredViewAsType(source, R.id.txtContacted, "field 'txtContacted'", TextView.class);
        target.viewContacted = Utils.findRequiredView(source, R.id.viewContacted, "field 'viewContacted'");
        target.linearOrderStatus = Utils.findRequiredViewAsType(source, R.id.linearOrderStatus, "field 'linearOrderStatus'", LinearLayout.class);
        target.linerButtonsCompelete = Utils.findRequiredViewAsType(source, R.id.linerButtonsCompelete, "field 'linerButtonsCompelete'", LinearLayout.class);
        target.linearContinuePayment = Utils.findRequiredViewAsType(source, R.id.linearContinuePayment, "field 'linearContinuePayment'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnRePay, "field 'btnRePay' and method 'Clicked'");
        target.btnRePay = Utils.castView(view, R.id.btnRePay, "field 'btnRePay'", Button.class);
        clickedBtnRePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Clicked(v);
            }
        });
        target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethods, "field 'rvPaymentMethods'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Rejects a second unbind rather than ignoring it silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that any later unbind on this binding is refused.
        this.target = null;

        // Drops the activity's references to views in the bound layout, so the activity no longer
        // holds them after unbind.
        target.toolbar = null;
        target.btnChat = null;
        target.btnCancel = null;
        target.recyclerviewCart = null;
        target.txtTotalProducts = null;
        target.txtDelivery = null;
        target.txtTax = null;
        target.txtDiscount = null;
        target.txtSumTotal = null;
        target.tvAddreseee = null;
        target.shimmer_view_container = null;
        target.relativeCancelStatus = null;
        target.txtCancelStatus = null;
        target.imgPending = null;
        target.txtPending = null;
        target.viewPending = null;
        target.imgAccepted = null;
        target.txtAccepted = null;
        target.viewAccepted = null;
        target.imgShipped = null;
        target.txtShipped = null;
        target.viewShipped = null;
        target.txtDriverName = null;
        target.txtDriverPhone = null;
        target.linearDriver = null;
        target.imgContacted = null;
        target.txtContacted = null;
        target.viewContacted = null;
        target.linearOrderStatus = null;
        target.linerButtonsCompelete = null;
        target.linearContinuePayment = null;
        target.btnRePay = null;
        target.rvPaymentMethods = null;

        // The listeners capture target, so removing them stops these views from keeping the
        // activity alive through their click handlers.
        clickedBtnChatView.setOnClickListener(null);
        clickedBtnChatView = null;
        clickedBtnCancelView.setOnClickListener(null);
        clickedBtnCancelView = null;
        clickedTxtDriverPhoneView.setOnClickListener(null);
        clickedTxtDriverPhoneView = null;
        clickedBtnRePayView.setOnClickListener(null);
        clickedBtnRePayView = null;
    }
}
