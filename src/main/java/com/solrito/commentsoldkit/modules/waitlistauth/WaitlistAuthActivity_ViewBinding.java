/*
 * Connects WaitlistAuthActivity's five view fields to views found by id in a source view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as the source. Each lookup throws if its view is missing or has another type, and the message
 * names the field, so a layout without any of these ids fails when bound rather than later.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class WaitlistAuthActivity_ViewBinding implements Unbinder {
    private WaitlistAuthActivity target;

    @UiThread
    public WaitlistAuthActivity_ViewBinding(WaitlistAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitlistAuthActivity_ViewBinding(WaitlistAuthActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.cart_checkout_progressActivity, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitlistAuthActivity target = this.target;
        // Target is cleared before the fields, so a second unbind finds it null and throws rather
        // than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.progressRelativeLayout = null;
        target.progressBar = null;
        target.recyclerView = null;
    }
}
