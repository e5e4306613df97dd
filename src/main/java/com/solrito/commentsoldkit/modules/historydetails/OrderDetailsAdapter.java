/*
 * Rows of a past order: one per line (name, colour, size, price) and a last footer row holding a
 * MoneyViewExt (address or pickup place and totals) and the tracking number. When the order has a
 * tracking URL, tapping the tracking text opens it in the browser.
 */
package com.solrito.commentsoldkit.modules.historydetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSOrder;
import com.solrito.commentsoldkit.entities.CSPastCart;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.views.MoneyViewExt;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Product lines use TYPE_ITEM; the single trailing row uses TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final CSPastCart order;
    private final List<CSOrder> lines;

    OrderDetailsAdapter(Context context, CSPastCart order) {
        this.context = context;
        this.order = order;
        // A null product list becomes an empty one, so the screen still shows the footer. A
        // non-null list is used as is, without a copy.
        this.lines = order.getProducts() == null ? new ArrayList<CSOrder>() : order.getProducts();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: with 3 lines there are 4 rows, positions 0 to 2 are items
        // and 3 is the footer; with no lines only the footer shows.
        return lines.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the number of lines is the footer, which in practice is only the
        // last position.
        return position < lines.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.list_row_order_item, parent, false));
        }
        return new FooterViewHolder(inflater.inflate(R.layout.list_row_order_details_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, so every position that is not an item must be bound as
        // a footer.
        if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, lines.get(position));
        } else {
            bindFooter((FooterViewHolder) holder);
        }
    }

    private void bindItem(ItemViewHolder holder, CSOrder line) {
        holder.name.setText(line.getProductName());
        // The colour and size texts are filled in even when they are hidden; an empty colour or
        // size hides only that row.
        holder.color.setText(context.getString(R.string.order_item_color, line.getColor()));
        holder.size.setText(context.getString(R.string.order_item_size, line.getSize()));
        holder.color.setVisibility(line.getColor().isEmpty() ? View.GONE : View.VISIBLE);
        holder.size.setVisibility(line.getSize().isEmpty() ? View.GONE : View.VISIBLE);
        holder.price.setText(context.getString(R.string.price, line.getPriceString()));
    }

    private void bindFooter(FooterViewHolder holder) {
        // The money view takes the whole order and fills in the address or pickup place and the
        // totals itself.
        holder.moneyView.setPastCart(order);

        String number = order.getTrackingNumber();
        final String url = order.getTrackingURL();
        // With neither a tracking number nor a URL, the tracking text is hidden and nothing else
        // is set.
        if (StringUtils.isBlank(number) && StringUtils.isBlank(url)) {
            holder.tracking.setVisibility(View.GONE);
            return;
        }
        holder.tracking.setVisibility(View.VISIBLE);
        // The number is shown when present; if only a URL exists, the link label takes its place.
        // For example, number blank and URL set shows the link label, which opens the URL on tap.
        holder.tracking.setText(context.getString(R.string.order_tracking,
                StringUtils.isBlank(number) ? context.getString(R.string.order_tracking_link) : number));
        // When there is no URL the listener is set to null, which also clears one left from an
        // earlier bind, so tapping a bare number does nothing.
        holder.tracking.setOnClickListener(StringUtils.isBlank(url) ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL opens with ACTION_VIEW through the adapter's context, the activity that
                // created it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView color;
        TextView size;
        TextView price;

        ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.order_item_name);
            color = view.findViewById(R.id.order_item_color);
            size = view.findViewById(R.id.order_item_size);
            price = view.findViewById(R.id.order_item_price);

            CSFont.MONTSERRAT_SEMI_BOLD.apply(context, name);
            CSFont.MONTSERRAT_MEDIUM.apply(context, color);
            CSFont.MONTSERRAT_MEDIUM.apply(context, size);
            CSFont.MONTSERRAT_SEMI_BOLD.apply(context, price);
        }
    }

    /**
     * The footer's fonts are applied once, at creation, using the adapter's context.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        MoneyViewExt moneyView;
        TextView tracking;

        FooterViewHolder(View view) {
            super(view);
            moneyView = view.findViewById(R.id.order_money_view);
            tracking = view.findViewById(R.id.order_tracking);

            CSFont.MONTSERRAT_MEDIUM.apply(context, tracking);
        }
    }
}
