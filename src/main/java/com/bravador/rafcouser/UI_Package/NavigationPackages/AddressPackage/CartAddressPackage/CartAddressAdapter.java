package com.bravador.rafcouser.UI_Package.NavigationPackages.AddressPackage.CartAddressPackage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.AddressData.AddressData;
import com.bravador.rafcouser.R;

import java.util.List;

/**
 * Radio list of addresses. selectedId holds an address id, not a row position.
 */
public class CartAddressAdapter extends RecyclerView.Adapter<CartAddressAdapter.MyHolder> {
    private final List<AddressData> listdata;
    private final CartAddressView view;
    private int selectedId = 0;

    public CartAddressAdapter(List<AddressData> listdata, CartAddressView view,int selectedId) {
        this.listdata = listdata;
        this.view = view;
        this.selectedId=selectedId;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.view_address, parent, false);
        return new MyHolder(listItem);

    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final AddressData addressDataItem = listdata.get(position);
        holder.txtAddress.setText(addressDataItem.getAddress());
        holder.txt.setText(addressDataItem.getAddress());

        // The row whose id equals the stored id is checked and passed to the view, so the
        // activity's addressData follows the last bound match. A recycled row still holds its
        // previous address's listener, which must not see this change.
        holder.radio.setOnCheckedChangeListener(null);
        if (selectedId==addressDataItem.getId()) {
            holder.radio.setChecked(true);
            view.getSelectedAddress(listdata.get(position));
        } else {
            holder.radio.setChecked(false);
        }

        // Checking a radio stores that row's id and rebinds every row so the others uncheck;
        // unchecking does nothing.
        holder.radio.setOnCheckedChangeListener( (buttonView, isChecked) -> {
            if (isChecked) {
                selectedId=addressDataItem.getId();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView txtAddress;
        private final TextView txt;
        private final RadioButton radio;

        public MyHolder(View itemView) {
            super(itemView);

            radio = itemView.findViewById(R.id.radio);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            txt = itemView.findViewById(R.id.txt);

        }
    }

}
