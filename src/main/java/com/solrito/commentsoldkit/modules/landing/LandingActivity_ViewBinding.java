/*
 * Binds LandingActivity's login and sign-up buttons, version label, background image and progress
 * bar, and routes the two button clicks to the activity's loginPressed and signUpPressed. The two
 * button views are kept in fields so that unbind can remove their listeners. Without that step the
 * views would keep listeners that still hold the activity. Fields are set in the constructor and
 * cleared in unbind, which throws if it is called twice.
 */
package com.solrito.commentsoldkit.modules.landing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

/**
 * SolriTo Kit
 * LandingActivity_ViewBinding.java
 * View binding for LandingActivity
 */

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View loginButtonView;

  private View signUpButtonView;

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can call back into it.
   */
  @UiThread
  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first because the same view serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'loginPressed'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // A debounced listener, so several taps in quick succession don't each call loginPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'signUpPressed'");
    target.signUpButton = Utils.castView(view, R.id.sign_up_button, "field 'signUpButton'", Button.class);
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signUpPressed();
      }
    });
    target.versionLabel = Utils.findRequiredViewAsType(source, R.id.version_label, "field 'versionLabel'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.welcome_background, "field 'backgroundImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.signUpButton = null;
    target.versionLabel = null;
    target.backgroundImage = null;
    target.progressBar = null;

    // Listeners are removed before the view references are dropped; in the other order the calls
    // would hit null.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
