/*
 * Finds the login button, stores it in the activity and gives it a debounced listener that calls
 * Clicked. The view is kept here so unbind can remove that listener.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

/**
 * Binds btnLogin and its click. unbind() clears them and may run only once.
 */
public class NotLoginActivity_ViewBinding implements Unbinder {
    private NotLoginActivity target;

    private View btnLoginView;

    public NotLoginActivity_ViewBinding(NotLoginActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NotLoginActivity_ViewBinding(final NotLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'Clicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        NotLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;

        // Removing the listener stops a late click from reaching Clicked once the bindings are
        // cleared.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
