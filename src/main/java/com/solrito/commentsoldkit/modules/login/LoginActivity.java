/*
 * Two sign-in paths meet at one interactor. Email sign-in checks the fields locally and then calls
 * postEmailLogin. Facebook sign-in goes through the SDK button: its result comes back in
 * onActivityResult, passes through callbackManager to facebookCallback, and then reaches
 * postFacebookLogin. Both paths report through loginSucceeded or loginFailed. showProgress shows
 * the spinner and disables the email button while a request is pending.
 */
package com.solrito.commentsoldkit.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

/**
 * Sign-in with email and password or through Facebook; success opens the main screen in a fresh
 * task so the sign-in screens are gone.
 */
public class LoginActivity extends AppCompatActivity implements LoginContracts.InteractorOutput {

    @BindView(R.id.email_text_field)
    EditText emailTextField;
    @BindView(R.id.password_text_field)
    EditText passwordTextField;
    @BindView(R.id.email_login_button)
    Button emailLoginButton;
    @BindView(R.id.forgot_password_button)
    Button forgotPasswordButton;
    @BindView(R.id.facebook_login_button)
    LoginButton facebookLoginButton;
    @BindView(R.id.facebook_frame)
    FrameLayout facebookFrame;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * The field keeps the callback that is registered on the Facebook button below.
     */
    FacebookCallback<LoginResult> facebookCallback;

    private Unbinder unbinder;
    private LoginContracts.Interactor interactor;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);

        CSFont.LATO_REGULAR.apply(this, emailTextField);
        CSFont.LATO_REGULAR.apply(this, passwordTextField);
        CSFont.LATO_BOLD.apply(this, emailLoginButton);
        CSFont.LATO_REGULAR.apply(this, forgotPasswordButton);

        // The interactor reports back to this activity through LoginContracts.InteractorOutput.
        interactor = new LoginInteractor(CSApplication.getCSApplication(), this, this);

        // callbackManager must exist before registerCallback, and onActivityResult hands
        // Facebook's results to it.
        callbackManager = CallbackManager.Factory.create();
        // Asks Facebook for read access to the user's email.
        facebookLoginButton.setReadPermissions("email");
        facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                showProgress(true);
                interactor.postFacebookLogin(loginResult);
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook sign-in only clears the progress, with no message.
                showProgress(false);
            }

            @Override
            public void onError(FacebookException error) {
                // Facebook errors go through the same message path as failures from the backend.
                loginFailed(error.getLocalizedMessage());
            }
        };
        facebookLoginButton.registerCallback(callbackManager, facebookCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the Facebook callback would never be called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    void emailLoginPressed() {
        // The email is trimmed but the password is not, so spaces in a password are kept.
        String email = emailTextField.getText().toString().trim();
        String password = passwordTextField.getText().toString();
        // For example, an email of only spaces trims to empty, so a message is shown and no
        // request is sent.
        if (email.isEmpty() || password.isEmpty()) {
            loginFailed(R.string.signin_missing_credentials);
            return;
        }
        // Progress is shown before the request; loginSucceeded and both loginFailed methods clear
        // it.
        showProgress(true);
        interactor.postEmailLogin(email, password);
    }

    void forgotPasswordPressed() {
        startActivity(new Intent(this, PasswordActivity.class));
    }

    void facebookLoginPressed() {
        // Clicks the SDK's own button, so the Facebook flow and its registered callback handle the
        // result.
        facebookLoginButton.performClick();
    }

    // region LoginContracts.InteractorOutput

    @Override
    public void loginSucceeded() {
        showProgress(false);
        // Asks the interactor to post the FCM token now that the user is signed in.
        interactor.postFCMToken();
        Intent intent = new Intent(this, MajorActivity.class);
        // These flags start the main screen in a new task and clear the old one, so the landing
        // and login screens are gone and back leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailed(String message) {
        showProgress(false);
        // A null message falls back to the generic sign-in error string.
        Toast.makeText(this, message != null ? message : getString(R.string.signin_generic_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void loginFailed(int errorCode) {
        showProgress(false);
        // This overload takes errorCode as a string resource id, for example
        // R.string.signin_missing_credentials.
        Toast.makeText(this, errorCode, Toast.LENGTH_LONG).show();
    }

    // endregion LoginContracts.InteractorOutput

    private void showProgress(boolean show) {
        // results can arrive after the screen is gone
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            // The email button is disabled while progress shows, so a second tap can't send
            // another request while one is pending.
            emailLoginButton.setEnabled(!show);
        }
    }
}
