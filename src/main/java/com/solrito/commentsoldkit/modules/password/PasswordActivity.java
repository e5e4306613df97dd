/*
 * Drives a password reset form in two calls. sendResetCode and resetPassword read the fields, show
 * progress and hand the values to PasswordInteractor. The interactor answers through three output
 * methods, each of which hides progress and shows the backend's message or a fallback string.
 * While a request runs, showProgress disables both buttons.
 */
package com.solrito.commentsoldkit.modules.password;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.utils.CSFont;

/**
 * Password reset: send a code to the email, then the code and a new password; success returns to
 * sign-in.
 */
public class PasswordActivity extends AppCompatActivity implements PasswordContracts.InteractorOutput {

    @BindView(R.id.welcome_text)
    TextView welcomeText;
    @BindView(R.id.email_text_field)
    EditText emailTextField;
    @BindView(R.id.send_reset_code_button)
    Button sendResetCodeButton;
    @BindView(R.id.reset_code_text_field)
    EditText resetCodeTextField;
    @BindView(R.id.password_text_field)
    EditText passwordTextField;
    @BindView(R.id.confirm_password_text_field)
    EditText passwordConfirmTextField;
    @BindView(R.id.reset_password_button)
    Button resetPasswordButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Unbinder unbinder;
    private PasswordContracts.Interactor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Binding must come before the font calls, which use the bound views.
        unbinder = ButterKnife.bind(this);

        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, welcomeText);
        CSFont.LATO_REGULAR.apply(this, emailTextField);
        CSFont.LATO_BOLD.apply(this, sendResetCodeButton);
        CSFont.LATO_REGULAR.apply(this, resetCodeTextField);
        CSFont.LATO_REGULAR.apply(this, passwordTextField);
        CSFont.LATO_REGULAR.apply(this, passwordConfirmTextField);
        CSFont.LATO_BOLD.apply(this, resetPasswordButton);

        // The application comes from a static accessor instead of getApplication().
        interactor = new PasswordInteractor(CSApplication.getCSApplication(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    void sendResetCode() {
        // Only surrounding whitespace is removed; an empty address is not checked here and is sent
        // as it is.
        String email = emailTextField.getText().toString().trim();
        showProgress(true);
        interactor.postResetCode(email);
    }

    void resetPassword() {
        String email = emailTextField.getText().toString().trim();
        String code = resetCodeTextField.getText().toString().trim();
        // Passwords are not trimmed, so leading or trailing spaces count and have to match in both
        // fields.
        String password = passwordTextField.getText().toString();
        String confirmation = passwordConfirmTextField.getText().toString();

        // A mismatch stops before any request is made, so progress is never shown for it.
        if (!password.equals(confirmation)) {
            Toast.makeText(this, R.string.signin_passwords_do_not_match, Toast.LENGTH_LONG).show();
            return;
        }
        showProgress(true);
        interactor.postNewPassword(email, code, password);
    }

    // region PasswordContracts.InteractorOutput

    @Override
    public void resetCodeSent(String message) {
        showProgress(false);
        toast(message, R.string.signin_reset_code_sent);
    }

    @Override
    public void passwordChanged(String message) {
        showProgress(false);
        toast(message, R.string.signin_password_changed);
        // Only a confirmed change closes the screen; a failure leaves it open with the fields
        // intact.
        finish();
    }

    @Override
    public void requestFailed(String message) {
        showProgress(false);
        toast(message, R.string.signin_generic_error);
    }

    // endregion PasswordContracts.InteractorOutput

    private void toast(String message, int fallback) {
        // A null or empty message falls back to the string resource, e.g. a change with no backend
        // message shows signin_password_changed.
        String text = (message == null || message.isEmpty()) ? getString(fallback) : message;
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private void showProgress(boolean show) {
        // The bound views are null after onDestroy, so a late answer skips this block; the buttons
        // are only checked through progressBar because all three are unbound together.
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            sendResetCodeButton.setEnabled(!show);
            resetPasswordButton.setEnabled(!show);
        }
    }
}
