/*
 * Binds NotificationFragment's three annotated view fields to views found by id in a given layout,
 * and later clears them again.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.R;

public class NotificationFragment_ViewBinding implements Unbinder {
    private NotificationFragment target;

    /**
     * Runs when ButterKnife.bind is called with the fragment and its root view. Each field gets
     * the view with the matching id, cast to the field's type.
     */
    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.txtNoNotification = Utils.findRequiredViewAsType(source, R.id.txtNoNotification, "field 'txtNoNotification'", TextView.class);
        target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        NotificationFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.recyclerView = null;
        target.txtNoNotification = null;
        target.shimmer_view_container = null;
    }
}
