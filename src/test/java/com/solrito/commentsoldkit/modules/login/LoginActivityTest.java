package com.solrito.commentsoldkit.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.view.View;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private LoginActivity signIn(String password) {
        LoginActivity a = launch();
        a.emailTextField.setText(DEMO_EMAIL);
        a.passwordTextField.setText(password);
        click(a.emailLoginButton);
        return a;
    }

    private static void assertSignedIn(LoginActivity a, String email) {
        waitUntil(a::isFinishing);
        assertEquals(MajorActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(email, CSPreferencesSingleton.getInstance().getString("email"));
        assertNotEquals("notSet", CSPreferencesSingleton.getInstance().getString("jwt"));
    }

    @Test
    public void goodSignInStoresSessionPostsPushTokenAndOpensMain() {
        CSPreferencesSingleton.getInstance().putString("fcm-deviceToken", "push-1");
        assertSignedIn(signIn(DEMO_PASSWORD), DEMO_EMAIL);
        waitUntil(() -> "push-1".equals(backend().pushTokenFor(DEMO_EMAIL)));
    }

    @Test
    public void wrongPasswordShowsBackendMessageAndFormStaysUsable() {
        LoginActivity a = signIn("wrong");
        waitUntil(() -> "Invalid email or password.".equals(getTextOfLatestToast()));
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertTrue(a.emailLoginButton.isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void facebookCallbackSignsInAtBackend() {
        LoginActivity a = launch();
        a.facebookCallback.onSuccess(new LoginResult(new AccessToken("fb-token-ann", "app", "10210001",
                null, null, null, null, null, null), null, null));
        assertSignedIn(a, "ann.facebook@example.com");
    }
}
