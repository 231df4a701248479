/*
 * Shows offer items as rows with name, size, image, price and a quantity stepper, and forwards
 * quantity changes and row taps to listeners. Each row's plus and minus icons change the displayed
 * quantity by one. Tapping the quantity or its submit icon opens a dialog for typing one. Quantity
 * changes go to the HomeView if one was given, otherwise to the OfferView. A row tap always goes
 * to the OfferView.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.OffersResponse.Item;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.MyHolder> {

    /**
     * May be null; when present it takes every quantity change in place of offerView.
     */
    private final HomeView homeView;
    private final OfferView offerView;
    /**
     * The caller's list itself, not a copy, so getItemCount and the dialog's lookups by position
     * see changes made to it.
     */
    private final List<Item> listdata;
    private final Context context;

    public OffersAdapter(List<Item> listdata, Context context, HomeView homeView, OfferView offerView) {
        this.listdata = listdata;
        this.context = context;
        this.homeView = homeView;
        this.offerView = offerView;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.view_product_discount, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        final Item productItem = listdata.get(position);
        holder.txtTitle.setText(productItem.getName());
        // The quantity is shown as text, and the plus and minus handlers read it back from this
        // view, not from the item.
        holder.txtQuantity.setText(productItem.getQty() + "");
        holder.txtSize.setText(productItem.getSize());
        holder.txtQty.setText(productItem.getSizeText());

        // Rows are recycled, so the size label is hidden or shown on every bind; an empty size
        // text hides it.
        if (productItem.getSizeText().isEmpty()) {
            holder.txtQty.setVisibility(View.GONE);
        } else {
            holder.txtQty.setVisibility(View.VISIBLE);
        }
        // If the image fails to load, the app logo is shown; fit() scales the image to the view's
        // size.
        Picasso.get().load(productItem.getImage()).error(R.drawable.ic_logo).fit().into(holder.imgProduct);

        Log.e("price", productItem.getPrice() + "ksk");
        Log.e("priceAfterDiscount", productItem.getPriceAfterDiscount() + "ksk");
        Log.e("HasDiscount", productItem.getHasDiscount() + "ksk");
        // A flag of 1 shows the discounted price as the main price and the original price in
        // txtDiscount. Rows are recycled, so both branches set the discount views.
        if (productItem.getHasDiscount() == 1) {
            holder.relativeDiscount.setVisibility(View.VISIBLE);
            holder.relativeDiscountPhoto.setVisibility(View.VISIBLE);
            holder.txtPrice.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.txtPrice.setText(productItem.getPriceAfterDiscount() + " " + context.getResources().getString(R.string.SAR));
            holder.txtDiscount.setText(productItem.getPrice() + " " + context.getResources().getString(R.string.SAR));
        } else {
            holder.relativeDiscount.setVisibility(View.GONE);
            holder.relativeDiscountPhoto.setVisibility(View.GONE);
            holder.txtPrice.setText(productItem.getPrice() + " " + context.getResources().getString(R.string.SAR));
            holder.txtPrice.setTextColor(Color.parseColor("#00B2A5"));

        }
        // Only the exact string "false" hides the availability label; any other value shows it.
        if (productItem.getAvailableInBarida().equals("false")) {
            holder.txtAvaible.setVisibility(View.GONE);
        } else {
            holder.txtAvaible.setVisibility(View.VISIBLE);
        }

        holder.imgIncrease.setOnClickListener(view -> {
            // Example: the field shows 2, so 3 is displayed and reported. The count has no upper
            // limit here.
            int quantity = Integer.parseInt(holder.txtQuantity.getText().toString()) + 1;
            holder.txtQuantity.setText(quantity + "");
            if (homeView != null) {
                homeView.onOfferQuantityChange(productItem, quantity);
            } else {
                offerView.onOfferQuantityChange(productItem, quantity);
            }
        });

        holder.imgDecrease.setOnClickListener(view -> {
            int quantity = Integer.parseInt(holder.txtQuantity.getText().toString());
            // The minus icon stops at 0: from 1 it reports 0, and at 0 it does nothing. The typing
            // dialog instead refuses to go below 1.
            if (quantity != 0) {
                quantity = quantity - 1;
                holder.txtQuantity.setText(quantity + "");
                if (homeView != null) {
                    homeView.onOfferQuantityChange(productItem, quantity);
                } else {
                    offerView.onOfferQuantityChange(productItem, quantity);
                }
            }
        });


        holder.txtQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The submit icon shows only while the quantity field has focus. INVISIBLE keeps
                // its space, so the row layout does not shift.
                if (hasFocus) {
                    holder.imgSubmit.setVisibility(View.VISIBLE);
                } else {
                    holder.imgSubmit.setVisibility(View.INVISIBLE);
                }
            }
        });

        holder.imgSubmit.setOnClickListener(view -> {
            // The dialog starts from the item's getQty() value rather than the count the plus and
            // minus icons displayed. The position is the one captured when this row was bound.
            setDialog(position, productItem.getQty(), holder.txtQuantity);

        });

        holder.txtQuantity.setOnClickListener(view -> {
            setDialog(position, productItem.getQty(), holder.txtQuantity);
        });
        // Row taps go to offerView even when homeView is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                offerView.onOfferClicked(productItem);
            }
        });
    }

    private int pxFromDp(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only fills in values.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle;
        private final ImageView imgProduct;
        private final ImageView imgIncrease;
        private final ImageView imgDecrease;
        private final ImageView imgSubmit;

        private final TextView txtSize;
        private final TextView txtQty;
        private final TextView txtAvaible;
        private final TextView txtPrice;
        private final TextView txtDiscount;
        private final TextView txtQuantity;
        private final RelativeLayout relativeDiscount;
        private final RelativeLayout relativeDiscountPhoto;

        public MyHolder(View itemView) {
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
     * Dialog for typing a quantity directly, starting from the given one. Its result is copied into
     * the row's quantity text and reported like a plus or minus tap.
     */
    private void setDialog(int position, int itemQuantity, final TextView textQuantity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customLayout = inflater.inflate(R.layout.view_add_to_cart, null);
        Button btnAddToCart = customLayout.findViewById(R.id.addToCart);
        final TextView amount = customLayout.findViewById(R.id.amount);
        RelativeLayout increase = customLayout.findViewById(R.id.increase);
        RelativeLayout decrease = customLayout.findViewById(R.id.decrease);
        builder.setCancelable(true);
        builder.setView(customLayout);
        // The window settings below are made on the created dialog's window, so create() has to
        // come first.
        final AlertDialog dialog = builder.create();
        // Wrapping the content and clearing the background lets the custom layout's own shape show
        // as the dialog.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Focus goes to the amount field and the soft keyboard is forced open, so a number can be
        // typed at once.
        amount.requestFocus();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(amount, InputMethodManager.SHOW_FORCED);
        dialog.setCancelable(true);
        // Tapping outside or pressing back closes the dialog without reporting anything.
        dialog.setCanceledOnTouchOutside(true);


        // Seeded with the item's quantity: a quantity of 3 shows "3".
        amount.setText(String.valueOf(itemQuantity));
        // An empty field (focus clears it) counts as 0.
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: an empty field gives 0 + 1 = 1, and "4" gives 5.
                int quantity = (TextUtils.isEmpty(amount.getText()) ? 0 : Integer.parseInt(amount.getText().toString())) + 1;
                amount.setText(String.valueOf(quantity));
            }
        });
        amount.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                amount.setText("");
            }
        });


        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: "2" becomes 1. "1" would become 0 and an empty field would become -1,
                // so both show the not-allowed message and leave the field unchanged.
                int quantity = (TextUtils.isEmpty(amount.getText()) ? 0 : Integer.parseInt(amount.getText().toString())) - 1;
                // the quantity may not go below 1
                if (quantity > 0) {
                    amount.setText(String.valueOf(quantity));
                } else {
                    Toast.makeText(context, R.string.not_allow, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty entry shows a message and is then reported as 0, so confirming a
                // cleared field sets the quantity to 0.
                if (TextUtils.isEmpty(amount.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.ser_defult_value), Toast.LENGTH_SHORT).show();
                    amount.setText("0");
                }
                // The row's quantity text is updated first so it matches the value reported next.
                textQuantity.setText(amount.getText().toString().trim());
                if (homeView != null) {
                    // The item is fetched from the list by the position captured at bind time.
                    homeView.onOfferQuantityChange(listdata.get(position), Integer.parseInt(amount.getText().toString().trim()));
                } else {
                    offerView.onOfferQuantityChange(listdata.get(position), Integer.parseInt(amount.getText().toString().trim()));
                }
                // The dialog closes only after the change is reported.
                dialog.dismiss();
            }
        });
        // Shown last, once every listener is attached.
        dialog.show();

    }
}
