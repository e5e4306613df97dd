/*
 * Binds five views (toolbar, title text, app bar, tab layout and pager) onto a MockMajorActivity's
 * fields, which its onCreate then uses. unbind, called from that activity's onDestroy, clears them
 * once.
 */
package com.solrito.commentsoldkit.modules.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.BlockedViewPager;

public class MockMajorActivity_ViewBinding implements Unbinder {
  private MockMajorActivity target;

  @UiThread
  public MockMajorActivity_ViewBinding(MockMajorActivity target) {
    // Searches from the window decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockMajorActivity_ViewBinding(MockMajorActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the layout lacks that ID
    // or holds a view of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BlockedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockMajorActivity target = this.target;
    // A second unbind throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
