/*
 * Fetches the signed-in shopper's past orders and hands them to the output. A missing body is
 * reported as an empty list, so the screen shows its empty state.
 */
package com.solrito.commentsoldkit.modules.history;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSPastCart;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderHistoryInteractor implements OrderHistoryContracts.Interactor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private OrderHistoryContracts.InteractorOutput output;

    OrderHistoryInteractor(CSApplication application, OrderHistoryContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void requestOrderHistory(boolean showSpinner) {
        serviceManager.makeRequest(showSpinner, service.getOrderHistory(), new CSCallback<List<CSPastCart>>() {
            @Override
            public void onSuccess(List<CSPastCart> orders) {
                output.ordersReceived(orders == null ? new ArrayList<CSPastCart>() : orders);
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
