/*
 * Fills CardInteractor's service and serviceManager fields for Dagger. injectMembers asks each
 * Provider for a value when it is called and sets the fields in a fixed order: service first, then
 * serviceManager. The static inject methods let a component set a single field directly. Both
 * fields must be reachable from this package, because they are assigned directly.
 */
package com.solrito.commentsoldkit.modules.card;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardInteractor_MembersInjector implements MembersInjector<CardInteractor> {
    private final Provider<CSService> serviceProvider;
    private final Provider<CSServiceManager> serviceManagerProvider;

    public CardInteractor_MembersInjector(Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
        this.serviceProvider = serviceProvider;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    public static MembersInjector<CardInteractor> create(Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
        return new CardInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
    }

    @Override
    public void injectMembers(CardInteractor instance) {
        // Whether each get returns a new or shared instance depends on how the provider is scoped,
        // not on this class.
        injectService(instance, serviceProvider.get());
        injectServiceManager(instance, serviceManagerProvider.get());
    }

    public static void injectService(CardInteractor instance, CSService service) {
        instance.service = service;
    }

    public static void injectServiceManager(CardInteractor instance, CSServiceManager serviceManager) {
        instance.serviceManager = serviceManager;
    }
}
