/*
 * Walks the password-reset flow against the backend. It requests a code, reads that code straight
 * from the backend, then tries a mismatched confirmation, a wrong code and finally the right one.
 * It ends by proving, through a fresh login screen, that the old password now fails and the new
 * one works.
 */
package com.solrito.commentsoldkit.modules.password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.widget.EditText;

import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordActivityTest extends AppTestBase {

    /**
     * Takes a plain Activity, so it finds the login views by id rather than through
     * LoginActivity's fields.
     */
    private static void signIn(Activity l, String password) {
        ((EditText) l.findViewById(R.id.email_text_field)).setText(DEMO_EMAIL);
        ((EditText) l.findViewById(R.id.password_text_field)).setText(password);
        click(l.findViewById(R.id.email_login_button));
    }

    /**
     * The new password is always "newpass1"; only the code and the confirmation vary, so a
     * confirmation other than "newpass1" is a mismatch.
     */
    private static void reset(PasswordActivity a, String code, String confirmation) {
        a.resetCodeTextField.setText(code);
        a.passwordTextField.setText("newpass1");
        a.passwordConfirmTextField.setText(confirmation);
        click(a.resetPasswordButton);
    }

    @Test
    public void resetWithCodeThenNewPasswordSignsInAndOldFails() {
        PasswordActivity a = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        a.emailTextField.setText(DEMO_EMAIL);
        click(a.sendResetCodeButton);
        waitUntil(() -> ("A reset code has been sent to " + DEMO_EMAIL + ".").equals(getTextOfLatestToast()));
        String code = backend().resetCodeFor(DEMO_EMAIL);

        reset(a, code, "newpass2");
        // Checked without waiting, so the mismatch is caught on the device before any request.
        // settle then lets pending work finish, so the next toast read is the wrong-code one.
        assertEquals("Passwords do not match.", getTextOfLatestToast());
        settle();
        reset(a, "x", "newpass1");
        waitUntil(() -> "Invalid reset code.".equals(getTextOfLatestToast()));
        reset(a, code, "newpass1");
        waitUntil(a::isFinishing);
        assertEquals("Your password has been changed.", getTextOfLatestToast());

        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(l, DEMO_PASSWORD);
        waitUntil(() -> "Invalid email or password.".equals(getTextOfLatestToast()));
        // The same login activity is reused after the failed attempt, which also shows that a
        // rejected sign-in leaves the form usable.
        signIn(l, "newpass1");
        waitUntil(l::isFinishing);
    }
}
