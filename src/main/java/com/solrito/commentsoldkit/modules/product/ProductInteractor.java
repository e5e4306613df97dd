/*
 * Sends the product screen's three requests through the injected service manager and passes each
 * outcome to the output given at construction. The constructor must inject the service and manager
 * from the application's component before any request runs, since every method uses both. Each
 * method builds its call from CSService and hands it to makeRequest with a callback. Success goes
 * to the matching output method, and any error goes to requestFailed with the throwable's
 * localized message.
 */
package com.solrito.commentsoldkit.modules.product;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSStatus;

import javax.inject.Inject;

public class ProductInteractor implements ProductContracts.Interactor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private ProductContracts.InteractorOutput output;

    ProductInteractor(CSApplication application, ProductContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void requestProduct(String productID) {
        // Loading a product passes false as makeRequest's first argument, while the add and remove
        // requests pass true.
        serviceManager.makeRequest(false, service.getProduct(productID), new CSCallback<CSProduct>() {
            @Override
            public void onSuccess(CSProduct product) {
                output.productReceived(product);
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void addItem(int inventoryID) {
        serviceManager.makeRequest(true, service.addItem(inventoryID), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus status) {
                // A null status still counts as success and reports a null message, so the output
                // must accept null.
                output.itemAdded(status == null ? null : status.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void removeWaitlistItem(int waitlistID) {
        // The waitlist ID is sent as its decimal string, so 42 becomes "42".
        serviceManager.makeRequest(true, service.removeWaitlistItem(String.valueOf(waitlistID)),
                new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus status) {
                output.itemRemoved(status == null ? null : status.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
