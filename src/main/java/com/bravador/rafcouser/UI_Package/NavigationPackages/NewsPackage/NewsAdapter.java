/*
 * Shows each News item as a row with a picture and a title, inflating the row layout once per
 * holder and filling it on bind. The list is kept by reference, so the owner adds items to that
 * same list and then notifies the adapter, while the adapter only reads it.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NewsPackage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.NewsResponsePackage.News;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderView;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyHolder> {

    /**
     * The caller's own list object; its size drives getItemCount, so every change to it has to be
     * followed by a notify call before the next layout.
     */
    private final List<News> listdata;
    private OrderView view;
    /**
     * Has to be an Activity, because binding casts it to one for the image loader; any other
     * Context kind throws ClassCastException on the first bind.
     */
    private final Context context;


    public NewsAdapter(List<News> listdata,Context context) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_picture, parent, false);
        return new MyHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        News data = listdata.get(position);
        ParentClass.setImagePhoto((Activity)context, data.getImage(), holder.imgPhoto);
        // String concatenation turns a null title into the text "null" rather than handing null to
        // setText.
        holder.txtTitle.setText(""+data.getTitle());

    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up the title and picture views once per inflated row, so each bind only sets their
     * content.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle;
        private final ImageView imgPhoto;

        public MyHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }
    }
}
