/*
 * Turns a list of Image items into RecyclerView rows, each showing the picture loaded through
 * ParentClass and its title. The adapter keeps a reference to the list it was given rather than a
 * copy, so the owner's later changes appear after a notify call.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MediaPackage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.MediaResponsePackage.Image;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderView;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.MyHolder>
{
    private final Context context;
    private final List<Image> listdata;
    private OrderView view;

    /**
     * context must be an Activity, because onBindViewHolder casts it before handing it to the
     * image loader.
     */
    public PhotoAdapter(List<Image> listdata, Context context) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_picture, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        Image image = listdata.get(position);

        ParentClass.setImagePhoto((Activity) context, image.getImage(), holder.imgPhoto);
        // Concatenating with an empty string turns any title into text, so a null title shows as
        // the word "null".
        holder.txtTitle.setText("" + image.getTitle());
    }

    @Override
    public int getItemCount() {
        // Reads the current size of the shared list, so an empty list shows no rows.
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder
    {
        private final TextView txtTitle;
        private final ImageView imgPhoto;

        public MyHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder and reused each time the holder is
            // recycled.
            this.txtTitle = itemView.findViewById(R.id.txtTitle);
            this.imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }
    }
}
