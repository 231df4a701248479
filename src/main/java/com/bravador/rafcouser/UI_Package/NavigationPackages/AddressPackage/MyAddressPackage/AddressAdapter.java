/*
 * Lists the user's addresses, each row with edit and delete icons. A tap forwards that row's
 * AddressData to AddressView's onUpdateAddress or onDeleteAddress, and the host does the network
 * or navigation work. The list is shared by reference with the host, which changes it and calls
 * notifyDataSetChanged.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.MyAddressPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.AddressData.AddressData;
import com.bravador.rafcouser.R;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyHolder> {
    /**
     * Same instance as the host's list, so getItemCount always reflects the host's latest changes.
     */
    private final List<AddressData> listdata;
    private final Context context;
    private final AddressView view;

    public AddressAdapter(List<AddressData> listdata, Context context, AddressView view) {
        this.listdata = listdata;
        this.context = context;
        this.view = view;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.view_my_address, parent, false);
        return new AddressAdapter.MyHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final AddressData data = listdata.get(position);
        holder.txtAddress.setText(data.getAddress());
        // Every bind sets both icons visible, so a recycled row always shows them.
        holder.imgDelete.setVisibility(View.VISIBLE);
        holder.imgEdit.setVisibility(View.VISIBLE);

        // The listeners are replaced on each bind and capture this row's data, so a recycled
        // holder acts on the address it now shows.
        holder.imgDelete.setOnClickListener(v -> view.onDeleteAddress(data));
        holder.imgEdit.setOnClickListener(v -> view.onUpdateAddress(data));

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView txtAddress;
        private final ImageView imgDelete;
        private final ImageView imgEdit;

        public MyHolder(View itemView) {
            super(itemView);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            imgEdit = itemView.findViewById(R.id.imgEdit);


        }

    }
}
