/*
 * Turns a list of Video items into RecyclerView rows with a thumbnail and a title, and opens the
 * video's URL when a row's video view is tapped. Like PhotoAdapter, it reads the list it was given
 * directly, so rows follow that list after a notify call. The context must be an Activity, because
 * both image loading and starting the viewer cast it.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MediaPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.MediaResponsePackage.Video;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderView;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyHolder>
{
    private final Context context;
    private final List<Video> listdata;
    private OrderView view;

    public VideoAdapter(List<Video> listdata, Context context) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        Video video = listdata.get(position);

        // The thumbnail, not the video itself, is loaded into the image view.
        ParentClass.setImagePhoto((Activity) context, video.getThubnail(), holder.imgPhoto);
        holder.txtTitle.setText("" + video.getTitle());

        // A new listener is set on every bind, so a recycled holder opens the URL of the item it
        // now shows rather than the one it showed before.
        holder.viewVideo.setOnClickListener(v -> {
            // The URL goes to whichever app accepts an ACTION_VIEW intent for it. An exception
            // from either call, such as no app being able to open the URI, is caught and shown as
            // a toast instead of ending the app.
            try
            {
                ParentClass.getYoutubeVideoKey(video.getUrl());
                ((Activity) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getUrl())));
            } catch (Exception ex) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder
    {
        private final TextView txtTitle;
        private final ImageView imgPhoto;
        private final View viewVideo;

        public MyHolder(View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.txtTitle);
            this.imgPhoto = itemView.findViewById(R.id.imgPhoto);
            this.viewVideo = itemView.findViewById(R.id.viewVideo);
        }
    }
}
