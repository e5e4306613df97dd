/*
 * Sets the service and serviceManager fields of a FeedInteractor from two Dagger providers.
 * injectMembers asks each provider for a value at call time and writes it through the static
 * helpers. Each helper can also be called on its own to set a single field.
 */
package com.solrito.commentsoldkit.modules.feed;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger 2 member injector class
 */

public final class FeedInteractor_MembersInjector implements MembersInjector<FeedInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public FeedInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<FeedInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new FeedInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(FeedInteractor instance) {
    // Provider.get is called on every injection, so whether instances are shared depends on how
    // the providers are scoped.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(FeedInteractor instance, CSService service) {
    // Writes the package-visible field directly, which only works while this class stays in
    // FeedInteractor's package.
    instance.service = service;
  }

  public static void injectServiceManager(
      FeedInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
