/*
 * Lazily creates one process-wide cart holder, injected from the application's component, and
 * refreshes it on demand. getNewCart requests the cart and stores it in the public currentCart
 * before calling the listener, so a listener that reads currentCart sees the new cart. On failure,
 * currentCart keeps its previous value.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;

import javax.inject.Inject;

/** Keeps the shopper's cart as the backend last gave it. */
public class CSCartSingleton {

    public interface CartListener {
        void onCart(CSCart cart, int type);

        void onError(String message);
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CSCartSingleton instance;

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    /**
     * Null until the first successful getNewCart.
     */
    public CSCart currentCart;

    private CSCartSingleton(CSApplication application) {
        application.getCSAppComponent().inject(this);
    }

    public static synchronized CSCartSingleton getInstance(Context context) {
        if (instance == null) {
            // Always uses the application context, whatever context is passed. That context must
            // be a CSApplication, or the cast throws ClassCastException.
            instance = new CSCartSingleton((CSApplication) context.getApplicationContext());
        }
        return instance;
    }

    /** Asks the backend for the cart, keeps it in currentCart and answers the listener. */
    public void getNewCart(final CartListener listener) {
        serviceManager.makeRequest(false, service.getCart(), new CSCallback<CSCart>() {
            @Override
            public void onSuccess(CSCart cart) {
                currentCart = cart;
                // The type argument is always 0 here.
                listener.onCart(cart, 0);
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e.getLocalizedMessage());
            }
        });
    }
}
