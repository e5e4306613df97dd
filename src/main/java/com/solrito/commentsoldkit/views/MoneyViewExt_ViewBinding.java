/*
 * Binds a MoneyViewExt's thirteen TextView fields from a source view hierarchy and clears them
 * again on unbind. The fields are an address line plus six value/header pairs: subtotal, tax,
 * shipping, discount, balance and total. The constructor looks up each field by resource id and
 * type, and every lookup is required. unbind nulls every field and drops its reference to the
 * target, so a second unbind call throws.
 */
package com.solrito.commentsoldkit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class MoneyViewExt_ViewBinding implements Unbinder {
  private MoneyViewExt target;

  /**
   * Runs on the UI thread. The source must contain every id below as a TextView, because each
   * Butter Knife required lookup throws if it does not.
   */
  @UiThread
  public MoneyViewExt_ViewBinding(MoneyViewExt target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when this lookup fails.
    target.cartAddress = Utils.findRequiredViewAsType(source, R.id.cart_address, "field 'cartAddress'", TextView.class);
    target.subtotalValue = Utils.findRequiredViewAsType(source, R.id.cart_subtotal_value, "field 'subtotalValue'", TextView.class);
    target.taxValue = Utils.findRequiredViewAsType(source, R.id.cart_tax_value, "field 'taxValue'", TextView.class);
    target.shippingValue = Utils.findRequiredViewAsType(source, R.id.cart_shipping_value, "field 'shippingValue'", TextView.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.cart_discount_value, "field 'discountValue'", TextView.class);
    target.balanceValue = Utils.findRequiredViewAsType(source, R.id.cart_balance_value, "field 'balanceValue'", TextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.cart_total_value, "field 'totalValue'", TextView.class);
    target.subtotalHeader = Utils.findRequiredViewAsType(source, R.id.cart_subtotal_header, "field 'subtotalHeader'", TextView.class);
    target.taxHeader = Utils.findRequiredViewAsType(source, R.id.cart_tax_header, "field 'taxHeader'", TextView.class);
    target.shippingHeader = Utils.findRequiredViewAsType(source, R.id.cart_shipping_header, "field 'shippingHeader'", TextView.class);
    target.discountHeader = Utils.findRequiredViewAsType(source, R.id.cart_discount_header, "field 'discountHeader'", TextView.class);
    target.balanceHeader = Utils.findRequiredViewAsType(source, R.id.cart_balance_header, "field 'balanceHeader'", TextView.class);
    target.totalHeader = Utils.findRequiredViewAsType(source, R.id.cart_total_header, "field 'totalHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyViewExt target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Releases the target's references to the bound views, so it no longer holds on to the old
    // hierarchy.
    target.cartAddress = null;
    target.subtotalValue = null;
    target.taxValue = null;
    target.shippingValue = null;
    target.discountValue = null;
    target.balanceValue = null;
    target.totalValue = null;
    target.subtotalHeader = null;
    target.taxHeader = null;
    target.shippingHeader = null;
    target.discountHeader = null;
    target.balanceHeader = null;
    target.totalHeader = null;
  }
}
