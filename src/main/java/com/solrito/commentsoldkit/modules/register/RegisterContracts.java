/*
 * Splits registration into an Interactor that does the network and Facebook work and an
 * InteractorOutput that receives every result as a callback.
 */
package com.solrito.commentsoldkit.modules.register;

import com.facebook.login.LoginResult;

public interface RegisterContracts {

    interface Interactor {
        void getFacebookUserData(LoginResult loginResult);
        void postSignUp(String name, String email, String password);
        void postFCMToken();
    }

    interface InteractorOutput {
        void registerSucceeded();
        void receivedFacebookUserData(String name, String email);
        void registerFailed(String errorMessage);
    }

}
