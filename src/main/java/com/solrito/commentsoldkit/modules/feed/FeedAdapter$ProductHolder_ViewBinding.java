/*
 * Fills ProductHolder's five view fields from one inflated row and nulls them on unbind.
 * ButterKnife.bind(this, itemView) in the ProductHolder constructor goes through this constructor,
 * so cardView and the text views are set before the font and corner calls that follow. Every
 * lookup throws if the row lacks the id or holds a view of another type.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class FeedAdapter$ProductHolder_ViewBinding implements Unbinder {
    private FeedAdapter.ProductHolder target;

    @UiThread
    public FeedAdapter$ProductHolder_ViewBinding(FeedAdapter.ProductHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.placeCard, "field 'cardView'", CardView.class);
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
        // itemModifier is bound like the other views even though ProductHolder never reads it, so
        // the row layout must still contain item_modifier.
        target.itemModifier = Utils.findRequiredViewAsType(source, R.id.item_modifier, "field 'itemModifier'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedAdapter.ProductHolder target = this.target;
        // A null target means unbind already ran; throwing here prevents a double release of the
        // same holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.itemImage = null;
        target.itemName = null;
        target.itemPrice = null;
        target.itemModifier = null;
    }
}
