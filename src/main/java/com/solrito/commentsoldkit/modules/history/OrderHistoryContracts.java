/*
 * Contract between the order history screen and the interactor that fetches the shopper's past
 * orders.
 */
package com.solrito.commentsoldkit.modules.history;

import com.solrito.commentsoldkit.entities.CSPastCart;

import java.util.List;

public interface OrderHistoryContracts {

    interface InteractorOutput {
        void ordersReceived(List<CSPastCart> orders);

        void requestFailed(String errorMessage);
    }

    interface Interactor {
        void requestOrderHistory(boolean showSpinner);
    }
}
