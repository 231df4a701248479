/*
 * Feeds the slider one page per News item. renewItems swaps in the list and notifies the slider,
 * and getCount reports the list's size. Each page's image view and title are found once in the
 * holder and filled on bind, with the image loaded by Glide.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes.SlideNewPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravador.rafcouser.Models.NewsResponsePackage.News;
import com.bravador.rafcouser.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * News carousel adapter: each page shows a news item's image and title.
 */
public class NewsSliderAdapter extends
        SliderViewAdapter<NewsSliderAdapter.NewsSliderVH> {

    private final Context context;
    /**
     * Starts empty so getCount() is 0 until items are supplied.
     */
    private List<News> mNewsItems = new ArrayList<>();

    public NewsSliderAdapter(Context context) {
        this.context = context;
    }

    public void renewItems(List<News> newsItems) {
        // The list is kept by reference, not copied, and must not be null because getCount reads
        // its size.
        this.mNewsItems = newsItems;
        notifyDataSetChanged();
    }

    @Override
    public NewsSliderVH onCreateViewHolder(ViewGroup parent) {
        return new NewsSliderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_slide, null));
    }

    @Override
    public void onBindViewHolder(NewsSliderVH viewHolder, final int position) {
        // position runs from 0 to getCount() - 1, so it indexes the current list directly.
        News news = mNewsItems.get(position);
        // Tying Glide to the item view scopes the load to that view.
        Glide.with(viewHolder.itemView)
                .load(news.getImage())
                .into(viewHolder.imgPhoto);
        viewHolder.txtTitle.setText(news.getTitle());
    }

    @Override
    public int getCount() {
        return mNewsItems.size();
    }

    class NewsSliderVH extends SliderViewAdapter.ViewHolder {

        ImageView imgPhoto;
        TextView txtTitle;

        public NewsSliderVH(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }
}
