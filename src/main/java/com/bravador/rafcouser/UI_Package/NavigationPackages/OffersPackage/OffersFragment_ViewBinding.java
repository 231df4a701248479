/*
 * Finds the six views by id in the given root and assigns them to the matching OffersFragment
 * fields, then sets those fields back to null on unbind.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.R;
import com.smarteist.autoimageslider.SliderView;

public class OffersFragment_ViewBinding implements Unbinder {
  private OffersFragment target;

  @UiThread
  public OffersFragment_ViewBinding(OffersFragment target, View source) {
    // The target is kept so unbind can clear its fields; it also marks whether the bindings are
    // still live.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the field name appears in the message.
    target.recyclerviewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerviewProduct, "field 'recyclerviewProduct'", RecyclerView.class);
    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
    target.newsSlider = Utils.findRequiredViewAsType(source, R.id.newsSlider, "field 'newsSlider'", SliderView.class);
    target.txtMyAddress = Utils.findRequiredViewAsType(source, R.id.txtMyAddress, "field 'txtMyAddress'", TextView.class);
    target.tvBestSeller = Utils.findRequiredViewAsType(source, R.id.tvBestSeller, "field 'tvBestSeller'", TextView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the layout.
    target.recyclerviewProduct = null;
    target.imageSlider = null;
    target.newsSlider = null;
    target.txtMyAddress = null;
    target.tvBestSeller = null;
    target.shimmer_view_container = null;
  }
}
