/*
 * Sends the two reset requests through the injected service manager and turns each answer into a
 * call on the output. A successful answer passes on the status message, and any error passes on
 * the throwable's localized message. Both requests pass true as makeRequest's first argument,
 * while the cart request in MajorInteractor passes false.
 */
package com.solrito.commentsoldkit.modules.password;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSStatus;

import javax.inject.Inject;

/**
 * Asks the backend for a reset code and sets a new password with it; the backend's message goes
 * to the output either way.
 */
public class PasswordInteractor implements PasswordContracts.Interactor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private PasswordContracts.InteractorOutput output;

    PasswordInteractor(CSApplication application, PasswordContracts.InteractorOutput output) {
        // Fills service and serviceManager; the post methods need them, so they must not run
        // before construction ends.
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void postResetCode(String email) {
        serviceManager.makeRequest(true, service.postResetCode(email), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus status) {
                // A null status becomes a null message, which PasswordActivity replaces with its
                // fallback string.
                output.resetCodeSent(status != null ? status.getMessage() : null);
            }

            @Override
            public void onError(Throwable e) {
                // The same failure callback serves both requests, so the output can't tell which
                // call failed.
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void postNewPassword(String email, String code, String password) {
        serviceManager.makeRequest(true, service.postNewPassword(email, code, password), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus status) {
                // Success means the backend accepted the code and the new password together;
                // nothing is stored on the device here.
                output.passwordChanged(status != null ? status.getMessage() : null);
            }

            @Override
            public void onError(Throwable e) {
                // getLocalizedMessage may be null, so requestFailed has to handle a null message.
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
