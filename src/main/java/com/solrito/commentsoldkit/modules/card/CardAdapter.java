/*
 * Holds the saved cards and a showPayPal flag fixed at construction. getItemCount adds one
 * trailing PayPal row when that flag is set. Each bind reads the stored DEFAULT_SOURCE again to
 * decide which row gets the check mark. Taps reach the Listener only while the public
 * buttonsEnabled flag is true, and that flag is read when the tap happens.
 */
package com.solrito.commentsoldkit.modules.card;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per saved card, then a PayPal row when it is offered. The current choice carries the
 * check mark: PayPal when DEFAULT_SOURCE says so (and PayPal is offered), else the default card.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * Callbacks for the owner of the list: cardChosen receives the card of the tapped row, and
     * payPalChosen fires for the trailing PayPal row.
     */
    interface Listener {
        void cardChosen(CSCard card);
        void payPalChosen();
    }

    private List<CSCard> cards = new ArrayList<>();
    private boolean showPayPal;
    private Listener listener;
    /**
     * Read inside the click handlers rather than at bind time, so setting it to false blocks taps
     * on rows already on screen without any rebind.
     */
    public boolean buttonsEnabled = true;

    CardAdapter(boolean showPayPal, Listener listener) {
        this.showPayPal = showPayPal;
        this.listener = listener;
    }

    public void setCards(List<CSCard> cards) {
        // Copying means later changes to the caller's list cannot shift positions under the
        // adapter; a null argument makes the ArrayList constructor throw NullPointerException.
        // notifyDataSetChanged redraws every row, the PayPal row included.
        this.cards = new ArrayList<>(cards);
        notifyDataSetChanged();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        TextView cardText;
        ImageView checkmarkImage;

        private CardViewHolder(View view) {
            super(view);
            cardText = view.findViewById(R.id.card_text);
            checkmarkImage = view.findViewById(R.id.card_checkmark_image);
            CSFont.LATO_REGULAR.apply(view.getContext(), cardText);
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // Worked out once per bind. A stored "PAYPAL" counts only when PayPal is offered, so with
        // showPayPal false the mark falls back to the default card.
        boolean payPalSelected = showPayPal
                && CSPreferencesSingleton.getInstance().getString("DEFAULT_SOURCE").equals("PAYPAL");

        // Positions below cards.size() are cards, and the single position after them is PayPal.
        // Example: with 2 cards and PayPal shown the count is 3, so position 2 is the PayPal row.
        if (position < cards.size()) {
            // Final so that the click listener captures this row's card, not whatever the holder
            // shows after it is recycled.
            final CSCard card = cards.get(position);
            holder.cardText.setText(card.getFormattedCard());
            // INVISIBLE rather than GONE keeps the check mark's space, so the card text lines up
            // across rows whether or not they are marked.
            holder.checkmarkImage.setVisibility(!payPalSelected && card.isDefault() ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonsEnabled) {
                        listener.cardChosen(card);
                    }
                }
            });
        } else {
            holder.cardText.setText(R.string.cart_paypal);
            holder.checkmarkImage.setVisibility(payPalSelected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonsEnabled) {
                        listener.payPalChosen();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 cards with PayPal gives 4 rows, and with no cards and PayPal it gives 1.
        return cards.size() + (showPayPal ? 1 : 0);
    }
}
