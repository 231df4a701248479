/*
 * Shows the online payment methods as radio rows, each with an icon loaded through Picasso, and
 * keeps one selection across them. The caller passes the methods and a parallel list of checked
 * flags. The adapter rewrites those flags in place, so the caller sees the choice. A click marks
 * one row, copies its method id into the static id field and redraws every row.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.sdk.entity.initiatepayment.PaymentMethod;
import com.bravador.rafcouser.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartPymentMethodAdapter extends RecyclerView.Adapter<CartPymentMethodAdapter.MyHolder> {
    private final List<PaymentMethod> listdata;
    /**
     * Holds one flag per entry of listdata at the same index. It must be at least as long as
     * listdata, because binding reads it by adapter position.
     */
    private final List<Boolean> listCheced;
    private final Context context;
    public CartPymentMethodAdapter(List<PaymentMethod> listdata, List<Boolean> listCheced, Context context) {
        this.listdata = listdata;
        this.context = context;
        this.listCheced = listCheced;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View listItem = inflater.inflate(R.layout.item_payment_online, viewGroup, false);
        return new MyHolder(listItem);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        final PaymentMethod paymentMethod = listdata.get(position);
        Picasso.get().load(paymentMethod.getImageUrl()).into(holder.ivIcon);
        holder.radioPayment.setText(paymentMethod.getPaymentMethodAr());
        if (listCheced.get(holder.getAdapterPosition())) {
            holder.radioPayment.setChecked(true);
        } else {
            holder.radioPayment.setChecked(false);
        }


        // All rows share the flag list. Clearing every flag before notifyDataSetChanged is what
        // unchecks the row that was selected before.
        holder.radioPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < listCheced.size(); i++) {
                    listCheced.set(i, false);
                }
                listCheced.set(holder.getAdapterPosition(), true);
                id = listdata.get(holder.getAdapterPosition()).getPaymentMethodId();
                notifyDataSetChanged();
                try {
                    // Unchecks CartActivity's static radioCod button. Any exception thrown here is
                    // ignored, so the online selection made above still stands.
                    CartActivity.radioCod.setChecked(false);
                } catch (Exception e) {
                    // DO NOTHING

                }
            }
        });

    }

    /**
     * Leaves no online method checked. The static id keeps its last value.
     */
    void setListUnChedc() {
        for (int i = 0; i < listCheced.size(); i++) {
            listCheced.set(i, false);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Shared by all adapter instances. Holds the payment method id of the last clicked row, and is
     * 0 until a row is clicked or other code sets it.
     */
    public static int id;

    class MyHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout container;
        private final RadioButton radioPayment;
        private final ImageView ivIcon;

        public MyHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            radioPayment = itemView.findViewById(R.id.radioPayment);
            this.ivIcon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
