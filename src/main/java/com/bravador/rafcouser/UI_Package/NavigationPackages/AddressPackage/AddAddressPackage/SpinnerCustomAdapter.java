/*
 * Adapts a SpinnerData list for a spinner, showing each entry's name in a text view.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.AddAddressPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bravador.rafcouser.Models.SpinnerResponse.SpinnerData;
import com.bravador.rafcouser.R;

import java.util.List;

public class SpinnerCustomAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    /**
     * Kept by reference, so changes to the caller's list appear after notifyDataSetChanged.
     */
    List<SpinnerData> regionClassList;

    public SpinnerCustomAdapter(Context context, List<SpinnerData> regionClassList) {
        this.regionClassList = regionClassList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return regionClassList.size();
    }

    @Override
    public Object getItem(int position) {
        return regionClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored. BaseAdapter's
        // getDropDownView calls getView, so the dropdown rows come from here too.
        @SuppressLint("ViewHolder") View view = View.inflate(context, R.layout.view_spinner, null);
        TextView textView = view.findViewById(R.id.txt_Name);
        textView.setText(regionClassList.get(position).getName());
        return textView;
    }

}
