/*
 * Binds a list of orders into rows of the view_order layout, one row per list entry, and reports
 * row taps to an OrderView by order id. The adapter keeps the caller's list rather than a copy, so
 * the owner changes that list and then notifies the adapter. Each bind reads the entry at its
 * position and fills the holder's text views.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.rafcouser.Models.OrderResponsePackage.Order;
import com.bravador.rafcouser.R;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyHolder> {
    /**
     * Shared with the owner, who appends pages to it; item count and positions come straight from
     * it.
     */
    private final List<Order> listdata;
    /**
     * Used only to resolve the localized status strings.
     */
    private final Context context;
    private final OrderView view;

    public OrderAdapter(List<Order> listdata, Context context, OrderView view) {
        this.listdata = listdata;
        this.context = context;
        this.view = view;
    }

    @NonNull
    @Override
    public OrderAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order, parent, false);
        return new OrderAdapter.MyHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.MyHolder holder, int position) {
        Order order = listdata.get(position);

        // Plain substring replacement of each known status word with its localized string, in this
        // order. For example, "shipped" becomes the R.string.shipped text, and a status that
        // matches none of the words is shown unchanged.
        holder.txtStatus.setText(order.getStatus().replace("pending", context.getResources().getString(R.string.pending)).
                replace("accepted", context.getResources().getString(R.string.prepare_order)).
                replace("shipped", context.getResources().getString(R.string.shipped)).
                replace("contacted", context.getResources().getString(R.string.contacted)).
                replace("completed", context.getResources().getString(R.string.completed)).
                replace("cancelled", context.getResources().getString(R.string.cancelled)).
                replace("cancellation_request", context.getResources().getString(R.string.cancellation_request)));
        // Numbers are concatenated with an empty string because setText with an int would be read
        // as a resource id.
        holder.txtOrderNumber.setText(order.getId() + "");
        holder.txtOrderDate.setText(order.getDate());
        holder.txtOrderTotal.setText(order.getPrice() + "");
        holder.txtQuantity.setText(order.getQuantity() + "");
        holder.txtOrderTime.setText(order.getTime());
        // The captured order belongs to this bind, so the row reports the id it was last bound
        // with.
        holder.parent.setOnClickListener(view -> this.view.onItemClicked(order.getId()));

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up each view once when the row is created, so binding does not search the layout
     * again.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private final TextView txtStatus;
        private final TextView txtOrderNumber;
        private final TextView txtOrderDate;
        private final TextView txtOrderTime;
        private final LinearLayout parent;
        private final TextView txtQuantity;
        private final TextView txtOrderTotal;


        public MyHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtOrderNumber = itemView.findViewById(R.id.txtOrderNumber);
            txtOrderDate = itemView.findViewById(R.id.txtOrderDate);
            txtOrderTime = itemView.findViewById(R.id.txtOrderTime);
            txtQuantity = itemView.findViewById(R.id.txtQuantity);
            txtOrderTotal = itemView.findViewById(R.id.txtOrderTotal);
        }
    }


}
