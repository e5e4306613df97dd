/*
 * refreshData runs two steps in order. First CSCartSingleton fetches a new cart, then loadCard
 * fetches the saved cards, and only after both is dataRefreshed sent. Each operation turns the
 * progress animation on at its start and off before reporting success or failure. checkout reads
 * DEFAULT_SOURCE, the preference CardInteractor writes, to pick what to send.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.support.annotation.NonNull;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSOrder;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the cart and the default card for the checkout screen, removes cart lines and places the
 * order.
 */
public class CheckoutInteractor implements CheckoutContracts.Interactor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private CSApplication application;
    private CheckoutContracts.InteractorOutput output;

    CheckoutInteractor(CSApplication application, CheckoutContracts.InteractorOutput output) {
        // Injection fills service and serviceManager, and must happen before any request method
        // runs.
        application.getCSAppComponent().inject(this);
        this.application = application;
        this.output = output;
    }

    @Override
    public void refreshData() {
        output.showAnimation(true);
        // The cart's type argument is not used; only the cart goes on to loadCard.
        CSCartSingleton.getInstance(application).getNewCart(new CSCartSingleton.CartListener() {
            @Override
            public void onCart(CSCart cart, int type) {
                // The card request starts only after the cart arrives, so the screen gets the new
                // cart and the card together in one dataRefreshed.
                loadCard(cart);
            }

            @Override
            public void onError(String message) {
                output.showAnimation(false);
                output.requestFailed(message);
            }
        });
    }

    private void loadCard(final CSCart cart) {
        serviceManager.makeRequest(false, service.getCards(), new CSCallback<List<CSCard>>() {
            @Override
            public void onSuccess(List<CSCard> cards) {
                // Stays null when the body is null, empty or has no default card; bindBilling then
                // shows not-set unless PayPal is stored.
                CSCard defaultCard = null;
                if (cards != null) {
                    for (CSCard card : cards) {
                        // The first card marked default wins; break skips any later one.
                        if (card.isDefault()) {
                            defaultCard = card;
                            break;
                        }
                    }
                }
                output.showAnimation(false);
                output.dataRefreshed(cart, defaultCard);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.showAnimation(false);
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void removeItem(CSOrder order) {
        output.showAnimation(true);
        // The numeric order ID is sent as a string.
        serviceManager.makeRequest(true, service.removeCartItem(String.valueOf(order.getOrderID())),
                new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) {
                output.showAnimation(false);
                output.itemRemoved();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.showAnimation(false);
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void checkout() {
        output.showAnimation(true);
        String source = CSPreferencesSingleton.getInstance().getString("DEFAULT_SOURCE");
        // Only the literal "PAYPAL" is sent as the source; a stored card ID sends null instead.
        // The stored value must be non-null for equals to work.
        serviceManager.makeRequest(true, service.checkout(source.equals("PAYPAL") ? source : null),
                new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) {
                output.showAnimation(false);
                // A null status body gives a null message, which checkoutSucceeded replaces with
                // its default text.
                output.checkoutSucceeded(data == null ? null : data.getMessage());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.showAnimation(false);
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
