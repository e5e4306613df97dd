/*
 * Binds the footer row's authorize button into FooterViewHolder when the row is built. unbind
 * clears the button and the target, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class WaitlistAuthAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private WaitlistAuthAdapter.FooterViewHolder target;

  @UiThread
  public WaitlistAuthAdapter$FooterViewHolder_ViewBinding(WaitlistAuthAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no authorize_button or that view is not a Button.
    target.authorizeButton = Utils.findRequiredViewAsType(source, R.id.authorize_button, "field 'authorizeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitlistAuthAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorizeButton = null;
  }
}
