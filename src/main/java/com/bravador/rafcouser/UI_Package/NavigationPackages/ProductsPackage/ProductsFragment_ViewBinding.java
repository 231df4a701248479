/*
 * Butter Knife view binding for ProductsFragment. The constructor looks up three views by id in
 * the source view and stores them in the fragment's fields, and unbind clears them again.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProductsPackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.R;

public class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or has another view type.
    target.recyclerviewSubcategory = Utils.findRequiredViewAsType(source, R.id.recyclerviewSubcategory, "field 'recyclerviewSubcategory'", RecyclerView.class);
    target.recyclerviewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerviewProduct, "field 'recyclerviewProduct'", RecyclerView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewSubcategory = null;
    target.recyclerviewProduct = null;
    target.shimmer_view_container = null;
  }
}
