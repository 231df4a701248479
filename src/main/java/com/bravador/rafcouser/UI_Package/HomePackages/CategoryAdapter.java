/*
 * Adapter that shows one category name per row of the given list and sends a tap on a name to
 * homeView.onCategoryClicked with that row's CategoryData. Rows are inflated from view_category,
 * and the holder looks up txtName once per row view. The row count always follows the list's
 * current size.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.CategoryPackage.CategoryData;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.OfferView;

import java.util.List;

/**
 * The home screen's category strip: one name per category; a tap opens that category through
 * homeView.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyHolder> {
    /**
     * Kept by reference, so later changes to the caller's list show only after the adapter is
     * notified.
     */
    private final List<CategoryData> listdata;
    private final Context context;
    private final HomeView homeView;
    private final OfferView offerView;

    public CategoryAdapter(List<CategoryData> listdata, Context context, HomeView homeView, OfferView offerView) {
        this.listdata = listdata;
        this.context = context;
        this.homeView = homeView;
        this.offerView = offerView;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_category, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Final so the click listener captures this row's item.
        final CategoryData categoryItem = listdata.get(position);
        holder.txtName.setText(categoryItem.getName());
        // The listener is set again on every bind, so a recycled holder opens its current item,
        // not the one it showed before.
        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeView.onCategoryClicked(categoryItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list is not accepted here.
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView txtName;

        public MyHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
        }
    }
}
