/*
 * Shows products as rows with name, size, image, price, availability and an editable quantity, and
 * reports row actions to a listener. Each row action goes to homeView when it is set, otherwise to
 * offerView, so at least one of them must be non-null. The plus and minus icons change the shown
 * number by one and report it at once. Tapping the number or the submit icon opens setDialog,
 * where the user types or steps an amount and confirms it. The adapter holds the caller's list, so
 * deleteItems empties that list too.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.OfferView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyHolder> {

    /**
     * The caller's list itself, not a copy, so changes made through either side are seen by both.
     */
    private final List<Product> listdata;
    private final Context context;
    /**
     * Takes priority over offerView whenever it is non-null.
     */
    private final HomeView homeView;
    private final OfferView offerView;

    public ProductAdapter(List<Product> listdata, Context context, HomeView homeView, OfferView offerView) {
        this.listdata = listdata;
        this.context = context;
        this.homeView = homeView;
        this.offerView = offerView;

    }

    @Override
    public ProductAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from view_product without being attached; RecyclerView attaches it.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_product, parent, false);
        return new ProductAdapter.MyHolder(listItem);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        final Product productItem = listdata.get(position);
        holder.txtTitle.setText(productItem.getName());
        Log.e("descrption1111", productItem.getSize());

        // Shows the model's quantity; afterwards the plus and minus buttons change only this text,
        // not the Product.
        holder.txtQuantity.setText(productItem.getQuantity() + "");
        holder.txtSize.setText(productItem.getSize());
        holder.txtQty.setText(productItem.getSize_text());
        // Hides the size-text view when that text is empty and shows it otherwise, since a
        // recycled row may carry either state.
        if (productItem.getSize_text().isEmpty())
            holder.txtQty.setVisibility(View.GONE);
        else holder.txtQty.setVisibility(View.VISIBLE);

        // Loads the image scaled to fit the view; on error the app logo is shown instead.
        Picasso
                .get()
                .load(productItem.getImage())
                .error(R.drawable.ic_logo)
                .fit()
                .into(holder.imgProduct);



        Log.e("price", productItem.getPrice() + "ksk");
        Log.e("priceAfterDiscount", productItem.getPriceAfterDiscount() + "ksk");
        Log.e("HasDiscount", productItem.getHasDiscount() + "ksk");


        // A hasDiscount value of 1 shows the discounted price with the original price beside it.
        // Any other value hides both discount views. Rows are recycled, so both branches set them.
        if (productItem.getHasDiscount() == 1) {
            holder.relativeDiscount.setVisibility(View.VISIBLE);
            holder.relativeDiscountPhoto.setVisibility(View.VISIBLE);
            // Discounted prices use the orange colour resource; the other branch uses a fixed hex
            // colour.
            holder.txtPrice.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.txtPrice.setText(productItem.getPriceAfterDiscount() + " " + context.getResources().getString(R.string.SAR));
            holder.txtDiscount.setText(productItem.getPrice() + " " + context.getResources().getString(R.string.SAR));
        } else {
            holder.relativeDiscount.setVisibility(View.GONE);
            holder.relativeDiscountPhoto.setVisibility(View.GONE);
            holder.txtPrice.setText(productItem.getPrice() + " " + context.getResources().getString(R.string.SAR));
            holder.txtPrice.setTextColor(Color.parseColor("#00B2A5"));
        }
        // Availability arrives as a string; only the exact text "false" hides the label, so any
        // other value, such as "true" or "False", shows it.
        if (productItem.getAvailable_in_barida().equals("false")) {
            holder.txtAvaible.setVisibility(View.GONE);
        } else {
            holder.txtAvaible.setVisibility(View.VISIBLE);
        }


        // Reads the number currently shown in the row, adds one and reports it; for example, a row
        // showing 2 becomes 3 and 3 is reported.
        holder.imgIncrease.setOnClickListener(v -> {
            int quantity = Integer.parseInt(holder.txtQuantity.getText().toString());
            holder.txtQuantity.setText(++quantity + "");
            if (homeView != null) {
                homeView.onProductQuantityChange(productItem, quantity);
            } else {
                offerView.onProductQuantityChange(productItem, quantity);
            }
        });
        // Stops at 0: a row showing 1 becomes 0 and reports 0, and a row already at 0 does
        // nothing.
        holder.imgDecrease.setOnClickListener(v -> {
            int quantity = Integer.parseInt(holder.txtQuantity.getText().toString());
            if (quantity != 0) {
                holder.txtQuantity.setText(--quantity + "");
                if (homeView != null) {
                    homeView.onProductQuantityChange(productItem, quantity);
                } else {
                    offerView.onProductQuantityChange(productItem, quantity);
                }
            }

        });
        // The submit icon is visible only while the quantity field has focus.
        holder.txtQuantity.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            holder.imgSubmit.setVisibility(View.VISIBLE);
                        } else
                            holder.imgSubmit.setVisibility(View.INVISIBLE);
                    }
                });
        // Both the submit icon and the quantity text open the dialog, seeded with the Product's
        // quantity rather than the row's shown text.
        holder.imgSubmit.setOnClickListener(v -> {

            setDialog(position, productItem.getQuantity(), holder.txtQuantity);
        });
        holder.txtQuantity.setOnClickListener(v -> {

            setDialog(position, productItem.getQuantity(), holder.txtQuantity);
        });
        // Tapping anywhere else on the row reports the product itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeView == null) {
                    offerView.onProductClicked(productItem);

                } else {
                    homeView.onProductClicked(productItem);

                }
            }
        });

    }

    /**
     * Converts dp to pixels by the display density, truncating; for example, 8 dp at density 2.5
     * gives 20.
     */
    private int pxFromDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Empties the shared list and redraws with no rows.
     */
    void deleteItems() {
        listdata.clear();
        notifyDataSetChanged();
    }

    /**
     * Lets the user type or step an amount, starting from the given quantity. On confirm, the
     * amount is written to the row's quantity field and reported for the item at position.
     */
    private void setDialog(int position, int quantity,  TextView textQuantity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        final View dialogview = inflater.inflate(R.layout.view_add_to_cart, null);
        Button button = dialogview.findViewById(R.id.addToCart);
        final TextView amount = dialogview.findViewById(R.id.amount);

        RelativeLayout increase = dialogview.findViewById(R.id.increase);
        RelativeLayout decrease = dialogview.findViewById(R.id.decrease);

        builder.setCancelable(true);
        builder.setView(dialogview);
        final AlertDialog dialog = builder.create();
        // Sizes the window to its content; the transparent background below leaves only the
        // inflated layout visible.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);


        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        // Focuses the amount field and forces the keyboard open so the user can type at once.
        amount.requestFocus();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(amount, InputMethodManager.SHOW_FORCED);

        // Tapping outside or pressing back closes the dialog without reporting anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        amount.setText(String.valueOf(quantity));
        // An empty field (focus clears it) counts as 0.
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = TextUtils.isEmpty(amount.getText()) ? 0 : Integer.parseInt(amount.getText().toString());

                quantity++;
                amount.setText(String.valueOf(quantity));

            }
        });

        amount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                amount.setText("");
            }
        });

        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping below 1 is refused with a message, so the minus button never takes the
                // amount under 1; an empty field counts as 0 and is refused too.
                int quantity = TextUtils.isEmpty(amount.getText()) ? 0 : Integer.parseInt(amount.getText().toString());
                quantity--;
                if (quantity < 1) {
                    Toast.makeText(context, R.string.not_allow, Toast.LENGTH_SHORT).show();

                } else {
                    amount.setText(String.valueOf(quantity));

                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming with a blank field shows a notice and submits 0.
                if (TextUtils.isEmpty(amount.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.ser_defult_value), Toast.LENGTH_SHORT).show();
                    amount.setText("0");
                }
                // The row text is set to the confirmed amount, for example 5, and the same number
                // is reported for the item at the position bound when the row was drawn.
                textQuantity.setText(amount.getText().toString().trim());
                if (homeView != null) {
                    homeView.onProductQuantityChange(listdata.get(position),Integer.parseInt(amount.getText().toString().trim()));
                } else
                    offerView.onProductQuantityChange(listdata.get(position),Integer.parseInt(amount.getText().toString().trim()));

                dialog.dismiss();


            }
        });
        dialog.show();


    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding only fills them.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private final TextView txtTitle;
        private final TextView txtSize;
        private final TextView txtQty;
        private final ImageView imgProduct;
        private final ImageView imgIncrease;
        private final ImageView imgDecrease;
        private final ImageView imgSubmit;
        private final TextView txtPrice;
        private final TextView txtQuantity;
        private final TextView txtAvaible;
        private final RelativeLayout relativeDiscount;
        private final RelativeLayout relativeDiscountPhoto;
        private final TextView txtDiscount;


        public MyHolder(View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.txtTitle);


            this.imgProduct = itemView.findViewById(R.id.imgProduct);
            this.imgIncrease = itemView.findViewById(R.id.imgIncrease);
            this.imgDecrease = itemView.findViewById(R.id.imgDecrease);
            this.imgSubmit = itemView.findViewById(R.id.imgSubmit);
            this.txtSize = itemView.findViewById(R.id.txtSize);
            this.txtQty = itemView.findViewById(R.id.txtQty);
            this.txtAvaible = itemView.findViewById(R.id.txtAvaible);
            this.txtPrice = itemView.findViewById(R.id.txtPrice);
            this.txtDiscount = itemView.findViewById(R.id.txtDiscount);
            this.txtQuantity = itemView.findViewById(R.id.txtQuantity);
            this.relativeDiscount = itemView.findViewById(R.id.relativeDiscount);
            this.relativeDiscountPhoto = itemView.findViewById(R.id.relativeDiscountPhoto);

        }
    }
}
