/*
 * Binds a LoginActivity's views and click handlers from a root view, then undoes that on unbind.
 * The constructor looks up each required view by resource ID and stores it in the activity's
 * fields. For the email login button, the forgot-password button and the Facebook frame, it also
 * keeps its own reference and attaches a debounced click listener that forwards to the activity's
 * matching handler. unbind clears the fields and the listeners, and can run only once per binding.
 */
package com.solrito.commentsoldkit.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.facebook.login.widget.LoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View emailLoginButtonView;

  private View forgotPasswordButtonView;

  private View facebookFrameView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // text names the field in that error.
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.email_text_field, "field 'emailTextField'", EditText.class);
    target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.password_text_field, "field 'passwordTextField'", EditText.class);
    // The view is looked up once and kept in a local so the field cast and the listener both use
    // the same instance.
    view = Utils.findRequiredView(source, R.id.email_login_button, "field 'emailLoginButton' and method 'emailLoginPressed'");
    target.emailLoginButton = Utils.castView(view, R.id.email_login_button, "field 'emailLoginButton'", Button.class);
    // Kept here so unbind can remove the listener after the activity's field has been cleared.
    emailLoginButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // emailLoginPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailLoginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "field 'forgotPasswordButton' and method 'forgotPasswordPressed'");
    target.forgotPasswordButton = Utils.castView(view, R.id.forgot_password_button, "field 'forgotPasswordButton'", Button.class);
    forgotPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordPressed();
      }
    });
    // The Facebook login button itself gets no listener here; taps are handled through the
    // enclosing frame bound below.
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'facebookLoginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.facebook_frame, "field 'facebookFrame' and method 'facebookLoginPressed'");
    target.facebookFrame = Utils.castView(view, R.id.facebook_frame, "field 'facebookFrame'", FrameLayout.class);
    facebookFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLoginPressed();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind call fail here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextField = null;
    target.passwordTextField = null;
    target.emailLoginButton = null;
    target.forgotPasswordButton = null;
    target.facebookLoginButton = null;
    target.facebookFrame = null;
    target.progressBar = null;

    // Removing the listeners drops the references that the anonymous classes hold to the activity.
    emailLoginButtonView.setOnClickListener(null);
    emailLoginButtonView = null;
    forgotPasswordButtonView.setOnClickListener(null);
    forgotPasswordButtonView = null;
    facebookFrameView.setOnClickListener(null);
    facebookFrameView = null;
  }
}
