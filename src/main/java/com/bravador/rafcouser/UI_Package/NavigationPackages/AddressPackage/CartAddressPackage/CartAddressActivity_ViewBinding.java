/*
 * Connects CartAddressActivity's annotated fields and its Clicked handler to the views in its
 * layout. The constructor looks up each id in the source view, casts it to the field's type and
 * stores it. The confirm button and both add buttons get debouncing listeners, and each listener
 * forwards the tapped view to Clicked. unbind later reverses all of this.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.CartAddressPackage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class CartAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CartAddressActivity target;

  /**
   * Kept so that unbind can detach the listener, even after the activity's own field has been
   * cleared.
   */
  private View txtConfirmView;

  private View txtAddAddressView;

  private View txtAddNewAddressView;

  public CartAddressActivity_ViewBinding(CartAddressActivity target) {
    // Looks views up in the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CartAddressActivity_ViewBinding(final CartAddressActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an error that quotes the
    // description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerviewAddress, "field 'recyclerviewAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtConfirm, "field 'txtConfirm' and method 'Clicked'");
    target.txtConfirm = Utils.castView(view, R.id.txtConfirm, "field 'txtConfirm'", TextView.class);
    txtConfirmView = view;
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap cannot run
    // confirm or start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.cardNoAddress = Utils.findRequiredViewAsType(source, R.id.cardNoAddress, "field 'cardNoAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txtAddAddress, "field 'txtAddAddress' and method 'Clicked'");
    target.txtAddAddress = Utils.castView(view, R.id.txtAddAddress, "field 'txtAddAddress'", Button.class);
    txtAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // Both add buttons reach the same Clicked case, so they behave identically.
    view = Utils.findRequiredView(source, R.id.txtAddNewAddress, "field 'txtAddNewAddress' and method 'Clicked'");
    target.txtAddNewAddress = Utils.castView(view, R.id.txtAddNewAddress, "field 'txtAddNewAddress'", Button.class);
    txtAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartAddressActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerviewAddress = null;
    target.txtConfirm = null;
    target.cardNoAddress = null;
    target.txtAddAddress = null;
    target.txtAddNewAddress = null;

    // Detaching the listeners means the views no longer reference the activity through the
    // forwarding closures.
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
    txtAddAddressView.setOnClickListener(null);
    txtAddAddressView = null;
    txtAddNewAddressView.setOnClickListener(null);
    txtAddNewAddressView = null;
  }
}
