/*
 * Shows each Notification as a one-line row, choosing the Arabic or English title by the app's
 * current language each time a row is bound. The list is the caller's own object, so the activity
 * appends to it and then notifies the adapter.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.NotificationPackage.Notification;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderView;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyHolder> {

    private final List<Notification> listdata;
    private OrderView view;
    private final Context context;


    public NotificationAdapter(List<Notification> listdata,Context context) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_notification, parent, false);
        return new MyHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Notification data = listdata.get(position);
        // Only the exact code "ar" picks getTitle; any other value of Constants.Localization shows
        // getTitle_en. The check runs at bind time, so rows bound after a language change show the
        // new language, and a null Localization throws NullPointerException here.
        if (Constants.Localization.equals("ar"))
        holder.txtTitle.setText(data.getTitle());
        else
            holder.txtTitle.setText(data.getTitle_en());
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Finds the title view once per inflated row, so each bind only sets its text.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle;

        public MyHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }
}
