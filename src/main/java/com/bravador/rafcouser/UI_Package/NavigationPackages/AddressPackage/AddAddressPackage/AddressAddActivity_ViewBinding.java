/*
 * Connects AddressAddActivity's annotated fields to views in its layout and routes clicks on save
 * and on the map text to its Clicked method. unbind reverses this by clearing the fields and
 * listeners, and may run only once per binding.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View btnSaveClickView;

  private View txtMapClickView;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A required lookup fails with the quoted description when the id is missing from the layout,
    // naming the field that could not be bound.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'Clicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // keeps a quick double tap from running Clicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMap, "field 'txtMap' and method 'Clicked'");
    target.txtMap = Utils.castView(view, R.id.txtMap, "field 'txtMap'", TextView.class);
    txtMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSave = null;
    target.txtMap = null;
    target.edtAddress = null;

    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    txtMapClickView.setOnClickListener(null);
    txtMapClickView = null;
  }
}
