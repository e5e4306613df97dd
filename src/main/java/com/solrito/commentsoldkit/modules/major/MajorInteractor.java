/*
 * Fetches the shopper's cart through the injected service manager and reports it to the main
 * screen's output as a count.
 */
package com.solrito.commentsoldkit.modules.major;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;

import javax.inject.Inject;

/** Asks the backend for the shopper's cart and reports how many lines it holds. */
public class MajorInteractor implements MajorContracts.Interactor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private MajorContracts.InteractorOutput output;

    MajorInteractor(CSApplication application, MajorContracts.InteractorOutput output) {
        // The injected fields stay null until this call, so the interactor can't make requests
        // before its constructor has run.
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void requestCartCount() {
        serviceManager.makeRequest(false, service.getCart(), new CSCallback<CSCart>() {
            @Override
            public void onSuccess(CSCart cart) {
                // A null cart counts as zero; otherwise the count is the number of product
                // entries, e.g. a cart with three products gives 3.
                output.cartCountReceived(cart == null ? 0 : cart.getProducts().size());
            }

            @Override
            public void onError(Throwable e) {
                // getLocalizedMessage may return null, so the output can receive a null message.
                output.cartRequestFailed(e.getLocalizedMessage());
            }
        });
    }
}
