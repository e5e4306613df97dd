/*
 * setDataSource supplies a CSCart and the default card. Positions 0 to n-1 are cart lines, then
 * the shipping, billing and footer rows at n, n+1 and n+2. While the cart is null the list has no
 * rows at all. Remove and pay taps disable the controls through the activity and call the
 * interactor directly; shipping and billing edit taps go to the output. Every tap handler checks
 * buttonsEnabled at click time.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSOrder;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.views.MoneyView;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

/**
 * Rows of the checkout screen: one per cart line, then the shipping row, the payment row and the
 * footer with the totals and the pay button.
 */
public class CheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType falls back to TYPE_FOOTER, and onCreateViewHolder builds a footer for any
     * type it does not list.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_SHIPPING = 3;
    private static final int TYPE_BILLING = 4;

    /**
     * Shared with CheckoutActivity, which sets it through setControlsEnabled and in dataRefreshed.
     */
    public boolean buttonsEnabled = true;

    private CheckoutActivity activity;
    private CSCart cart;
    private CSCard card;
    /**
     * Starts empty so getItemViewType works before any data arrives.
     */
    private ArrayList<CSOrder> orders = new ArrayList<>();
    private CheckoutContracts.Interactor interactor;
    private CheckoutContracts.InteractorOutput output;

    CheckoutAdapter(CheckoutActivity activity, CheckoutContracts.Interactor interactor, CheckoutContracts.InteractorOutput output) {
        this.activity = activity;
        this.interactor = interactor;
        this.output = output;
    }

    public void setDataSource(CSCart cart, CSCard card) {
        this.cart = cart;
        this.card = card;
        // Holds the list the cart returns, and uses an empty list for a null cart, so position
        // maths never sees null.
        this.orders = cart == null ? new ArrayList<CSOrder>() : cart.getProducts();
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView colorValue;
        TextView sizeValue;
        TextView colorHeader;
        TextView sizeHeader;
        TextView priceTextView;
        TextView leftToPay;
        TextView leftToPayValue;
        ImageView thumbnailImageView;
        Button removeButton;

        private ItemViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.item_list_title);
            colorValue = itemView.findViewById(R.id.color_value);
            sizeValue = itemView.findViewById(R.id.size_value);
            colorHeader = itemView.findViewById(R.id.color_header);
            sizeHeader = itemView.findViewById(R.id.size_header);
            priceTextView = itemView.findViewById(R.id.item_list_price);
            leftToPay = itemView.findViewById(R.id.left_to_pay);
            leftToPayValue = itemView.findViewById(R.id.left_to_pay_value);
            thumbnailImageView = itemView.findViewById(R.id.item_list_thumbnail);
            removeButton = itemView.findViewById(R.id.remove_button);

            // Set once per holder because binding never changes these; the checkout layout always
            // hides the left-to-pay fields and shows remove.
            leftToPay.setVisibility(View.GONE);
            leftToPayValue.setVisibility(View.GONE);
            removeButton.setVisibility(View.VISIBLE);

            CSFont.LATO_BOLD.apply(itemView.getContext(), titleTextView);
            CSFont.LATO_REGULAR.apply(itemView.getContext(), colorHeader);
            CSFont.LATO_REGULAR.apply(itemView.getContext(), sizeHeader);
            CSFont.LATO_REGULAR.apply(itemView.getContext(), colorValue);
            CSFont.LATO_REGULAR.apply(itemView.getContext(), sizeValue);
            CSFont.LATO_REGULAR.apply(itemView.getContext(), priceTextView);
            CSFont.MONTSERRAT_SEMI_BOLD.apply(itemView.getContext(), removeButton);
        }
    }

    static class EditInfoViewHolder extends RecyclerView.ViewHolder {
        TextView headerTextView;
        TextView summaryTextView;
        Button editButton;

        private EditInfoViewHolder(View view) {
            super(view);
            headerTextView = view.findViewById(R.id.section_header);
            summaryTextView = view.findViewById(R.id.section_summary);
            editButton = view.findViewById(R.id.edit_button);

            CSFont.LATO_BOLD.apply(view.getContext(), headerTextView);
            CSFont.LATO_REGULAR.apply(view.getContext(), summaryTextView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        MoneyView moneyView;
        Button payButton;

        private FooterViewHolder(View view) {
            super(view);
            moneyView = view.findViewById(R.id.money_view);
            payButton = view.findViewById(R.id.pay_button);

            CSFont.MONTSERRAT_SEMI_BOLD.apply(view.getContext(), payButton);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.list_row_checkout_product, parent, false));
            case TYPE_SHIPPING:
            case TYPE_BILLING:
                // Shipping and billing share one layout and differ only in bindShipping and
                // bindBilling.
                return new EditInfoViewHolder(inflater.inflate(R.layout.list_row_checkout_edit_info, parent, false));
            default:
                return new FooterViewHolder(inflater.inflate(R.layout.list_row_checkout_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType, so each holder cast below matches what
        // onCreateViewHolder built for that position.
        int type = getItemViewType(position);

        if (type == TYPE_ITEM) {
            // On item rows the position equals the index in orders.
            bindItem((ItemViewHolder) holder, orders.get(position));
        } else if (type == TYPE_SHIPPING) {
            bindShipping((EditInfoViewHolder) holder);
        } else if (type == TYPE_BILLING) {
            bindBilling((EditInfoViewHolder) holder);
        } else {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.moneyView.setCart(cart);
            // The enabled state is set at bind time, so setControlsEnabled's notifyDataSetChanged
            // greys the button out while a request runs.
            footer.payButton.setEnabled(buttonsEnabled);
            footer.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonsEnabled) {
                        // Setting this false takes effect at once through the shared flag, so a
                        // second tap before the rebind is ignored. The activity turns it back on
                        // after the refresh or a failure.
                        activity.setControlsEnabled(false);
                        interactor.checkout();
                    }
                }
            });
        }
    }

    private void bindItem(ItemViewHolder holder, final CSOrder order) {
        // Both values must be non-null, because equals is called on them below. An empty string
        // hides the header and the value.
        String color = order.getColor();
        String size = order.getSize();

        holder.titleTextView.setText(order.getProductName());

        boolean hasColor = !color.equals("");
        holder.colorHeader.setVisibility(hasColor ? View.VISIBLE : View.GONE);
        holder.colorValue.setVisibility(hasColor ? View.VISIBLE : View.GONE);
        // StringUtils.capitalize uppercases only the first character: "navy blue" becomes "Navy
        // blue", and "" stays "".
        holder.colorValue.setText(StringUtils.capitalize(color));

        boolean hasSize = !size.equals("");
        holder.sizeHeader.setVisibility(hasSize ? View.VISIBLE : View.GONE);
        holder.sizeValue.setVisibility(hasSize ? View.VISIBLE : View.GONE);
        holder.sizeValue.setText(StringUtils.capitalize(size));

        holder.priceTextView.setText(activity.getString(R.string.price, order.getPriceString()));

        // The placeholder shows while the thumbnail loads and again if the load fails; fitCenter
        // keeps the whole image inside the view.
        GlideApp.with(activity)
                .load(order.getThumbnail())
                .fitCenter()
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.thumbnailImageView);

        holder.removeButton.setEnabled(buttonsEnabled);
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonsEnabled) {
                    activity.setControlsEnabled(false);
                    // The order is final and captured per bind, so the removal targets the line
                    // this row showed when it was tapped.
                    interactor.removeItem(order);
                }
            }
        });
    }

    private void bindShipping(EditInfoViewHolder holder) {
        // The pickup text is shown only when local pickup is both enabled and final. Otherwise the
        // row shows the shipping method, with the address or a not-set text.
        if (cart.isLocalPickupEnabled() && cart.localPickupFinal()) {
            holder.headerTextView.setText(R.string.cart_local_pickup);
            // An empty location ID is used when none is stored.
            String locationId = CSPreferencesSingleton.getInstance().getString("locationID", "");
            holder.summaryTextView.setText(cart.localPickupString(locationId));
        } else {
            holder.headerTextView.setText(R.string.cart_shipping_method);
            if (cart.isAddressSet()) {
                holder.summaryTextView.setText(cart.getAddressString());
            } else {
                holder.summaryTextView.setText(R.string.cart_not_set);
            }
        }

        // Edit buttons are never disabled on screen; only the buttonsEnabled check in the handler
        // blocks taps during a request.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonsEnabled) {
                    output.editShipping();
                }
            }
        });
    }

    private void bindBilling(EditInfoViewHolder holder) {
        holder.headerTextView.setText(R.string.cart_payment_method);

        String defaultSource = CSPreferencesSingleton.getInstance().getString("DEFAULT_SOURCE");
        // A stored "PAYPAL" wins over any card. With a card ID or nothing usable stored, the
        // default card passed to setDataSource is shown, or not-set when it is null.
        if (defaultSource.equals("PAYPAL")) {
            holder.summaryTextView.setText(R.string.cart_paypal);
        } else if (card == null) {
            holder.summaryTextView.setText(R.string.cart_not_set);
        } else {
            holder.summaryTextView.setText(card.getFormattedCard());
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonsEnabled) {
                    output.editBilling();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null cart mean bindShipping and the footer never dereference a null
        // cart.
        if (cart == null) {
            return 0;
        }
        // Three fixed rows follow the products. Example: 2 products give 5 rows.
        return orders.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 orders: positions 0 and 1 are items, 2 is shipping, 3 is billing and 4 is
        // the footer.
        int count = orders.size();
        if (position < count) {
            return TYPE_ITEM;
        } else if (position == count) {
            return TYPE_SHIPPING;
        } else if (position == count + 1) {
            return TYPE_BILLING;
        }
        return TYPE_FOOTER;
    }
}
