/*
 * Declares the two sides of the login flow: an Interactor that sends email, Facebook and
 * push-token requests, and an output that receives success or failure.
 */
package com.solrito.commentsoldkit.modules.login;

import com.facebook.login.LoginResult;

public interface LoginContracts {
    interface InteractorOutput {
        void loginSucceeded();
        void loginFailed(String message);
        void loginFailed(int errorCode);
    }

    interface Interactor {
        void postEmailLogin(String email, String password);
        void postFacebookLogin(LoginResult result);
        void postFCMToken();
    }
}
