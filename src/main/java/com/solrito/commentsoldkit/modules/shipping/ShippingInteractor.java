/*
 * Posts a shopper's shipping choice to the backend through serviceManager and reports back only
 * through the output given to the constructor. setAddress posts the address. setDeliveryMethod
 * posts the address first when one is given, and posts the delivery method only after that
 * succeeds, so the two requests never run side by side. Every successful chain ends in
 * refreshCart, which reloads the shared CSCartSingleton cart and only then calls output.proceed,
 * so the next step sees a cart that already reflects the save. A failure at any step calls
 * output.requestFailed with the error's message and stops the chain there.
 */
package com.solrito.commentsoldkit.modules.shipping;

import android.support.annotation.NonNull;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSPostAddress;
import com.solrito.commentsoldkit.entities.CSPostDeliveryMethod;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import javax.inject.Inject;

/**
 * Saves the cart's fulfilment at the backend: an address, or a delivery method (with the address
 * first when one is given). After a save the cart singleton is refreshed before proceed is called.
 */
public class ShippingInteractor implements ShippingContracts.Interactor {

    /**
     * Filled by the app component's inject call in the constructor, not from the constructor's
     * arguments, so it is null until that call has run.
     */
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private CSApplication application;
    private ShippingContracts.InteractorOutput output;

    /**
     * Injection runs first because every request method reads service and serviceManager, and only
     * inject sets them.
     */
    ShippingInteractor(CSApplication application, ShippingContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.application = application;
        this.output = output;
    }

    @Override
    public void setAddress(CSPostAddress address) {
        // On success the cart is reloaded instead of proceeding at once, so output.proceed never
        // runs before the refreshed cart is stored.
        serviceManager.makeRequest(true, service.postAddress(address), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) {
                refreshCart();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void setDeliveryMethod(final CSPostDeliveryMethod deliveryMethod, CSPostAddress address) {
        // A null address means only the delivery method is posted and no address request is made.
        if (address == null) {
            postDeliveryMethod(deliveryMethod);
            return;
        }
        // The delivery method is posted only inside onSuccess, so a failed address save leaves it
        // unsent.
        serviceManager.makeRequest(true, service.postAddress(address), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) {
                postDeliveryMethod(deliveryMethod);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    private void postDeliveryMethod(final CSPostDeliveryMethod deliveryMethod) {
        serviceManager.makeRequest(true, service.postDeliveryMethod(deliveryMethod), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) {
                // Read before the check below. For a Local method with ID "7", the preference
                // "locationID" becomes "7". A null or empty ID, or any other method, leaves the
                // stored value as it was.
                String locationID = deliveryMethod.getLocationID();
                // the checkout's shipping row names the pickup place by this ID
                if ("Local".equals(deliveryMethod.getMethod()) && locationID != null && !locationID.equals("")) {
                    CSPreferencesSingleton.getInstance().putString("locationID", locationID);
                }
                refreshCart();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Shared tail of every save path. It ignores the received cart and type because
     * CSCartSingleton has already stored the cart in currentCart. Its errors arrive as plain
     * message text, not as Throwables.
     */
    private void refreshCart() {
        CSCartSingleton.getInstance(application).getNewCart(new CSCartSingleton.CartListener() {
            @Override
            public void onCart(CSCart cart, int type) {
                output.proceed();
            }

            @Override
            public void onError(String message) {
                output.requestFailed(message);
            }
        });
    }
}
