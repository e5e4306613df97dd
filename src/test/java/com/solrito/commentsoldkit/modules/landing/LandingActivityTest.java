/*
 * Tests the start screen: a signed-out start offers login and sign-up, and a stored session goes
 * straight on to the main screen. launch builds the activity from the package's launcher intent,
 * so the test takes the same entry point as a real start.
 */
package com.solrito.commentsoldkit.modules.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LandingActivityTest extends AppTestBase {

    private LandingActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<LandingActivity> controller =
                Robolectric.buildActivity(LandingActivity.class, launcher).setup();
        return controller.get();
    }

    @Test
    public void signedOutStartShowsButtonsVersionAndOpensLoginAndSignUp() {
        // Confirms that the Application class in use is the app's own one from the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CSApplication);
        LandingActivity activity = launch();

        assertEquals(View.VISIBLE, activity.loginButton.getVisibility());
        assertEquals(View.VISIBLE, activity.signUpButton.getVisibility());
        assertTrue(activity.versionLabel.getText().toString().contains("1.0"));

        // nextStarted takes one intent each time, so the two checks read the login intent and then
        // the sign-up intent.
        click(activity.loginButton);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity.signUpButton);
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // the interactor stores the backend's settings for the product page
        waitUntil(() -> CSPreferencesSingleton.getInstance().getBoolean("waitlistAuthEnabled"));
    }

    @Test
    public void signedInStartGoesOnToMainScreen() {
        // The token and email stored before launch are enough for the start to skip the buttons.
        signInDemo();
        LandingActivity activity = launch();

        assertEquals(MajorActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The landing screen finishes itself, so Back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
