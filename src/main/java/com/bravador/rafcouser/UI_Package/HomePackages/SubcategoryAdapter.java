/*
 * Shows subcategory names as tappable rows and highlights the row whose id equals selectedId. Taps
 * are only passed on to the OfferView. The caller then decides the selection and stores it with
 * updateSelectedId, and the new highlight appears when rows are bound again.
 */
package com.bravador.rafcouser.UI_Package.HomePackages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.CategoryPackage.SubCategoryData;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.OffersPackage.OfferView;

import java.util.List;

public class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.MyHolder> {
    private final List<SubCategoryData> listdata;
    private final Context context;
    private final OfferView offerView;
    /**
     * Holds a subcategory id, not a position; -1 highlights nothing unless some item's id is -1.
     */
    private int selectedId = -1;

    public SubcategoryAdapter(List<SubCategoryData> listdata, Context context, OfferView offerView) {
        this.listdata = listdata;
        this.context = context;
        this.offerView = offerView;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subcategory, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        final SubCategoryData categoryItem = listdata.get(position);
        holder.txtName.setText(categoryItem.getName());

        // One of the two backgrounds is set on every bind, so a recycled row that was highlighted
        // for another item is reset.
        if (selectedId == categoryItem.getId()) {
            holder.relativeParent.setBackground(context.getResources().getDrawable(R.drawable.shape_subcategory_selected));
        } else {
            holder.relativeParent.setBackground(context.getResources().getDrawable(R.drawable.shape_subcategory_unselected));
        }

        holder.relativeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap. Any highlight change comes from the caller through
                // updateSelectedId().
                offerView.onSubcategoryClicked(categoryItem);
            }
        });
    }

    /**
     * Converts dp to pixels by the screen density and truncates: 10dp at density 1.5 gives 15, and
     * 7dp at 1.5 gives 10 because 10.5 is cut down.
     */
    private int pxFromDp(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }


    /**
     * Only stores the id and makes no notify call, so rows already on screen keep their old
     * background until the adapter is refreshed.
     */
    public void updateSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView txtName;
        private final RelativeLayout relativeParent;

        public MyHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            relativeParent = view.findViewById(R.id.relativeParent);
        }
    }
}
