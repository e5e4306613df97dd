/*
 * Inflates the money layout into itself as a vertical LinearLayout and binds its twelve TextViews.
 * Fonts are set once at construction: regular for the five header-and-value pairs, bold for the
 * total pair. setCart then fills all six value fields from a cart and can be called again to
 * refresh them.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.utils.CSFont;

/** The money summary of a cart: subtotal, tax, shipping, discount, balance and total. */
public class MoneyView extends LinearLayout {

    @BindView(R.id.cart_subtotal_value)
    TextView subtotalValue;
    @BindView(R.id.cart_tax_value)
    TextView taxValue;
    @BindView(R.id.cart_shipping_value)
    TextView shippingValue;
    @BindView(R.id.cart_discount_value)
    TextView discountValue;
    @BindView(R.id.cart_balance_value)
    TextView balanceValue;
    @BindView(R.id.cart_total_value)
    TextView totalValue;
    @BindView(R.id.cart_subtotal_header)
    TextView subtotalHeader;
    @BindView(R.id.cart_tax_header)
    TextView taxHeader;
    @BindView(R.id.cart_shipping_header)
    TextView shippingHeader;
    @BindView(R.id.cart_discount_header)
    TextView discountHeader;
    @BindView(R.id.cart_balance_header)
    TextView balanceHeader;
    @BindView(R.id.cart_total_header)
    TextView totalHeader;

    public MoneyView(Context context) {
        super(context);
        init(context);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this as the parent attaches the layout's views to this view, so the
        // ButterKnife bind below finds them by ID.
        inflate(context, R.layout.view_money, this);
        ButterKnife.bind(this, this);

        // The total pair is left out of both arrays so that it gets the bold font below instead.
        TextView[] headers = {subtotalHeader, taxHeader, shippingHeader, discountHeader, balanceHeader};
        for (TextView header : headers) {
            CSFont.LATO_REGULAR.apply(context, header);
        }
        TextView[] values = {subtotalValue, taxValue, shippingValue, discountValue, balanceValue};
        for (TextView value : values) {
            CSFont.LATO_REGULAR.apply(context, value);
        }
        CSFont.LATO_BOLD.apply(context, totalHeader);
        CSFont.LATO_BOLD.apply(context, totalValue);
    }

    /**
     * Needs a non-null cart, since every line calls a method on it. Only the value fields change;
     * the headers are never touched here.
     */
    public void setCart(CSCart cart) {
        // Each amount is formatted by the same cart it comes from, so the shown currency follows
        // that cart.
        subtotalValue.setText(cart.getFormattedCurrency(cart.getSubTotal()));
        taxValue.setText(cart.getFormattedCurrency(cart.getTaxTotal()));
        shippingValue.setText(cart.getFormattedCurrency(cart.getShippingCharged()));
        discountValue.setText(cart.getFormattedCurrency(cart.getCouponDiscount()));
        balanceValue.setText(cart.getFormattedCurrency(cart.getDeducedBalance()));
        totalValue.setText(cart.getFormattedCurrency(cart.getFinalAmount()));
    }
}
