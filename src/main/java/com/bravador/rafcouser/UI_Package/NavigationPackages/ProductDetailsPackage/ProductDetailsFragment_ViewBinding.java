/*
 * Connects ProductDetailsFragment's annotated view fields to the views of its inflated layout, and
 * later clears them. The constructor, reached through ButterKnife.bind, looks up each id in the
 * source view and casts the view to the field's type. unbind detaches the target and nulls each
 * bound field, and it may run only once.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProductDetailsPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.HomePackages.AutoScrollRecyclerView;

public class ProductDetailsFragment_ViewBinding implements Unbinder {
  private ProductDetailsFragment target;

  /**
   * Runs on the main thread, as all view access must.
   */
  @UiThread
  public ProductDetailsFragment_ViewBinding(ProductDetailsFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message, so the layout and the fields must stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CardSliderViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CardSliderIndicator.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceBefore = Utils.findRequiredViewAsType(source, R.id.tvPriceBefore, "field 'tvPriceBefore'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.tvAvilableInBryda = Utils.findRequiredViewAsType(source, R.id.tvAvilableInBryda, "field 'tvAvilableInBryda'", TextView.class);
    target.tvProducts = Utils.findRequiredViewAsType(source, R.id.tvProducts, "field 'tvProducts'", TextView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", AutoScrollRecyclerView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", Button.class);
    target.txtMyAddress = Utils.findRequiredViewAsType(source, R.id.txtMyAddress, "field 'txtMyAddress'", TextView.class);
    target.Decrease = Utils.findRequiredViewAsType(source, R.id.decrease, "field 'Decrease'", RelativeLayout.class);
    target.Increase = Utils.findRequiredViewAsType(source, R.id.increase, "field 'Increase'", RelativeLayout.class);
    target.Quantity = Utils.findRequiredViewAsType(source, R.id.amount, "field 'Quantity'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy, so the views
    // can be collected once the fragment's view is gone.
    target.viewPager = null;
    target.indicator = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvPriceBefore = null;
    target.tvDiscount = null;
    target.tvDetails = null;
    target.tvAvilableInBryda = null;
    target.tvProducts = null;
    target.rvProducts = null;
    target.btnAddToCart = null;
    target.txtMyAddress = null;
    target.Decrease = null;
    target.Increase = null;
    target.Quantity = null;
  }
}
