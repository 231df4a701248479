/*
 * Fills a horizontal row with an offer's products. Each row inflates view_offer_product and shows
 * the product image through Picasso, its name, and its price followed by the SAR text. Taps are
 * not handled here: each row forwards its product to the ProductDetailsView passed in, and that
 * host decides what to open.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProductDetailsPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.OffersResponse.Product;
import com.bravador.rafcouser.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OfferProductsAdapter extends RecyclerView.Adapter<OfferProductsAdapter.MyHolder> {

    private final List<Product> productList;
    private final Context context;
    private final ProductDetailsView productDetailsView;

    public OfferProductsAdapter(List<Product> productList, Context context, ProductDetailsView productDetailsView) {
        this.productList = productList;
        this.context = context;
        this.productDetailsView = productDetailsView;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_offer_product, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The lambda below captures this item, so a tap reports the product this row was bound to.
        Product productItem=productList.get(position);
        Picasso.get().load(productList.get(position).getImage()).into(holder.imgProduct);
        holder.tvProductName.setText(productList.get(position).getName());
        // The price is joined to the SAR string with a space, so 25 shows as "25 " followed by
        // that text.
        holder.tvPrice.setText(productList.get(position).getPrice() + " "+context.getString(R.string.SAR));

        holder.itemView.setOnClickListener((v)->{
                    productDetailsView.onProductClicked(productItem);
        });
    }

    /**
     * Scales dp by the display density and truncates, so 4 dp at density 3 gives 12 pixels.
     */
    private int pxFromDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding only has to set values.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView imgProduct;
        private final TextView tvProductName;
        private final TextView tvPrice;
        private final TextView tvQty;

        public MyHolder(@NonNull View view) {
            super(view);
            imgProduct = view.findViewById(R.id.imgProduct);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvQty = view.findViewById(R.id.tvQty);
        }
    }
}
