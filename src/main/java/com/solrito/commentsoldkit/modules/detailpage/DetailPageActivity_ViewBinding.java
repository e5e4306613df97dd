/*
 * Connects DetailPageActivity's four view fields to views in its layout and later clears them.
 * Every lookup is required, so binding throws if an id is missing or its view has a different
 * type. unbind nulls the stored target first, so a repeated call fails loudly instead of doing
 * nothing.
 */
package com.solrito.commentsoldkit.modules.detailpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DetailPageActivity_ViewBinding implements Unbinder {
    private DetailPageActivity target;

    @UiThread
    public DetailPageActivity_ViewBinding(DetailPageActivity target) {
        // Searching from the window's decor view covers the whole hierarchy set by setContentView.
        // That is why binding must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailPageActivity_ViewBinding(DetailPageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
        target.detailTextView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'detailTextView'", HtmlTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailPageActivity target = this.target;
        // The target reference doubles as the "still bound" flag; once it is null, any further
        // unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleView = null;
        target.imageHeader = null;
        target.detailTextView = null;
    }
}
