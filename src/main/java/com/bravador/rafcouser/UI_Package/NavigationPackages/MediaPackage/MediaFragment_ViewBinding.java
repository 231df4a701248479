/*
 * Links MediaFragment's bound fields and its tab click handler to the views of an inflated layout,
 * and later undoes that link. The constructor looks up each id in the source view, stores the
 * typed view in the matching fragment field and gives the two tab containers click listeners that
 * forward to MediaFragment.Clicked. unbind clears those fields and listeners, and it can succeed
 * only once per binding.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MediaPackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.R;

public class MediaFragment_ViewBinding implements Unbinder {
    private MediaFragment target;

    /**
     * These two fields keep the clickable containers so unbind can remove their listeners after
     * the fragment's own fields are cleared.
     */
    private View view7f0a010f;
    private View view7f0a010e;

    public MediaFragment_ViewBinding(final MediaFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description when the id is missing from the
        // layout, so every id here must exist in the inflated view.
        view = Utils.findRequiredView(source, R.id.linearVideo, "field 'linearVideo' and method 'Clicked'");
        target.linearVideo = Utils.castView(view, R.id.linearVideo, "field 'linearVideo'", LinearLayout.class);
        view7f0a010f = view;
        // The debouncing listener ignores repeated taps in quick succession, so a double tap does
        // not reach Clicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Clicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearPhoto, "field 'linearPhoto' and method 'Clicked'");
        target.linearPhoto = Utils.castView(view, R.id.linearPhoto, "field 'linearPhoto'", LinearLayout.class);
        view7f0a010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Clicked(clicked);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
        target.txtPhoto = Utils.findRequiredViewAsType(source, R.id.txtPhoto, "field 'txtPhoto'", TextView.class);
        // viewPhoto and viewVideo are looked up as plain View, so any widget type carrying those
        // ids fits.
        target.viewPhoto = Utils.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
        target.txtVideo = Utils.findRequiredViewAsType(source, R.id.txtVideo, "field 'txtVideo'", TextView.class);
        target.viewVideo = Utils.findRequiredView(source, R.id.viewVideo, "field 'viewVideo'");
    }

    @Override
    public void unbind() {
        MediaFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the view hierarchy be released while the
        // fragment object lives on.
        target.linearVideo = null;
        target.linearPhoto = null;
        target.recyclerview = null;
        target.shimmer_view_container = null;
        target.txtPhoto = null;
        target.viewPhoto = null;
        target.txtVideo = null;
        target.viewVideo = null;

        // Removing the listeners stops the containers from holding a reference back to the
        // fragment.
        view7f0a010f.setOnClickListener(null);
        view7f0a010f = null;
        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
    }
}
