/*
 * Looks up the map, the address text and the confirm button in the activity's view tree and
 * assigns each to its field. A lookup throws when an id is missing or the view has a different
 * type. The confirm button gets a debounced listener that calls Clicked, and it is kept here so
 * unbind can detach that listener after nulling the fields. A second unbind throws.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.bravador.rafcouser.R;

/**
 * Binds the map picker's views and wires btnConfirm to Clicked.
 */
public class MapsActivity_ViewBinding implements Unbinder {
  private MapsActivity target;

  private View btnConfirmView;

  @UiThread
  public MapsActivity_ViewBinding(MapsActivity target) {
    // Using the decor view as the root means setContentView must have run first, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapsActivity_ViewBinding(final MapsActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'Clicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Clicked takes no view, so the clicked view is dropped.
        target.Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.txtAddress = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
