/*
 * Connects the fragment's recyclerviewProduct field to the RecyclerView with that id in the given
 * view, failing if it is absent, and clears the field on unbind.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class HomeProductFragment_ViewBinding implements Unbinder {
    private HomeProductFragment target;

    public HomeProductFragment_ViewBinding(HomeProductFragment target, View source) {
        this.target = target;

        target.recyclerviewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerviewProduct, "field 'recyclerviewProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeProductFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewProduct = null;
    }
}
