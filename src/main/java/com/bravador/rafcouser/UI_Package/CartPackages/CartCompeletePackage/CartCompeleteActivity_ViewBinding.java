/*
 * Binds the order-number TextView of CartCompeleteActivity from a root view and clears it again on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartCompeletePackage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class CartCompeleteActivity_ViewBinding implements Unbinder {
    private CartCompeleteActivity target;

    public CartCompeleteActivity_ViewBinding(CartCompeleteActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CartCompeleteActivity_ViewBinding(CartCompeleteActivity target, View source) {
        this.target = target;

        // Throws if txtOrderID is missing or is not a TextView, so layout mismatches fail at bind
        // time.
        target.txtOrderID = Utils.findRequiredViewAsType(source, R.id.txtOrderID, "field 'txtOrderID'", TextView.class);
    }

    @Override
    public void unbind() {
        CartCompeleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtOrderID = null;
    }
}
