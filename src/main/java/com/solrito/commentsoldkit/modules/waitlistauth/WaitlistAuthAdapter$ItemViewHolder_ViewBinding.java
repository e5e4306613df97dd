/*
 * Finds each view of a product row in the inflated layout and assigns it to the matching
 * ItemViewHolder field, typed as TextView, ImageView or Button. unbind later nulls those fields
 * and the target reference. The holder's constructor hides and styles these views right after
 * binding, so every lookup must succeed before then.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class WaitlistAuthAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private WaitlistAuthAdapter.ItemViewHolder target;

  @UiThread
  public WaitlistAuthAdapter$ItemViewHolder_ViewBinding(WaitlistAuthAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class; the quoted string
    // names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_list_title, "field 'titleTextView'", TextView.class);
    target.colorValue = Utils.findRequiredViewAsType(source, R.id.color_value, "field 'colorValue'", TextView.class);
    target.sizeValue = Utils.findRequiredViewAsType(source, R.id.size_value, "field 'sizeValue'", TextView.class);
    target.colorHeader = Utils.findRequiredViewAsType(source, R.id.color_header, "field 'colorHeader'", TextView.class);
    target.sizeHeader = Utils.findRequiredViewAsType(source, R.id.size_header, "field 'sizeHeader'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.item_list_price, "field 'priceTextView'", TextView.class);
    target.leftToPay = Utils.findRequiredViewAsType(source, R.id.left_to_pay, "field 'leftToPay'", TextView.class);
    target.leftToPayValue = Utils.findRequiredViewAsType(source, R.id.left_to_pay_value, "field 'leftToPayValue'", TextView.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.item_list_thumbnail, "field 'thumbnailImageView'", ImageView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.remove_button, "field 'removeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitlistAuthAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so calling unbind twice fails fast instead of nulling fields
    // again.
    this.target = null;

    // Each bound view is released here, so none is held through the holder after unbind.
    target.titleTextView = null;
    target.colorValue = null;
    target.sizeValue = null;
    target.colorHeader = null;
    target.sizeHeader = null;
    target.priceTextView = null;
    target.leftToPay = null;
    target.leftToPayValue = null;
    target.thumbnailImageView = null;
    target.removeButton = null;
  }
}
