/*
 * Wires the password reset screen: it looks up the text fields, buttons and progress bar by id,
 * stores them on the activity, and routes the two button clicks to the activity's sendResetCode
 * and resetPassword methods. The clickable views are also kept in this binder, so unbind can
 * detach their listeners after clearing the activity's fields. Bind once, after the layout is in
 * place, and unbind at most once.
 */
package com.solrito.commentsoldkit.modules.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * Kept so unbind can still remove the click listeners after the activity's button fields have
   * been nulled.
   */
  private View sendResetCodeButtonView;
  private View resetPasswordButtonView;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.email_text_field, "field 'emailTextField'", EditText.class);
    // The raw view is fetched first so the same instance serves as both the typed field and the
    // click source. The lookup throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.send_reset_code_button, "field 'sendResetCodeButton' and method 'sendResetCode'");
    target.sendResetCodeButton = Utils.castView(view, R.id.send_reset_code_button, "field 'sendResetCodeButton'", Button.class);
    sendResetCodeButtonView = view;
    // The debounced listener ignores a rapid second tap, so one press triggers a single
    // sendResetCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendResetCode();
      }
    });
    target.resetCodeTextField = Utils.findRequiredViewAsType(source, R.id.reset_code_text_field, "field 'resetCodeTextField'", EditText.class);
    target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.password_text_field, "field 'passwordTextField'", EditText.class);
    target.passwordConfirmTextField = Utils.findRequiredViewAsType(source, R.id.confirm_password_text_field, "field 'passwordConfirmTextField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_button, "field 'resetPasswordButton' and method 'resetPassword'");
    target.resetPasswordButton = Utils.castView(view, R.id.reset_password_button, "field 'resetPasswordButton'", Button.class);
    resetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeText = null;
    target.emailTextField = null;
    target.sendResetCodeButton = null;
    target.resetCodeTextField = null;
    target.passwordTextField = null;
    target.passwordConfirmTextField = null;
    target.resetPasswordButton = null;
    target.progressBar = null;

    // Detaching the listeners releases the anonymous classes, each of which captured the activity
    // as the final target.
    sendResetCodeButtonView.setOnClickListener(null);
    sendResetCodeButtonView = null;
    resetPasswordButtonView.setOnClickListener(null);
    resetPasswordButtonView = null;
  }
}
