/*
 * Drives the login screen end to end in Robolectric, so each sign-in really reaches the backend
 * behind backend(). Each test builds a LoginActivity, fills in or taps its views, then waits for
 * the reply before it checks the stored preferences, the next started activity and the Crashlytics
 * user. Email login and Facebook login both end in assertSignedIn, so both paths are held to the
 * same outcome. For Facebook, the test builds the login result that Facebook's own activity would
 * return, by reflection, and delivers it through receiveResult.
 */
package com.solrito.commentsoldkit.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.internal.CallbackManagerImpl;
import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

public class LoginActivityTest extends AppTestBase {

    /**
     * setup() runs the activity through create, start and resume, so its views exist and are bound
     * before a test touches them.
     */
    private LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Returns as soon as the button is clicked, before any reply, so each caller waits for the
     * outcome it expects.
     */
    private LoginActivity signIn(String password) {
        LoginActivity a = launch();
        a.emailTextField.setText(DEMO_EMAIL);
        a.passwordTextField.setText(password);
        click(a.emailLoginButton);
        return a;
    }

    /**
     * The sign-in reply arrives asynchronously, so this waits for the screen to finish before it
     * reads the next intent or the preferences. A jwt other than "notSet" means a session was
     * stored; "notSet" is what the logout test reads back once the session is cleared.
     */
    private static void assertSignedIn(LoginActivity a, String email) throws Exception {
        waitUntil(a::isFinishing);
        assertEquals(MajorActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(email, CSPreferencesSingleton.getInstance().getString("email"));
        assertNotEquals("notSet", CSPreferencesSingleton.getInstance().getString("jwt"));
        // crash reports name the shopper by email, never by the session token
        Field user = Crashlytics.class.getDeclaredField("userIdentifier");
        // userIdentifier is a private static field, so it must be made accessible, and get(null)
        // reads it without an instance.
        user.setAccessible(true);
        assertEquals(email, user.get(null));
    }

    @Test
    public void goodSignInStoresSessionPostsPushTokenAndOpensMain() throws Exception {
        // The push token must be in preferences before sign-in so that the app has one to post.
        // The post lands after the screen finishes, hence the final wait.
        CSPreferencesSingleton.getInstance().putString("fcm-deviceToken", "push-1");
        assertSignedIn(signIn(DEMO_PASSWORD), DEMO_EMAIL);
        waitUntil(() -> "push-1".equals(backend().pushTokenFor(DEMO_EMAIL)));
    }

    @Test
    public void wrongPasswordShowsBackendMessageAndFormStaysUsable() {
        LoginActivity a = signIn("wrong");
        waitUntil(() -> "Invalid email or password.".equals(getTextOfLatestToast()));
        // A hidden progress bar and an enabled button show that the form was restored after the
        // failed request, not left in its loading state.
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertTrue(a.emailLoginButton.isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void facebookFrameStartsFacebooksLoginWhoseTokenSignsInAtBackend() throws Exception {
        LoginActivity a = launch();
        click(a.facebookFrame);
        // The request code must equal the Login offset, or the result would not be routed back to
        // Facebook's login callback.
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), started.requestCode);

        // Facebook itself can't be reached: its activity answers with a token the backend knows
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // createTokenResult is not public, so it is found and called by reflection; its parameter
        // type is taken from the request's runtime class.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Parcelable result = (Parcelable) tokenResult.invoke(null, request, new AccessToken("fb-token-ann", "app",
                "10210001", Collections.singletonList("email"), null, null, null, null, null));
        // The result goes under the extra key that Facebook's login fragment reads, with
        // RESULT_OK, as a real login would return it.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        assertSignedIn(a, "ann.facebook@example.com");
    }
}
