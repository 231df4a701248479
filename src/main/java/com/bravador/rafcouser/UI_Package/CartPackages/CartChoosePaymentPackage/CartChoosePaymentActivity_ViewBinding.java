/*
 * Binds CartChoosePaymentActivity's views. The constructor finds the confirm button and the three
 * radio buttons under a root view and assigns them to the activity's fields. It routes confirm
 * clicks to Clicked through a debouncing listener, which drops rapid repeat taps. unbind clears
 * those fields and the listener and can run only once.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartChoosePaymentPackage;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class CartChoosePaymentActivity_ViewBinding implements Unbinder {
    private CartChoosePaymentActivity target;

    /**
     * Keeps the confirm button so that unbind can detach its click listener after the activity
     * field has been nulled.
     */
    private View view7f0a0064;

    public CartChoosePaymentActivity_ViewBinding(CartChoosePaymentActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CartChoosePaymentActivity_ViewBinding(final CartChoosePaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the root, so a layout without
        // btnConfirm fails at bind time.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'Clicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        view7f0a0064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        target.radioCOD = Utils.findRequiredViewAsType(source, R.id.radioCOD, "field 'radioCOD'", RadioButton.class);
        target.radioVisa = Utils.findRequiredViewAsType(source, R.id.radioVisa, "field 'radioVisa'", RadioButton.class);
        target.radioWallet = Utils.findRequiredViewAsType(source, R.id.radioWallet, "field 'radioWallet'", RadioButton.class);
    }

    @Override
    public void unbind() {
        CartChoosePaymentActivity target = this.target;
        // The first unbind sets target to null, which is how a second call is detected and
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.radioCOD = null;
        target.radioVisa = null;
        target.radioWallet = null;

        view7f0a0064.setOnClickListener(null);
        view7f0a0064 = null;
    }
}
