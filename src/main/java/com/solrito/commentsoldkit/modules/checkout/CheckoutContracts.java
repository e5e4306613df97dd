/*
 * The checkout screen calls refreshData, removeItem and checkout. CheckoutInteractor answers
 * through InteractorOutput, which also carries the edit-screen requests raised by the adapter's
 * rows.
 */
package com.solrito.commentsoldkit.modules.checkout;

import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSOrder;

public interface CheckoutContracts {
    interface InteractorOutput {
        void dataRefreshed(CSCart cart, CSCard billing);
        void itemRemoved();
        void checkoutSucceeded(String message);
        void requestFailed(String message);
        /**
         * Same as the String version but takes a string resource ID, which the activity resolves
         * to text.
         */
        void requestFailed(int messageSource);
        void showAnimation(boolean show);
        void editShipping();
        void editBilling();
    }

    interface Interactor {
        void refreshData();
        void removeItem(CSOrder order);
        void checkout();
    }
}
