/*
 * Butter Knife view binding for HomeFragment. The constructor finds six views by id in the given
 * root and assigns them to the fragment's fields, and findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind() nulls those fields and drops the target reference. A
 * second unbind() throws because the target is already gone.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.recyclerviewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerviewProduct, "field 'recyclerviewProduct'", RecyclerView.class);
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerviewCategory, "field 'recyclerviewCategory'", RecyclerView.class);
    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
    target.newsSlider = Utils.findRequiredViewAsType(source, R.id.newsSlider, "field 'newsSlider'", SliderView.class);
    target.txtMyAddress = Utils.findRequiredViewAsType(source, R.id.txtMyAddress, "field 'txtMyAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmer_view_container = null;
    target.recyclerviewProduct = null;
    target.recyclerviewCategory = null;
    target.imageSlider = null;
    target.newsSlider = null;
    target.txtMyAddress = null;
  }
}
