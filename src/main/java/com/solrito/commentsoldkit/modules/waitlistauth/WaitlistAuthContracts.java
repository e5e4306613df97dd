/*
 * Declares the two sides of the waitlist preauthorization module: Interactor takes the screen's
 * requests, and InteractorOutput carries results and navigation back.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;

public interface WaitlistAuthContracts {
    interface InteractorOutput {
        void dataRefreshed(CSWaitlistOrder waitlistItem, CSCart cart, CSCard billing);
        /**
         * There are two failure overloads, one taking an int and one taking message text;
         * WaitlistAuthInteractor calls only the text one.
         */
        void requestFailed(int messageSource);
        void requestFailed(String message);
        void showAnimation(boolean show);
        void preAuthSucceeded();
        void editShipping();
        void editBilling();
    }

    interface Interactor {
        /**
         * Takes the ID as an int, while finishPreAuth takes it as a String.
         */
        void refreshData(int waitlistID);
        void finishPreAuth(String waitlistID, CSCart cart);
    }
}
