/*
 * getCards and selectCard send requests through the injected serviceManager and answer through
 * output. selectPayPal never touches the network; it writes the preference and reports
 * sourceSelected before it returns.
 */
package com.solrito.commentsoldkit.modules.card;

import android.support.annotation.NonNull;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSPostCard;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the shopper's saved cards and records the chosen payment source: a card becomes the
 * default at the backend, PayPal is only stored locally. DEFAULT_SOURCE holds the choice.
 */
public class CardInteractor implements CardContracts.Interactor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private CardContracts.InteractorOutput output;

    CardInteractor(CSApplication application, CardContracts.InteractorOutput output) {
        // Dagger fills service and serviceManager here, so this must run before any of the request
        // methods is called.
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void getCards() {
        serviceManager.makeRequest(true, service.getCards(), new CSCallback<List<CSCard>>() {
            @Override
            public void onSuccess(List<CSCard> cards) {
                // A null body is turned into an empty list, so cardsReceived never gets null.
                output.cardsReceived(cards == null ? new ArrayList<CSCard>() : cards);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // getLocalizedMessage may return null, and in that case requestFailed receives
                // null.
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void selectCard(final String cardID) {
        serviceManager.makeRequest(true, service.postCard(new CSPostCard(cardID)), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) {
                // Written only after the backend accepts the card. A failed request therefore
                // keeps the previous choice. The card ID replaces any stored "PAYPAL", so
                // CardAdapter and CheckoutAdapter stop treating PayPal as chosen.
                CSPreferencesSingleton.getInstance().putString("DEFAULT_SOURCE", cardID);
                output.sourceSelected();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void selectPayPal() {
        // Stored only on the device; no request is made, and sourceSelected fires synchronously
        // inside this call.
        CSPreferencesSingleton.getInstance().putString("DEFAULT_SOURCE", "PAYPAL");
        output.sourceSelected();
    }
}
