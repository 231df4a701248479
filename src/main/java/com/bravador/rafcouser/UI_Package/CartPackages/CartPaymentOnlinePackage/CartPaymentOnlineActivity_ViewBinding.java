/*
 * Connects the annotated view fields of CartPaymentOnlineActivity to the views of its layout, and
 * clears them again. The one-argument constructor searches the window's decor view, and unbind
 * nulls each field.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPaymentOnlinePackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class CartPaymentOnlineActivity_ViewBinding implements Unbinder {
  private CartPaymentOnlineActivity target;

  @UiThread
  public CartPaymentOnlineActivity_ViewBinding(CartPaymentOnlineActivity target) {
    // The decor view holds these views only after setContentView, so binding must come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartPaymentOnlineActivity_ViewBinding(CartPaymentOnlineActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
    target.edtMonth = Utils.findRequiredViewAsType(source, R.id.edtMonth, "field 'edtMonth'", EditText.class);
    target.edtYear = Utils.findRequiredViewAsType(source, R.id.edtYear, "field 'edtYear'", EditText.class);
    target.edtCVV = Utils.findRequiredViewAsType(source, R.id.edtCVV, "field 'edtCVV'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartPaymentOnlineActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNumber = null;
    target.edtMonth = null;
    target.edtYear = null;
    target.edtCVV = null;
    target.edtName = null;
    target.btnConfirm = null;
  }
}
