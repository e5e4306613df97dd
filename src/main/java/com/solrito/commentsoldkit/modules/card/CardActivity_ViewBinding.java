/*
 * Finds the toolbar, title and card list views by resource ID and puts them into CardActivity's
 * fields, failing if a view is missing or of the wrong type. The one-argument constructor searches
 * the activity's decor view, so the content view must be set first. unbind clears the fields and
 * the target.
 */
package com.solrito.commentsoldkit.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.cardsView = Utils.findRequiredViewAsType(source, R.id.list_card, "field 'cardsView'", RecyclerView.class);
  }

  @Override @CallSuper
  public void unbind() {
    CardActivity target = this.target;
    // Clearing the target first means a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.cardsView = null;
  }
}
