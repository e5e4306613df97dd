/*
 * Looks up a profile row's title and image views by id and assigns them to the holder's fields.
 * Unbind clears both fields and rejects a repeat call.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class ProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileAdapter.ViewHolder target;

  /**
   * There is no constructor without a source view, because a holder has no window, so the row's
   * inflated view must be passed in.
   */
  @UiThread
  public ProfileAdapter$ViewHolder_ViewBinding(ProfileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rowTitle = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'rowTitle'", TextView.class);
    target.rowImage = Utils.findRequiredViewAsType(source, R.id.row_image, "field 'rowImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowTitle = null;
    target.rowImage = null;
  }
}
