/*
 * Fills a product grid in which each row shows name, size, image, price with or without discount,
 * an availability label and an editable quantity. The plus and minus icons and a quantity dialog
 * change the shown count and report the new value to homeView when set, otherwise to offerView.
 * listdata is the caller's own list, so the caller's changes appear after it notifies the adapter.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.OfferView;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeProductAdapter extends RecyclerView.Adapter<HomeProductAdapter.MyHolder> {

    /**
     * Kept as passed in, not copied, so it always matches the owner's list.
     */
    private final List<Product> listdata;
    private final Context context;
    /**
     * homeView takes priority: every quantity report goes to it when non-null and falls back to
     * offerView only when homeView is null.
     */
    private final HomeView homeView;
    private final OfferView offerView;


    public HomeProductAdapter(List<Product> listdata, Context context, HomeView homeView, OfferView offerView) {

        this.listdata = listdata;
        this.context = context;
        this.homeView = homeView;
        this.offerView = offerView;
    }

    @NonNull
    @NotNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_home_product, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyHolder holder, int position) {

        Product product = listdata.get(position);
        Log.e("descrption1111", product.getSize());
        Log.e("descrption2222", product.getSize_text());
        holder.txtTitle.setText(product.getName());
        // The plus and minus handlers read the count back from this text, so the displayed text,
        // not the product, drives the next value.
        holder.txtQuantity.setText("" + product.getQuantity());
        holder.txtSize.setText(product.getSize());
        holder.txtQty.setText(product.getSize_text());
        // An empty size text hides the extra size label. Both branches set visibility because rows
        // are recycled.
        if (product.getSize_text().isEmpty()) {
            holder.txtQty.setVisibility(View.GONE);
        } else {
            holder.txtQty.setVisibility(View.VISIBLE);

        }
        // Picasso fits the image to the view and shows the app logo if loading fails.
        Picasso.get().load(product.getImage()).error(R.drawable.ic_logo).fit().into(holder.imgProduct);

        // hasDiscount == 1 shows the discounted price plus the original. Any other value hides
        // both discount views and shows the plain price in the accent color. Rows are recycled,
        // so both branches set them.
        if (product.getHasDiscount() == 1) {
            holder.relativeDiscount.setVisibility(View.VISIBLE);
            holder.relativeDiscountPhoto.setVisibility(View.VISIBLE);
            holder.txtPrice.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.txtPrice.setText(product.getPriceAfterDiscount() + " " + context.getResources().getString(R.string.SAR));
            holder.txtDiscount.setText(product.getPrice() + " " + context.getResources().getString(R.string.SAR));
        } else {
            holder.relativeDiscount.setVisibility(View.GONE);
            holder.relativeDiscountPhoto.setVisibility(View.GONE);
            holder.txtPrice.setText(product.getPrice() + " " + context.getResources().getString(R.string.SAR));
            holder.txtPrice.setTextColor(Color.parseColor("#00B2A5"));
        }


        // Only the exact string "false" hides the availability label. Any other value shows it.
        if (product.getAvailable_in_barida().equals("false")){
            holder.txtAvaible.setVisibility(View.GONE);
        } else {
            holder.txtAvaible.setVisibility(View.VISIBLE);
        }


        holder.imgIncrease.setOnClickListener(view -> {
            // Example: shown "2" becomes 3, the text is updated, and then 3 is reported.
            int quantity = Integer.parseInt(holder.txtQuantity.getText().toString()) + 1;
            holder.txtQuantity.setText("" + quantity);
            if (homeView != null)
                homeView.onProductQuantityChange(product, quantity);
            else
                offerView.onProductQuantityChange(product, quantity);
        });


        holder.imgDecrease.setOnClickListener(view -> {
            int quantity = Integer.parseInt(holder.txtQuantity.getText().toString());
            // At 0 the minus icon does nothing, so the count never goes negative. Going from 1
            // reports 0, which HomeFragment treats as removing the product from the cart.
            if (quantity != 0) {
                quantity = quantity - 1;
                holder.txtQuantity.setText("" + quantity);
                if (homeView != null)
                    homeView.onProductQuantityChange(product, quantity);
                else
                    offerView.onProductQuantityChange(product, quantity);
            }
        });

        holder.txtQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The submit icon shows only while the count field has focus. INVISIBLE keeps its
                // space, so the row layout does not shift.
                if (hasFocus) {
                    holder.imgSubmit.setVisibility(View.VISIBLE);
                } else {
                    holder.imgSubmit.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The dialog starts from product.getQuantity(), which can differ from the displayed count
        // because the plus and minus handlers change only the text.
        holder.imgSubmit.setOnClickListener(v -> setDialog(position, product.getQuantity(), holder.txtQuantity));
        holder.txtQuantity.setOnClickListener(v -> setDialog(position, product.getQuantity(), holder.txtQuantity));


    }


    private int pxFromDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Looks up each row's views once at creation, so binding does no findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle;
        private final ImageView imgProduct;
        private final ImageView imgIncrease;
        private final ImageView imgDecrease;
        private final ImageView imgSubmit;
        private final TextView txtQuantity;
        private final TextView txtPrice;
        private final TextView txtAvaible;
        private final TextView txtDiscount;
        private final TextView txtSize;
        private final TextView txtQty;
        private final RelativeLayout relativeDiscount;
        private final RelativeLayout relativeDiscountPhoto;

        public MyHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgIncrease = itemView.findViewById(R.id.imgIncrease);
            imgDecrease = itemView.findViewById(R.id.imgDecrease);
            imgSubmit = itemView.findViewById(R.id.imgSubmit);
            txtSize = itemView.findViewById(R.id.txtSize);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtAvaible = itemView.findViewById(R.id.txtAvaible);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtDiscount = itemView.findViewById(R.id.txtDiscount);
            txtQuantity = itemView.findViewById(R.id.txtQuantity);
            relativeDiscount = itemView.findViewById(R.id.relativeDiscount);
            relativeDiscountPhoto = itemView.findViewById(R.id.relativeDiscountPhoto);

        }
    }

    /**
     * Quantity dialog, starting from the given quantity. The chosen value is written back to the
     * row's count and reported for the item at position.
     */
    private void setDialog(int position, int qantity, TextView textQuantity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_add_to_cart, null);
        final Button button = dialogView.findViewById(R.id.addToCart);
        final TextView amount = dialogView.findViewById(R.id.amount);
        final RelativeLayout increase = dialogView.findViewById(R.id.increase);
        final RelativeLayout decrease = dialogView.findViewById(R.id.decrease);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // Wraps the window to its content over a transparent background, so only the inflated
        // layout's own shape shows.
        alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Focuses the amount field and forces the soft keyboard so a number can be typed straight
        // away.
        amount.requestFocus();
        alertDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(amount, InputMethodManager.SHOW_FORCED);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);


        // Pre-fills the given quantity. The focus listener that clears the field is attached
        // further down.
        amount.setText(String.valueOf(qantity));
        //increase; an empty field (focus clears it) counts as 0
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = TextUtils.isEmpty(amount.getText()) ? 0 : Integer.parseInt(amount.getText().toString());
                amount.setText(String.valueOf(quantity + 1));

            }
        });


        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's minus never goes below 1. Example: 1 gives 0 and an empty field
                // gives -1, and both show the not_allow toast and leave the field unchanged.
                int quantity = (TextUtils.isEmpty(amount.getText()) ? 0 : Integer.parseInt(amount.getText().toString())) - 1;
                if (quantity < 1) {
                    Toast.makeText(context, R.string.not_allow, Toast.LENGTH_SHORT).show();
                } else {
                    amount.setText(String.valueOf(quantity));
                }

            }
        });

        amount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Gaining focus clears the field, so typing replaces the old number instead of
                // appending to it.
                amount.setText("");
            }
        });

        //Add to cart
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field becomes "0" after a toast, so the value reported below is 0.
                if (TextUtils.isEmpty(amount.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.ser_defult_value), Toast.LENGTH_SHORT).show();
                    amount.setText("0");
                }
                // Copies the chosen value into the row's count so the grid matches what is
                // reported.
                textQuantity.setText(amount.getText().toString().trim());
                // Reports for the item at the position captured when the row was bound, parsing
                // the same trimmed text written above.
                if (homeView != null)
                    homeView.onProductQuantityChange(listdata.get(position), Integer.parseInt(amount.getText().toString().trim()));
                else
                    offerView.onProductQuantityChange(listdata.get(position), Integer.parseInt(amount.getText().toString().trim()));
                // Dismissed only after the value is reported. Cancelling by touching outside or
                // pressing back reports nothing.
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }
}
