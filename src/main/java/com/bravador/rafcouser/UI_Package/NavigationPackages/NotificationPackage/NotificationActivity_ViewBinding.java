/*
 * Fills NotificationActivity's toolbar, empty-state text, list and shimmer fields from a view, and
 * sets them back to null on unbind. A missing id, or a view of another type than the field
 * expects, throws at bind time, so the layout has to provide all four views.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Without a given view, the lookup runs on the window's decor view, so setContentView has to
    // have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtNoNotification = Utils.findRequiredViewAsType(source, R.id.txtNoNotification, "field 'txtNoNotification'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // The first unbind nulls target, so any later unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtNoNotification = null;
    target.recyclerView = null;
    target.shimmer_view_container = null;
  }
}
