/*
 * Feeds a Slider list into an auto image slider: each page loads the slide's image with Glide and,
 * when tapped, passes the slide's linked Product to whichever screen callback was supplied. The
 * list is replaced, grown or shrunk through renewItems, addItem and deleteItem. Each of these
 * calls notifyDataSetChanged so the slider redraws from the current list.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.Models.SliderData.Slider;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.OfferView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends
        SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private final Context context;
    private final HomeView homeView;
    private final OfferView offerView;
    /**
     * Starts empty, so getCount returns 0 before renewItems supplies data. renewItems keeps the
     * caller's list itself, so later add or delete calls change that same list.
     */
    private List<Slider> mSliderItems = new ArrayList<>();

    public SliderAdapterExample(Context context, HomeView homeView, OfferView offerView) {
        this.context = context;
        this.homeView = homeView;
        this.offerView = offerView;
    }

    public void renewItems(List<Slider> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Removes by index; a position outside 0..getCount()-1 throws IndexOutOfBoundsException
        // from the list.
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Slider sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_image, null));
    }


    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        final Slider slider = mSliderItems.get(position);
        final Product productItem = slider.getProduct_id();
        Glide.with(viewHolder.itemView)
                .load(slider.getImage())
                .into(viewHolder.imageViewBackground);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A slide with no product ignores taps. Otherwise homeView takes priority, and
                // offerView is used only when homeView is null.
                if (productItem != null) {

                    if (homeView == null)
                        offerView.onProductClicked(productItem);
                    else
                        homeView.onProductClicked(productItem);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Holds the inflated page and its R.id.img image view, so binding can set the picture and tap
     * handler without looking them up again.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.img);
            this.itemView = itemView;
        }
    }
}
