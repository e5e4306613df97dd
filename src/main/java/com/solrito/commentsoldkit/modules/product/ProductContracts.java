/*
 * Pairs the product screen's requests, which load a product, add an inventory item or remove a
 * waitlist entry, with the callbacks that receive each result or an error message.
 */
package com.solrito.commentsoldkit.modules.product;

import com.solrito.commentsoldkit.entities.CSProduct;

public interface ProductContracts {
    interface InteractorOutput {
        void productReceived(CSProduct product);
        void itemAdded(String message);
        void itemRemoved(String message);
        void requestFailed(String message);
    }

    interface Interactor {
        void requestProduct(String productID);
        void addItem(int inventoryID);
        void removeWaitlistItem(int waitlistID);
    }
}
