/*
 * Connects the register screen's layout to RegisterActivity. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also wires the sign-up button to
 * signUpPressed and the Facebook frame to facebookLoginPressed. The two clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after the activity's
 * fields are cleared. Binding happens once in the constructor, and unbind may run only once.
 */
package com.solrito.commentsoldkit.modules.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.facebook.login.widget.LoginButton;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    private RegisterActivity target;

    /**
     * The sign-up button, kept here so unbind can remove its click listener.
     */
    private View view2131493746;
    private View view2131493436;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no explicit root, views are searched in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type. The quoted text
        // names the field in that error.
        target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
        target.nameTextField = Utils.findRequiredViewAsType(source, R.id.name_text_field, "field 'nameTextField'", EditText.class);
        target.emailTextField = Utils.findRequiredViewAsType(source, R.id.email_text_field, "field 'emailTextField'", EditText.class);
        target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.password_text_field, "field 'passwordTextField'", EditText.class);
        target.passwordConfirmTextField = Utils.findRequiredViewAsType(source, R.id.confirm_password_text_field, "field 'passwordConfirmTextField'", EditText.class);
        // Fetched as a plain View first, so the same reference can be cast into the field and also
        // given the listener.
        view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'signUpPressed'");
        target.signUpButton = Utils.castView(view, R.id.sign_up_button, "field 'signUpButton'", Button.class);
        view2131493746 = view;
        // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so
        // fast double taps do not start sign-up twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signUpPressed();
            }
        });
        target.orRegisterText = Utils.findRequiredViewAsType(source, R.id.or_register_text, "field 'orRegisterText'", TextView.class);
        target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'facebookLoginButton'", LoginButton.class);
        // Taps are caught on the frame around the Facebook LoginButton rather than on the button
        // itself.
        view = Utils.findRequiredView(source, R.id.facebook_frame, "field 'facebookFrame' and method 'facebookLoginPressed'");
        target.facebookFrame = Utils.castView(view, R.id.facebook_frame, "field 'facebookFrame'", FrameLayout.class);
        view2131493436 = view;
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
        RegisterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeText = null;
        target.nameTextField = null;
        target.emailTextField = null;
        target.passwordTextField = null;
        target.passwordConfirmTextField = null;
        target.signUpButton = null;
        target.orRegisterText = null;
        target.facebookLoginButton = null;
        target.facebookFrame = null;
        target.progressBar = null;

        // Clearing the listeners drops the views' references back to the activity held by the
        // anonymous classes.
        view2131493746.setOnClickListener(null);
        view2131493746 = null;
        view2131493436.setOnClickListener(null);
        view2131493436 = null;
    }
}
