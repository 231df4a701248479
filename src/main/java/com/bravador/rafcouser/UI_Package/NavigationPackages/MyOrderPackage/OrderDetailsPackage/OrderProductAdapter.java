/*
 * Inflates one product row per order line and fills it from the list it was given. That list is
 * the caller's own object, so the caller changes its contents and then calls notifyDataSetChanged
 * to refresh. OrderDetailsActivity does this on each load.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderDetailsPackage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.CartResponsePackage.OrderProduct;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.List;
import java.util.Locale;

/**
 * The products of one order: image, name, size, quantity and the line's price (unit price x quantity).
 */
public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.MyHolder> {

    private final List<OrderProduct> listdata;
    private final Activity activity;

    /**
     * The activity is used to load product images and to read the currency string.
     */
    public OrderProductAdapter(List<OrderProduct> listdata, Activity activity) {
        this.listdata = listdata;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_product, parent, false);
        return new MyHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        OrderProduct product = listdata.get(position);
        ParentClass.setImagePhoto(activity, product.getImage(), holder.imgProduct);
        holder.txtTitle.setText(product.getName());
        holder.txtSize.setText(product.getSize());
        holder.txtQuantity.setText("x " + product.getQuantity());
        // The line total is unit price times quantity, shown with two decimals and Western digits.
        // For example, price 12.5 and quantity 3 give 37.50 followed by the currency string.
        holder.txtPrice.setText(String.format(Locale.ENGLISH, "%.2f", product.getPrice() * product.getQuantity())
                + " " + activity.getResources().getString(R.string.SAR));
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Finds the five row views once per inflated row, so rebinding a reused row needs no further
     * lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView imgProduct;
        private final TextView txtTitle;
        private final TextView txtSize;
        private final TextView txtQuantity;
        private final TextView txtPrice;

        MyHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSize = itemView.findViewById(R.id.txtSize);
            txtQuantity = itemView.findViewById(R.id.txtQuantity);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }
    }
}
