/*
 * Drives the waitlist preauthorization screen through serviceManager and reports only to its
 * output. refreshData chains three loads, each started from the previous one's success: the
 * waitlist, then the shared cart, then the cards. It calls dataRefreshed once with all three
 * results. A failure at any step calls requestFailed and ends the chain without dataRefreshed.
 * finishPreAuth sets the PROCESSING_PAYMENT flag, shows the animation and asks the backend to
 * preauthorize, hiding the animation on either outcome.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import android.support.annotation.NonNull;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads what the preauthorization screen shows (the waitlist item, the cart and the default card,
 * in that order) and asks the backend to preauthorize the item.
 */
public class WaitlistAuthInteractor implements WaitlistAuthContracts.Interactor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private CSApplication application;
    private WaitlistAuthContracts.InteractorOutput output;

    WaitlistAuthInteractor(CSApplication application, WaitlistAuthContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.application = application;
        this.output = output;
    }

    @Override
    public void refreshData(final int waitlistID) {
        // Fetches the whole waitlist and picks the item locally; no request asks for a single
        // item.
        serviceManager.makeRequest(true, service.getWaitlist(), new CSCallback<List<CSWaitlistOrder>>() {
            @Override
            public void onSuccess(List<CSWaitlistOrder> waitlist) {
                // Stays null when the list is null or no entry has the ID, and the chain continues
                // anyway, so dataRefreshed can receive a null item. With entry IDs 4, 9, 9 and
                // waitlistID 9, the first 9 is taken.
                CSWaitlistOrder item = null;
                if (waitlist != null) {
                    for (CSWaitlistOrder order : waitlist) {
                        if (order.getWaitlistID() == waitlistID) {
                            item = order;
                            break;
                        }
                    }
                }
                loadCart(item);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Goes through CSCartSingleton, so it also replaces the shared currentCart that other code
     * reads.
     */
    private void loadCart(final CSWaitlistOrder item) {
        CSCartSingleton.getInstance(application).getNewCart(new CSCartSingleton.CartListener() {
            @Override
            public void onCart(CSCart cart, int type) {
                loadCard(item, cart);
            }

            @Override
            public void onError(String message) {
                output.requestFailed(message);
            }
        });
    }

    private void loadCard(final CSWaitlistOrder item, final CSCart cart) {
        serviceManager.makeRequest(false, service.getCards(), new CSCallback<List<CSCard>>() {
            @Override
            public void onSuccess(List<CSCard> cards) {
                // Stays null when there are no cards or none is marked default. When several are
                // marked default, the first one wins.
                CSCard defaultCard = null;
                if (cards != null) {
                    for (CSCard card : cards) {
                        if (card.isDefault()) {
                            defaultCard = card;
                            break;
                        }
                    }
                }
                // The only place where the refresh chain reports success.
                output.dataRefreshed(item, cart, defaultCard);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void finishPreAuth(String waitlistID, CSCart cart) {
        // Stored before the request starts, so the flag is set even when the request then fails.
        CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", true);
        output.showAnimation(true);

        serviceManager.makeRequest(true, service.preauthorize(waitlistID), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) {
                // On both paths the animation is hidden before the outcome is reported, so the
                // screen never keeps animating after a result.
                output.showAnimation(false);
                output.preAuthSucceeded();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                output.showAnimation(false);
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
