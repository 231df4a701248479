/*
 * Feeds a card slider with one image card per URL string. Each card inflates view_card_image, and
 * bindVH loads the URL at its position into that card's image view through Picasso. The list
 * reference is kept as passed, so the item count follows its current size.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProductDetailsPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderAdapter;
import com.bravador.rafcouser.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CardImagesAdapter extends CardSliderAdapter<CardImagesAdapter.MyHolder> {
    private final List<String> imageList;
    private final Context context;

    public CardImagesAdapter(List<String> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_image, parent, false);
        return new MyHolder(v);
    }

    /**
     * Converts dp to pixels by scaling with the display density and truncating, so 8 dp at density
     * 2.75 gives 22.
     */
    private int pxFromDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void bindVH(MyHolder holder, int position) {
        Picasso.get().load(imageList.get(position)).into(holder.imgProduct);

    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView imgProduct;

        public MyHolder(@NonNull View view) {
            super(view);
            imgProduct = view.findViewById(R.id.imgProduct);
        }
    }
}
