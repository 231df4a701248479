/*
 * Adds no behaviour to RecyclerView: its three constructors only pass their arguments on, so it
 * can be named in XML layouts.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used in layouts for lists whose owner scrolls them itself (smoothScrollToPosition).
 */
public class AutoScrollRecyclerView extends RecyclerView {

    public AutoScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls, with the XML attributes.
     */
    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes defStyle on as the default style attribute.
     */
    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
