/*
 * Connects AddressFragment's annotated fields and click handlers to the views of its inflated
 * layout. There is only the two-argument constructor, because a fragment binds against the root
 * view it inflated. The two add buttons forward the tapped view to Clicked(View), and the
 * change-address text calls the no-argument Clicked(). unbind clears the fields and detaches the
 * three listeners.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.MyAddressPackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.R;

public class AddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private AddressFragment target;

  private View txtAddAddressFragmentView;

  private View txtChangeAddressView;

  private View txtAddAddressView;

  public AddressFragment_ViewBinding(AddressFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an error that quotes this
    // description string.
    view = Utils.findRequiredView(source, R.id.txtAddAddressFragment, "field 'txtAddAddressFragment' and method 'Clicked'");
    target.txtAddAddressFragment = Utils.castView(view, R.id.txtAddAddressFragment, "field 'txtAddAddressFragment'", Button.class);
    txtAddAddressFragmentView = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap starts the add
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.txtChangeAddress, "field 'txtChangeAddress' and method 'Clicked'");
    target.txtChangeAddress = Utils.castView(view, R.id.txtChangeAddress, "field 'txtChangeAddress'", TextView.class);
    txtChangeAddressView = view;
    // This listener calls the no-argument Clicked overload, which opens the address chooser rather
    // than the add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked();
      }
    });
    target.txtMyAddress = Utils.findRequiredViewAsType(source, R.id.txtMyAddress, "field 'txtMyAddress'", TextView.class);
    target.cardNoAddress = Utils.findRequiredViewAsType(source, R.id.cardNoAddress, "field 'cardNoAddress'", RelativeLayout.class);
    // This second add button shares the Clicked(View) overload with txtAddAddressFragment, so both
    // open the add screen for a new address.
    view = Utils.findRequiredView(source, R.id.txtAddAddress, "field 'txtAddAddress' and method 'Clicked'");
    target.txtAddAddress = Utils.castView(view, R.id.txtAddAddress, "field 'txtAddAddress'", Button.class);
    txtAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddAddressFragment = null;
    target.recyclerview = null;
    target.imgProfile = null;
    target.shimmer_view_container = null;
    target.txtChangeAddress = null;
    target.txtMyAddress = null;
    target.cardNoAddress = null;
    target.txtAddAddress = null;

    // Detaching the listeners means the views no longer reference the fragment through the
    // forwarding closures.
    txtAddAddressFragmentView.setOnClickListener(null);
    txtAddAddressFragmentView = null;
    txtChangeAddressView.setOnClickListener(null);
    txtChangeAddressView = null;
    txtAddAddressView.setOnClickListener(null);
    txtAddAddressView = null;
  }
}
