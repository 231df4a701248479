/*
 * Shows cart products in a RecyclerView and lets each row change its quantity or be deleted,
 * reporting every change to a CartView. Each row keeps its unit price and line total in its own
 * TextViews, and the click handlers read those values back to compute new ones. changeProductSum
 * rewrites a row's total and passes the change from the old total to CartView.changeSumOfCart, so
 * the cart sum is kept up to date by deltas. Quantity changes also go to onProductQuantityChange,
 * and deletes go to onDeleteProduct with the bound position.
 */
package com.bravador.rafcouser.UI_Package.CartPackages.CartPackage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.List;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyHolder> {

    private final List<ProductTable> listdata;
    private final Context context;
    private final CartView view;

    /**
     * The list is held by reference, not copied, so changes made through CartView show up after a
     * notify call.
     */
    public CartAdapter(List<ProductTable> listdata, Context context, CartView view) {
        this.listdata = listdata;
        this.context = context;
        this.view = view;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cart, parent, false);
        return new MyHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        final ProductTable productObject = listdata.get(position);

        // The context is cast to Activity here, so the adapter must be built with an Activity.
        ParentClass.setImagePhoto((Activity) context, productObject.ProductImage, holder.imgProduct);

        holder.txtTitle.setText(productObject.ProductName);
        holder.txtSize.setText(productObject.ProductSize);
        holder.txtQuantity.setText("" + productObject.ProductQuantity);


        // A flag value of 1 selects the discount price. Any other value uses the regular price.
        if (productObject.ProductHasDiscount == 1) {
            holder.relativeDiscountPhoto.setVisibility(View.VISIBLE);
            holder.txtPrice.setText(productObject.ProductPriceDiscount + "");

            // Locale.ENGLISH keeps '.' as the decimal separator, which Double.parseDouble in
            // changeProductSum needs when it reads this text back. Example: a discount price of
            // 12.5 with quantity 3 shows 37.50.
            holder.txtTotalProductPrice.setText("" + String.format(Locale.ENGLISH, "%.2f", productObject.ProductPriceDiscount * productObject.ProductQuantity));

        } else {
            holder.relativeDiscountPhoto.setVisibility(View.GONE);
            holder.txtPrice.setText(productObject.ProductPrice + "");

            holder.txtTotalProductPrice.setText("" + String.format(Locale.ENGLISH, "%.2f", productObject.ProductPrice * productObject.ProductQuantity));
        }


        holder.imgIncrease.setOnClickListener(v -> {
            //get quantity added
            int quantity = Integer.parseInt(holder.txtQuantity.getText().toString()) + 1;
            holder.txtQuantity.setText(quantity + "");

            // The unit price is read back from txtPrice, so whichever price the row shows,
            // discounted or regular, drives the new total.
            changeProductSum(holder.txtTotalProductPrice, quantity, Double.parseDouble(holder.txtPrice.getText().toString().trim()));
            view.onProductQuantityChange(productObject, quantity);
        });

        holder.imgDecrease.setOnClickListener(v -> {
            int quantity = Integer.parseInt(holder.txtQuantity.getText().toString());

            // The decrease button never takes the quantity below 1. Removing a product goes
            // through delete instead.
            if (quantity == 1)
                return;

            quantity--;

            holder.txtQuantity.setText(quantity + "");
            changeProductSum(holder.txtTotalProductPrice, quantity, Double.parseDouble(holder.txtPrice.getText().toString().trim()));
            view.onProductQuantityChange(productObject, quantity);
        });

        holder.imgDelete.setOnClickListener(v -> {
            // Passing quantity 0 sets the line total to 0.00, so the whole old total is subtracted
            // from the cart. Example: 37.50 sends -37.50.
            changeProductSum(holder.txtTotalProductPrice, 0, Double.parseDouble(holder.txtPrice.getText().toString().trim()));
            view.onDeleteProduct(productObject, position);
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    private void changeProductSum(TextView txtTotalProductPrice, int quantity, double price) {

        // The previous total comes from the row's text, which was rounded to two decimals, so the
        // difference is computed between rounded values.
        double sumCurrent = Double.parseDouble(txtTotalProductPrice.getText().toString().trim());

        double sumAfter = (quantity * price);
        txtTotalProductPrice.setText("" + String.format(Locale.ENGLISH, "%.2f", sumAfter));

        // Example: price 12.5, quantity rising from 3 to 4, gives 50.0 - 37.5 = 12.5 added to the
        // cart sum.
        double difference = sumAfter - sumCurrent;

        view.changeSumOfCart(difference);
    }

    //MyHolder
    class MyHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout relativeDiscountPhoto;
        private final TextView txtTitle, txtSize, txtPrice, txtQuantity, txtTotalProductPrice;
        private final ImageView imgProduct, imgDelete, imgIncrease, imgDecrease;

        /**
         * Looks up each row view once, so onBindViewHolder reuses the results instead of calling
         * findViewById again.
         */
        public MyHolder(View itemView) {
            super(itemView);
            //Views
            relativeDiscountPhoto = itemView.findViewById(R.id.relativeDiscountPhoto);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            imgIncrease = itemView.findViewById(R.id.imgIncrease);
            imgDecrease = itemView.findViewById(R.id.imgDecrease);
            txtSize = itemView.findViewById(R.id.txtSize);
            txtPrice = itemView.findViewById(R.id.txtPrice);

            txtQuantity = itemView.findViewById(R.id.txtQuantity);
            txtTotalProductPrice = itemView.findViewById(R.id.txtTotalProductPrice);
        }
    }
}
