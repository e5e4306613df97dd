/*
 * Saves the shopper's new email at the backend and, once accepted, on the device under "email".
 * A refusal (e.g. an address another account uses) passes the backend's message on.
 */
package com.solrito.commentsoldkit.modules.email;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import javax.inject.Inject;

public class EmailInteractor implements EmailContracts.Interactor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private EmailContracts.InteractorOutput output;

    EmailInteractor(CSApplication application, EmailContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void putEmail(final String email) {
        serviceManager.makeRequest(true, service.putEmail(email), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) {
                CSPreferencesSingleton.getInstance().putString("email", email);
                output.emailSaved(email);
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
