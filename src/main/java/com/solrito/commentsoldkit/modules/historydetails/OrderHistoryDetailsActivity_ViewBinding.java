/*
 * Binds OrderHistoryDetailsActivity's toolbar, title view and recycler view to views found by ID,
 * and releases them on unbind. Build it only after the activity's content view is set, because the
 * default constructor searches the window's decor view and the lookups throw when a view is
 * absent.
 */
package com.solrito.commentsoldkit.modules.historydetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

/**
 * SolriToKit
 * OrderHistoryDetailsActivity_ViewBinding
 * View binding for OrderHistoryDetailsActivity
 */

public class OrderHistoryDetailsActivity_ViewBinding implements Unbinder {
  private OrderHistoryDetailsActivity target;

  @UiThread
  public OrderHistoryDetailsActivity_ViewBinding(OrderHistoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryDetailsActivity_ViewBinding(OrderHistoryDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    // Uses the details list ID, while the title uses the same toolbar_title ID that the history
    // screen binds.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_history_details_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryDetailsActivity target = this.target;
    // Throws if unbind has already run, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleView = null;
    target.recyclerView = null;
  }
}
