/*
 * Looks up the two views of a collection cell inside the given row view and stores them in the
 * holder's fields. unbind clears them again and throws if it is called twice. No click wiring
 * happens here, because the holder installs its own listener.
 */
package com.solrito.commentsoldkit.modules.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class CollectionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ItemViewHolder target;

  @UiThread
  public CollectionAdapter$ItemViewHolder_ViewBinding(CollectionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the row or the view has a different type.
    target.collectionLayout = Utils.findRequiredViewAsType(source, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    target.collectionTitle = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'collectionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionLayout = null;
    target.collectionTitle = null;
  }
}
