/*
 * Binds OrderHistoryActivity's toolbar, title, list, swipe-refresh and progress layout fields to
 * views found by ID, and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one takes any root view. unbind can run only once:
 * it drops the stored target first and then sets each field to null.
 */
package com.solrito.commentsoldkit.modules.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

/**
 * SolriToKit
 * OrderHistoryActivity_ViewBinding
 * View binding for OrderHistoryActivity
 */

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_history_list_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.history_progress_activity, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the activity
    // once unbind returns.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressRelativeLayout = null;
  }
}
