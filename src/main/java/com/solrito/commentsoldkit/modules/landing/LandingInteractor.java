package com.solrito.commentsoldkit.modules.landing;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSSettings;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.crashlytics.android.Crashlytics;

import android.util.Log;

import javax.inject.Inject;

/**
 * Loads the shop's settings at start and keeps what later screens read from them: whether
 * waitlist preauthorization is enabled, stored under "waitlistAuthEnabled".
 */
public class LandingInteractor {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    LandingInteractor(CSApplication application) {
        application.getCSAppComponent().inject(this);
    }

    void requestSettings() {
        serviceManager.makeRequest(false, service.getSettings(), new CSCallback<CSSettings>() {
            @Override
            public void onSuccess(CSSettings settings) {
                if (settings != null) {
                    CSPreferencesSingleton.getInstance().putBoolean("waitlistAuthEnabled", settings.isWaitlistAuthEnabled());
                }
            }

            @Override
            public void onError(Throwable e) {
                // the last stored flag stays in use
                Crashlytics.log(Log.ERROR, "CS_KIT__", e.getLocalizedMessage());
            }
        });
    }
}
