/*
 * Renders chat messages as ListView rows. Each row's layout holds both an "other" bubble and a
 * "user" bubble, and getView hides whichever one does not match the message type. The time under a
 * message is shown as a weekday and clock time.
 */
package com.bravador.rafcouser.UI_Package.ChatPackages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravador.rafcouser.Models.ChatResponsePackage.ChatDisplayResponsePackage.Message;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseAdapter {


    /**
     * The caller's list reference is kept as is, so items added to it later show up in the next
     * getCount.
     */
    private final List<Message> listdata;

    private final Context context;

    public ChatAdapter(List<Message> listdata, Context context) {

        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the last index holding an item equal to this one, which equals position unless
        // a later item is equal to it.
        return listdata.lastIndexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is never reused, so MyHolder only
        // groups the lookups for this one row.
        convertView = layoutInflater.inflate(R.layout.view_chat, parent, false);

        MyHolder myHolder = new MyHolder();
        myHolder.relativeOther = convertView.findViewById(R.id.relativeOther);
        myHolder.relativeUser = convertView.findViewById(R.id.relativeUser);
        myHolder.txtOther = convertView.findViewById(R.id.txtOther);
        myHolder.txtUser = convertView.findViewById(R.id.txtUser);
        myHolder.txtOtherDate = convertView.findViewById(R.id.txtOtherDate);
        myHolder.txtUserDate = convertView.findViewById(R.id.txtUserDate);
        myHolder.imgUser = convertView.findViewById(R.id.imgUser);

        // "other" and "admin" both use the other-side bubble; any other type, including "me" from
        // ChatActivity, uses the user bubble with an image.
        if (listdata.get(position).getType().equals("other") || listdata.get(position).getType().equals("admin")) {

            myHolder.relativeUser.setVisibility(View.GONE);
            myHolder.txtOther.setText(listdata.get(position).getMessage().trim());
            myHolder.txtOtherDate.setText(convertTime(listdata.get(position).getTime()));

        } else {

            myHolder.relativeOther.setVisibility(View.GONE);
            myHolder.txtUser.setText(listdata.get(position).getMessage().trim());
            myHolder.txtUserDate.setText(convertTime(listdata.get(position).getTime()));

            // context is cast to Activity here, so the adapter must be built with an Activity.
            ParentClass.setImagePhoto((Activity) context, listdata.get(position).getImage(), myHolder.imgUser);
        }

        return convertView;
    }

    // Formats the time and replaces the English day abbreviation with the localized one
    private String convertTime(long time) {
        String date;
        Date d = new Date(time);
        // Formatting uses the default locale and time zone, and the swaps below match only English
        // abbreviations; a Saturday at 14:05:09 gives "Sat 14:05:09", then R.string.Sat followed
        // by " 14:05:09".
        SimpleDateFormat sdf = new SimpleDateFormat("EEE HH:mm:ss");
        date = sdf.format(d);
        date = date.replace("Sat", context.getResources().getString(R.string.Sat));
        date = date.replace("Sun", context.getResources().getString(R.string.Sun));
        date = date.replace("Mon", context.getResources().getString(R.string.Mon));
        date = date.replace("Tue", context.getResources().getString(R.string.Tue));
        date = date.replace("Wed", context.getResources().getString(R.string.Wed));
        date = date.replace("Thu", context.getResources().getString(R.string.Thu));
        date = date.replace("Fri", context.getResources().getString(R.string.Fri));

        return date;

    }

    class MyHolder {
        private RelativeLayout relativeOther, relativeUser;
        private TextView txtOther, txtUser, txtOtherDate, txtUserDate;
        private ImageView imgUser;

    }

}
