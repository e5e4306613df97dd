/*
 * Connects ShippingActivity's @BindView fields and its proceedPressed click handler to the views
 * of its layout, and undoes that on unbind. Every lookup is required, so a missing or wrongly
 * typed view makes ButterKnife throw while the activity is being bound. saveButtonView is kept
 * only so that unbind can detach the click listener.
 */
package com.solrito.commentsoldkit.modules.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class ShippingActivity_ViewBinding implements Unbinder {
  private ShippingActivity target;

  private View saveButtonView;

  @UiThread
  public ShippingActivity_ViewBinding(ShippingActivity target) {
    // Searches the whole window, so setContentView must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingActivity_ViewBinding(final ShippingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.streetEditText = Utils.findRequiredViewAsType(source, R.id.street, "field 'streetEditText'", EditText.class);
    target.apartmentEditText = Utils.findRequiredViewAsType(source, R.id.apt, "field 'apartmentEditText'", EditText.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateEditText'", EditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityEditText'", EditText.class);
    target.zipEditText = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zipEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'proceedPressed'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // quick double tap calls proceedPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.proceedPressed();
      }
    });
    target.locationsTableLayout = Utils.findRequiredViewAsType(source, R.id.locations_table_layout, "field 'locationsTableLayout'", TableLayout.class);
    target.localPickupSwitch = Utils.findRequiredViewAsType(source, R.id.local_pickup_switch, "field 'localPickupSwitch'", Switch.class);
    target.verticalAddressLayout = Utils.findRequiredViewAsType(source, R.id.vertical_address_layout, "field 'verticalAddressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingActivity target = this.target;
    // A second unbind throws, because target is cleared first and serves as the already-unbound
    // marker. Every bound field is then nulled so the activity holds no view references, and the
    // click listener is removed from the button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.streetEditText = null;
    target.apartmentEditText = null;
    target.stateEditText = null;
    target.cityEditText = null;
    target.zipEditText = null;
    target.saveButton = null;
    target.locationsTableLayout = null;
    target.localPickupSwitch = null;
    target.verticalAddressLayout = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
