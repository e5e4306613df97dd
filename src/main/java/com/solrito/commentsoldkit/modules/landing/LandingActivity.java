/*
 * The settings request goes out before the stored "jwt" is checked, so it is sent even when the
 * screen forwards to MajorActivity and finishes in the same onCreate. Its result is stored by
 * LandingInteractor and not read here. The version label comes from the package's versionName, or
 * is empty when the lookup fails. loginPressed and signUpPressed open the login and registration
 * screens.
 */
package com.solrito.commentsoldkit.modules.landing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

/**
 * The launcher: log in or sign up, or straight on to the main screen for a stored token.
 */
public class LandingActivity extends AppCompatActivity {

    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.sign_up_button)
    Button signUpButton;
    @BindView(R.id.version_label)
    TextView versionLabel;
    @BindView(R.id.welcome_background)
    ImageView backgroundImage;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Unbinder unbinder;
    private LandingInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        unbinder = ButterKnife.bind(this);

        backgroundImage.setImageResource(R.drawable.image_placeholder);
        CSFont.LATO_BOLD.apply(this, loginButton);
        CSFont.LATO_BOLD.apply(this, signUpButton);
        CSFont.LATO_REGULAR.apply(this, versionLabel);
        // versionName is filled into the signin_version_label format string.
        versionLabel.setText(getString(R.string.signin_version_label, versionName()));

        interactor = new LandingInteractor(CSApplication.getCSApplication());
        // The request is sent before the token check, so it also goes out when the activity
        // finishes right away.
        interactor.requestSettings();

        String jwt = CSPreferencesSingleton.getInstance().getString("jwt");
        // Both "notSet" and an empty string count as signed out; any other value sends the user
        // straight on.
        if (!jwt.equals("notSet") && !jwt.isEmpty()) {
            startActivity(new Intent(this, MajorActivity.class));
            // finish removes the landing screen, so pressing back from the main screen does not
            // return here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    void loginPressed() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    void signUpPressed() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, the label shows without a version.
            return "";
        }
    }
}
