/*
 * Contract between the change-email screen and the interactor that saves the new address.
 */
package com.solrito.commentsoldkit.modules.email;

public interface EmailContracts {

    interface InteractorOutput {
        void emailSaved(String email);

        void requestFailed(String errorMessage);
    }

    interface Interactor {
        void putEmail(String email);
    }
}
