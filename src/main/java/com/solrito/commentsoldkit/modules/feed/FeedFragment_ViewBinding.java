/*
 * Sets FeedFragment's recycler view, swipe-refresh layout and progress layout from the inflated
 * fragment view, and nulls them on unbind. ButterKnife.bind(this, view) in onCreateView uses this
 * constructor, and onDestroyView's unbind clears the fields. That clearing is why the fragment's
 * callbacks check progressRelativeLayout for null.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class FeedFragment_ViewBinding implements Unbinder {
    private FeedFragment target;

    @UiThread
    public FeedFragment_ViewBinding(FeedFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.feed_progress_activity, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedFragment target = this.target;
        // A repeated unbind throws. FeedFragment binds again in each onCreateView, so each view
        // lifetime gets a fresh binding to release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.progressRelativeLayout = null;
    }
}
