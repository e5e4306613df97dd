/*
 * Connects the product detail screen's layout to its activity. It binds text views, a banner
 * slider, a toolbar, a progress bar, and five buttons whose taps call the activity's size, color,
 * add-item, playback and pre-authorization handlers. The constructor does every lookup and
 * installs every listener in one pass. Unbind reverses this by nulling the activity's fields, then
 * detaching each listener through the views saved here. Every id is required, so a layout lacking
 * any of them fails at bind time rather than later.
 */
package com.solrito.commentsoldkit.modules.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

import ss.com.bannerslider.Slider;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * Each saved view is the same object assigned to the matching activity field. Holding it here
   * lets unbind reach it after that field is cleared.
   */
  private View sizeSelectButtonView;
  private View colorSelectButtonView;
  private View addItemButtonView;
  private View playbackButtonView;
  private View authorizeButtonView;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // The single-argument form roots all lookups at the window's decor view, which covers the
    // whole content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, cast to its field type, saved in
    // this binder, then given a listener.
    View view;
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTextView'", TextView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPriceTextView'", TextView.class);
    target.productDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.size_button, "field 'sizeSelectButton' and method 'sizeButtonPressed'");
    target.sizeSelectButton = Utils.castView(view, R.id.size_button, "field 'sizeSelectButton'", Button.class);
    sizeSelectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sizeButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.color_button, "field 'colorSelectButton' and method 'colorButtonPressed'");
    target.colorSelectButton = Utils.castView(view, R.id.color_button, "field 'colorSelectButton'", Button.class);
    colorSelectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colorButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_item_button, "field 'addItemButton' and method 'addItemPressed'");
    target.addItemButton = Utils.castView(view, R.id.add_item_button, "field 'addItemButton'", Button.class);
    addItemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItemPressed();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The banner slider comes from the bannerslider library and is looked up like any other view.
    target.bannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'bannerSlider'", Slider.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.playback_button, "field 'playbackButton' and method 'playbackPressed'");
    // This control is cast to ImageButton, unlike the other Button-typed controls, so the layout
    // must declare an ImageButton or a subclass at this id.
    target.playbackButton = Utils.castView(view, R.id.playback_button, "field 'playbackButton'", ImageButton.class);
    playbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playbackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.authorize_button, "field 'authorizeButton' and method 'preAuthPressed'");
    target.authorizeButton = Utils.castView(view, R.id.authorize_button, "field 'authorizeButton'", Button.class);
    authorizeButtonView = view;
    // The debounced listener keeps a quick double tap on authorize from invoking preAuthPressed
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preAuthPressed();
      }
    });
    target.photoCount = Utils.findRequiredViewAsType(source, R.id.photo_count, "field 'photoCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // Throws on a second unbind, so a double teardown is caught instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTextView = null;
    target.productPriceTextView = null;
    target.productDescriptionTextView = null;
    target.sizeSelectButton = null;
    target.colorSelectButton = null;
    target.addItemButton = null;
    target.progressBar = null;
    target.toolbarTitle = null;
    target.bannerSlider = null;
    target.toolbar = null;
    target.playbackButton = null;
    target.authorizeButton = null;
    target.photoCount = null;

    // Listeners are removed last, using the views held here, because the activity fields that
    // referenced those views are already null.
    sizeSelectButtonView.setOnClickListener(null);
    sizeSelectButtonView = null;
    colorSelectButtonView.setOnClickListener(null);
    colorSelectButtonView = null;
    addItemButtonView.setOnClickListener(null);
    addItemButtonView = null;
    playbackButtonView.setOnClickListener(null);
    playbackButtonView = null;
    authorizeButtonView.setOnClickListener(null);
    authorizeButtonView = null;
  }
}
