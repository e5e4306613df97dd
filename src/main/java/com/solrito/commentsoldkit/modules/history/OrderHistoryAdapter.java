/*
 * Rows of the order history list: order number, date, status and total of each past order. A tap
 * hands the row's order to the listener.
 */
package com.solrito.commentsoldkit.modules.history;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSPastCart;
import com.solrito.commentsoldkit.utils.CSFont;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    interface OrderListener {
        void orderTapped(CSPastCart order);
    }

    /**
     * setOrders copies the elements into this list, so later changes to the caller's list don't
     * reach the rows until setOrders is called again.
     */
    private final List<CSPastCart> orders = new ArrayList<>();
    private final Context context;
    private final OrderListener listener;

    OrderHistoryAdapter(Context context, OrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces every row and redraws the whole list; an empty list clears it.
     */
    void setOrders(List<CSPastCart> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_order_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CSPastCart order = orders.get(position);

        // The order ID is filled into the order_number format string; the details screen builds
        // its title the same way.
        holder.number.setText(context.getString(R.string.order_number, order.getOrderID()));
        holder.date.setText(order.dateString());
        holder.status.setText(order.getStatus());
        // The total shows the order's final amount, formatted by the order's own currency
        // formatter.
        holder.total.setText(order.getSummaryFormattedCurrency(order.getFinalAmount()));
    }

    /**
     * The holder is a non-static inner class, so it reads the adapter's context, listener and
     * orders directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView number;
        TextView date;
        TextView status;
        TextView total;

        ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.order_number);
            date = view.findViewById(R.id.order_date);
            status = view.findViewById(R.id.order_status);
            total = view.findViewById(R.id.order_total);

            // Fonts are set once, when the holder is created, and not on each bind.
            CSFont.MONTSERRAT_SEMI_BOLD.apply(context, number);
            CSFont.MONTSERRAT_MEDIUM.apply(context, date);
            CSFont.MONTSERRAT_MEDIUM.apply(context, status);
            CSFont.MONTSERRAT_SEMI_BOLD.apply(context, total);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION while the list is being updated, for
            // example right after notifyDataSetChanged; the check keeps orders.get from being
            // called with -1.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.orderTapped(orders.get(position));
            }
        }
    }
}
