/*
 * Connects OrderFragment's three annotated view fields to views found in the inflated layout, and
 * clears them on unbind. The constructor runs when ButterKnife.bind is called with the fragment.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        // Fails when the id is missing or the view has another type, naming the field in the
        // message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
        target.relativeEmpty = Utils.findRequiredViewAsType(source, R.id.relativeEmpty, "field 'relativeEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.shimmer_view_container = null;
        target.relativeEmpty = null;
    }
}
