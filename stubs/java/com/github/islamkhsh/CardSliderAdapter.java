// Stand-in for the CardSlider library's CardSliderAdapter: a RecyclerView adapter whose pages are
// bound through bindVH.
package com.github.islamkhsh;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindVH(holder, position);
    }

    public abstract void bindVH(VH holder, int position);
}
