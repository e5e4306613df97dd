/*
 * Checks the email screen: it starts with the stored email, and an address already taken is
 * refused with the backend's message while the local copy stays unchanged. A free address is then
 * saved at the backend, so login works with it, and in preferences, after which the screen closes.
 */
package com.solrito.commentsoldkit.modules.email;

import static org.junit.Assert.*;

import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EmailActivityTest extends AppTestBase {

    @Test
    public void takenEmailRefusedThenNewOneSavedAtBackendAndLocally() {
        signInDemo();
        EmailActivity activity = Robolectric.buildActivity(EmailActivity.class).setup().get();
        assertEquals(DEMO_EMAIL, activity.email.getText().toString());

        activity.email.setText("sam@example.com");
        click(activity.saveButton);
        waitUntil(() -> "This email is already in use.".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the refusal, so the shopper can type another address.
        assertFalse(activity.isFinishing());
        assertEquals(DEMO_EMAIL, CSPreferencesSingleton.getInstance().getString("email"));

        activity.email.setText("new@example.com");
        click(activity.saveButton);
        waitUntil(activity::isFinishing);
        assertEquals("new@example.com", CSPreferencesSingleton.getInstance().getString("email"));
        assertTrue(call("POST", "api/login", null,
                "{\"email\":\"new@example.com\",\"password\":\"" + DEMO_PASSWORD + "\"}").has("jwt"));
    }
}
