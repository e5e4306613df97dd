/*
 * Tests sign-up against the backend: a password mismatch is stopped before any request, a proper
 * sign-up stores the session and push token and opens the main screen, a used email shows the
 * backend's message, and the Facebook frame starts Facebook's login. signUp fills every field and
 * clicks, leaving each test to wait for its own outcome.
 */
package com.solrito.commentsoldkit.modules.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import com.facebook.FacebookActivity;
import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends AppTestBase {

    /**
     * The name and password are fixed ("Kim", "kimpass1"); only the email and confirmation vary,
     * so any confirmation other than "kimpass1" is a mismatch.
     */
    private RegisterActivity signUp(String email, String confirmation) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        a.nameTextField.setText("Kim");
        a.emailTextField.setText(email);
        a.passwordTextField.setText("kimpass1");
        a.passwordConfirmTextField.setText(confirmation);
        click(a.signUpButton);
        return a;
    }

    @Test
    public void mismatchSendsNothingThenSignUpStoresTokenAndOpensMain() {
        CSPreferencesSingleton p = CSPreferencesSingleton.getInstance();
        p.putString("fcm-deviceToken", "push-2");
        RegisterActivity a = signUp("kim@example.com", "kimpass2");
        // Read without waiting: the mismatch is rejected on the device at once.
        assertEquals("Passwords do not match.", getTextOfLatestToast());
        settle();
        // had the mismatch been sent, the email would now be taken
        a.passwordConfirmTextField.setText("kimpass1");
        click(a.signUpButton);
        waitUntil(a::isFinishing);
        assertEquals(MajorActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The email and a jwt other than "notSet" in preferences show the session was stored, as
        // login does.
        assertEquals("kim@example.com", p.getString("email"));
        assertNotEquals("notSet", p.getString("jwt"));
        // The stored push token is posted after sign-up, asynchronously, hence the wait.
        waitUntil(() -> "push-2".equals(backend().pushTokenFor("kim@example.com")));
    }

    @Test
    public void usedEmailShowsBackendMessage() {
        // DEMO_EMAIL already has an account in the backend, so the registration is refused.
        RegisterActivity a = signUp(DEMO_EMAIL, "kimpass1");
        waitUntil(() -> "An account with this email already exists.".equals(getTextOfLatestToast()));
        // The button is enabled again and the screen is still open, so the shopper can correct the
        // email and retry.
        assertTrue(a.signUpButton.isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void facebookFrameStartsFacebooksLogin() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(a.facebookFrame);
        // Only the started activity's class is checked; no Facebook result is delivered in this
        // test.
        assertEquals(FacebookActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
