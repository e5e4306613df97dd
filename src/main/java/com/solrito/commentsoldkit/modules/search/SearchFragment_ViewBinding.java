/*
 * Binds the search fragment's views from a given root into its fields and routes clicks on the
 * filter and cart buttons to goToFilters and goToCart. Only a constructor taking an explicit root
 * is provided, so the caller must pass the fragment's inflated view. The two clicked views are
 * kept here, so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.solrito.commentsoldkit.modules.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * The filter button, kept so its listener can be removed in unbind.
   */
  private View view2131493446;

  /**
   * The cart button, looked up only for its click. The fragment has no field for it, so this is
   * the only reference.
   */
  private View view2131492954;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.cartCount = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'cartCount'", TextView.class);
    target.collectionView = Utils.findRequiredViewAsType(source, R.id.collection_view, "field 'collectionView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'goToFilters'");
    target.filterButton = Utils.castView(view, R.id.filter_button, "field 'filterButton'", Button.class);
    view2131493446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFilters();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.feed_progress_activity, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
    // The error text names only the method, so a missing cart_button reports that goToCart could
    // not be bound.
    view = Utils.findRequiredView(source, R.id.cart_button, "method 'goToCart'");
    view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.searchEditText = null;
    target.cartCount = null;
    target.collectionView = null;
    target.recyclerView = null;
    target.filterButton = null;
    target.swipeRefreshLayout = null;
    target.progressRelativeLayout = null;

    // Removing the listeners drops these views' references back to the fragment.
    view2131493446.setOnClickListener(null);
    view2131493446 = null;
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
  }
}
