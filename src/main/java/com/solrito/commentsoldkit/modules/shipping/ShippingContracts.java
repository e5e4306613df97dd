/*
 * Shipping step contract: requests save an address or a delivery method for an address, and
 * outputs either proceed or report failure as text or a string resource ID.
 */
package com.solrito.commentsoldkit.modules.shipping;

import com.solrito.commentsoldkit.entities.CSPostAddress;
import com.solrito.commentsoldkit.entities.CSPostDeliveryMethod;

public interface ShippingContracts {
    interface InteractorOutput {
        void proceed();
        void requestFailed(String message);
        void requestFailed(int resId);
    }

    interface Interactor {
        void setAddress(CSPostAddress address);
        void setDeliveryMethod(CSPostDeliveryMethod deliveryMethod, CSPostAddress address);
    }
}
