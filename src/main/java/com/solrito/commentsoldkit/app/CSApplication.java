/*
 * Sets up process-wide state at launch. It stores itself for getCSApplication, prepares the
 * preferences singleton and the Facebook SDK, and then builds the Dagger component from the
 * application and network modules.
 */
package com.solrito.commentsoldkit.app;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.AppComponent;
import com.solrito.commentsoldkit.dagger.ApplicationModule;
import com.solrito.commentsoldkit.dagger.DaggerAppComponent;
import com.solrito.commentsoldkit.dagger.NetworkModule;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

public class CSApplication extends Application {

    private static CSApplication application;

    private AppComponent appComponent;

    /**
     * Returns null until onCreate has run.
     */
    public static CSApplication getCSApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        // Runs before the component is built, so the token interceptor can read preferences on the
        // first request.
        CSPreferencesSingleton.getInstance().init(this);
        // the SDK must be ready before a screen inflates Facebook's LoginButton
        FacebookSdk.sdkInitialize(this);

        // The base URL comes from a string resource; Retrofit's builder rejects one that does not
        // end in '/'.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(getString(R.string.api_base_url)))
                .build();
    }

    public AppComponent getCSAppComponent() {
        return appComponent;
    }
}
