/*
 * Looks up the home activity's required views in a given root, stores them in the activity's
 * fields, and sends taps on the cart button to onCartClicked. The constructor does all the wiring.
 * unbind reverses it: it clears the fields and detaches the listener. It clears its own target
 * first, so a second call finds null and throws.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the toolbar, cart count and bottom navigation, and the cart button's click. unbind() may
 * run only once.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which then serves as the already-cleared check for any later call.
     */
    private HomeActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View viewBtnCart;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtCartCount = Utils.findRequiredViewAsType(source, R.id.txtCartCount, "field 'txtCartCount'", TextView.class);
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
        // This is a plain lookup with no cast, because the cart button needs only a click listener
        // and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.btnCart, "method 'onCartClicked'");
        viewBtnCart = view;
        // The debouncing listener keeps rapid repeated taps from each reaching onCartClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCartClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtCartCount = null;
        target.bottomNavigation = null;

        viewBtnCart.setOnClickListener(null);
        viewBtnCart = null;
    }
}
