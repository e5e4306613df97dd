/*
 * Hands Dagger the Application as the singleton Context, which NetworkModule then passes to
 * CSServiceManager.
 */
package com.solrito.commentsoldkit.dagger;

import android.app.Application;
import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // The application context lives as long as the process.
        return application;
    }
}
