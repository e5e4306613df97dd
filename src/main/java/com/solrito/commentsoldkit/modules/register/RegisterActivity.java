/*
 * Runs the sign-up screen. It binds and styles the views and creates a RegisterInteractor that
 * reports back through the InteractorOutput methods below. The Facebook login button is wired to a
 * CallbackManager, and a successful login asks the interactor for the user's data, which only
 * pre-fills the form. Sign-up checks that the two password fields match, shows progress and posts
 * the form. Success calls postFCMToken and replaces the task with MajorActivity; failure hides
 * progress and shows a toast.
 */
package com.solrito.commentsoldkit.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

/**
 * Sign-up with name, email and password; Facebook only fills in the name and email.
 */
public class RegisterActivity extends AppCompatActivity implements RegisterContracts.InteractorOutput {

    @BindView(R.id.welcome_text)
    TextView welcomeText;
    @BindView(R.id.name_text_field)
    EditText nameTextField;
    @BindView(R.id.email_text_field)
    EditText emailTextField;
    @BindView(R.id.password_text_field)
    EditText passwordTextField;
    @BindView(R.id.confirm_password_text_field)
    EditText passwordConfirmTextField;
    @BindView(R.id.sign_up_button)
    Button signUpButton;
    @BindView(R.id.or_register_text)
    TextView orRegisterText;
    @BindView(R.id.facebook_login_button)
    LoginButton facebookLoginButton;
    @BindView(R.id.facebook_frame)
    FrameLayout facebookFrame;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Holds the callback that onCreate registers on the login button.
     */
    FacebookCallback<LoginResult> facebookCallback;

    private Unbinder unbinder;
    private RegisterContracts.Interactor interactor;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before the font calls below, which use the bound views; onDestroy
        // releases it through unbinder.
        unbinder = ButterKnife.bind(this);

        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, welcomeText);
        CSFont.LATO_REGULAR.apply(this, nameTextField);
        CSFont.LATO_REGULAR.apply(this, emailTextField);
        CSFont.LATO_REGULAR.apply(this, passwordTextField);
        CSFont.LATO_REGULAR.apply(this, passwordConfirmTextField);
        CSFont.LATO_BOLD.apply(this, signUpButton);
        CSFont.LATO_REGULAR.apply(this, orRegisterText);

        // Created before the Facebook callback, which calls it when a login succeeds.
        interactor = new RegisterInteractor(CSApplication.getCSApplication(), this, this);

        callbackManager = CallbackManager.Factory.create();
        // Asks Facebook for read access to the user's email.
        facebookLoginButton.setReadPermissions("email");
        facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                interactor.getFacebookUserData(loginResult);
            }

            @Override
            public void onCancel() { }

            @Override
            public void onError(FacebookException error) {
                // Facebook errors reuse registerFailed, which also hides progress.
                registerFailed(error.getLocalizedMessage());
            }
        };
        facebookLoginButton.registerCallback(callbackManager, facebookCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook SDK delivers its login result through this activity's result, and
        // forwarding it to callbackManager is what triggers facebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Name and email are trimmed, but the passwords are compared and sent as typed, so spaces
     * around them count.
     */
    void signUpPressed() {
        String name = nameTextField.getText().toString().trim();
        String email = emailTextField.getText().toString().trim();
        String password = passwordTextField.getText().toString();
        String confirmation = passwordConfirmTextField.getText().toString();

        // Only a mismatch is checked here; empty fields that match are passed to the interactor
        // unchanged.
        if (!password.equals(confirmation)) {
            Toast.makeText(this, R.string.signin_passwords_do_not_match, Toast.LENGTH_LONG).show();
            return;
        }
        // Showing progress disables the button until registerSucceeded or registerFailed hides it
        // again.
        showProgress(true);
        interactor.postSignUp(name, email, password);
    }

    void facebookLoginPressed() {
        facebookLoginButton.performClick();
    }

    // region RegisterContracts.InteractorOutput

    @Override
    public void registerSucceeded() {
        // Progress is hidden before the token is posted and the screen is replaced.
        showProgress(false);
        interactor.postFCMToken();
        Intent intent = new Intent(this, MajorActivity.class);
        // Clearing the task keeps Back from returning to the sign-up screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void receivedFacebookUserData(String name, String email) {
        // The null check covers data that arrives after onDestroy has unbound the views; the email
        // field is taken as bound whenever the name field is.
        if (nameTextField != null) {
            nameTextField.setText(name);
            emailTextField.setText(email);
        }
    }

    @Override
    public void registerFailed(String errorMessage) {
        showProgress(false);
        // Falls back to a generic message when the error has no text.
        Toast.makeText(this, errorMessage != null ? errorMessage : getString(R.string.signin_generic_error), Toast.LENGTH_LONG).show();
    }

    // endregion RegisterContracts.InteractorOutput

    private void showProgress(boolean show) {
        // Skipped once the views are unbound, so late callbacks do not touch released views.
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            signUpButton.setEnabled(!show);
        }
    }
}
