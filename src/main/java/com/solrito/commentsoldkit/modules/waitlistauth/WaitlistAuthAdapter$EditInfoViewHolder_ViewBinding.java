/*
 * Wires an EditInfoViewHolder to its row: the constructor finds the section header, summary text
 * and edit button in the inflated view and stores them in the holder. unbind nulls those fields
 * and drops the target, and it may run only once per binding.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class WaitlistAuthAdapter$EditInfoViewHolder_ViewBinding implements Unbinder {
  private WaitlistAuthAdapter.EditInfoViewHolder target;

  @UiThread
  public WaitlistAuthAdapter$EditInfoViewHolder_ViewBinding(WaitlistAuthAdapter.EditInfoViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from the layout, or the view is not of the requested class, this throws
    // an error that names the field.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.section_header, "field 'headerTextView'", TextView.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.section_summary, "field 'summaryTextView'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitlistAuthAdapter.EditInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.headerTextView = null;
    target.summaryTextView = null;
    target.editButton = null;
  }
}
