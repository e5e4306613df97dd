/*
 * Splits the reset into two backend calls with three outcomes; each outcome's message may be null.
 */
package com.solrito.commentsoldkit.modules.password;

public interface PasswordContracts {
    interface InteractorOutput {
        void resetCodeSent(String message);
        void passwordChanged(String message);
        void requestFailed(String message);
    }

    interface Interactor {
        void postResetCode(String email);
        void postNewPassword(String email, String code, String password);
    }
}
