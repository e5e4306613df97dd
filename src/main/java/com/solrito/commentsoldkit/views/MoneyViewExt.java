/*
 * Summary block of a past order: where it went (the shipping address, or the pickup place for a
 * local pickup) and its totals. Discount and balance rows show only when they apply.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSPastCart;
import com.solrito.commentsoldkit.utils.CSFont;

import org.apache.commons.lang3.StringUtils;

/**
 * A vertical LinearLayout that inflates its own rows. The constructors only set up layout,
 * bindings and fonts, so every text stays empty until setPastCart fills it.
 */
public class MoneyViewExt extends LinearLayout {

    /**
     * These are the value views of the seven rows. ButterKnife binds them from view_money_ext in
     * init, and they stay null until that bind has run.
     */
    @BindView(R.id.cart_address)
    TextView cartAddress;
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
    /**
     * These are the matching header views. The header and value of a row share a parent, which
     * setRowVisible relies on.
     */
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

    public MoneyViewExt(Context context) {
        super(context);
        init(context);
    }

    /**
     * Both constructors end in init, so a view built in code and one inflated from XML get the
     * same rows and fonts.
     */
    public MoneyViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // With attachToRoot set to true, the inflated rows become children of this view. This must
        // happen before the bind, or no @BindView lookup would find its view.
        LayoutInflater.from(context).inflate(R.layout.view_money_ext, this, true);
        // This view serves as both the target and the source, so the ids are resolved among the
        // rows just inflated.
        ButterKnife.bind(this, this);

        CSFont.MONTSERRAT_MEDIUM.apply(context, cartAddress);
        // All rows except the total get the medium weight. The total header and value get the
        // semi-bold weight below, which sets the total apart.
        for (TextView header : new TextView[]{subtotalHeader, taxHeader, shippingHeader, discountHeader, balanceHeader}) {
            CSFont.MONTSERRAT_MEDIUM.apply(context, header);
        }
        for (TextView value : new TextView[]{subtotalValue, taxValue, shippingValue, discountValue, balanceValue}) {
            CSFont.MONTSERRAT_MEDIUM.apply(context, value);
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(context, totalHeader);
        CSFont.MONTSERRAT_SEMI_BOLD.apply(context, totalValue);
    }

    public void setPastCart(CSPastCart pastCart) {
        // For a local pickup, the place string is put into the localized pickup text. Otherwise
        // the order's address text is shown as it is.
        cartAddress.setText(pastCart.isLocalPickup()
                ? getContext().getString(R.string.money_ext_pickup_at, pastCart.localPickupString())
                : pastCart.getAddress());

        // amount turns a missing subtotal, tax or shipping value into 0.0. The row then shows a
        // formatted zero instead of throwing on unboxing.
        subtotalValue.setText(pastCart.getSummaryFormattedCurrency(amount(pastCart.getSubTotal())));
        taxValue.setText(pastCart.getSummaryFormattedCurrency(amount(pastCart.getTaxTotal())));
        shippingValue.setText(pastCart.getSummaryFormattedCurrency(amount(pastCart.getShippingCharged())));

        double discount = amount(pastCart.getCouponDiscount());
        String coupon = pastCart.getCouponString();
        // isBlank counts null, empty and whitespace-only codes alike, and these fall back to the
        // plain discount title. Any other code is put into the title.
        discountHeader.setText(StringUtils.isBlank(coupon)
                ? getContext().getString(R.string.money_ext_discount)
                : getContext().getString(R.string.money_ext_discount_coupon, coupon));
        // The minus sign is added to the formatted text, not to the number. A discount of 5.0
        // reads as "-" followed by the formatted 5.0.
        discountValue.setText("-" + pastCart.getSummaryFormattedCurrency(discount));
        // The row hides only for exactly zero, which includes a missing discount. Any non-zero
        // amount shows it.
        setRowVisible(discountHeader, discountValue, discount != 0);

        // The deduced balance follows the same pattern: null counts as zero, the sign is prefixed,
        // and the row shows only for a non-zero amount.
        double balance = amount(pastCart.getDeducedBalance());
        balanceValue.setText("-" + pastCart.getSummaryFormattedCurrency(balance));
        setRowVisible(balanceHeader, balanceValue, balance != 0);

        // The final amount does not go through amount, so it is formatted as the cart returns it.
        totalValue.setText(pastCart.getSummaryFormattedCurrency(pastCart.getFinalAmount()));
    }

    /**
     * Unboxing a null Double directly would throw NullPointerException, so null maps to 0.0 here.
     */
    private static double amount(Double value) {
        return value == null ? 0.0 : value;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden row takes no space in the vertical list.
     */
    private static void setRowVisible(TextView header, TextView value, boolean visible) {
        // Each header/value pair sits in its own row layout, which is hidden as a whole.
        View row = (View) header.getParent();
        // Only a common, non-null parent is toggled. If the two views have different parents,
        // hiding the header's parent could hide other views, so the else branch toggles just these
        // two.
        if (row != null && row == value.getParent()) {
            row.setVisibility(visible ? VISIBLE : GONE);
        } else {
            header.setVisibility(visible ? VISIBLE : GONE);
            value.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
