/*
 * Pairs the cart-count request with callbacks that carry either its count or its error message.
 */
package com.solrito.commentsoldkit.modules.major;

public interface MajorContracts {
    interface InteractorOutput {
        void cartCountReceived(int count);
        void cartRequestFailed(String message);
    }

    interface Interactor {
        void requestCartCount();
    }
}
