/*
 * Looks up txtPoints in the inflated view tree and assigns it to the fragment. The lookup throws
 * when the id is missing or the view is not a TextView. unbind later nulls the field so the
 * fragment no longer holds the view.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.WalletPackage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

/**
 * Butter Knife binding that fills the wallet fragment's annotated field from the inflated layout.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txtPoints, "field 'txtPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.txtPoints = null;
  }
}
