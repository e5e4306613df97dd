/*
 * Sets LandingInteractor's service and serviceManager fields from two Dagger providers. create and
 * the constructor only store the providers, so nothing is fetched until injectMembers runs.
 * injectMembers then pulls one value from each provider and assigns it through the static helpers.
 */
package com.solrito.commentsoldkit.modules.landing;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger 2 member injector class
 */

public final class LandingInteractor_MembersInjector implements MembersInjector<LandingInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public LandingInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<LandingInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new LandingInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(LandingInteractor instance) {
    // The service is set before the manager; each helper also works on its own, for example to
    // assign a single field directly.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(LandingInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(
      LandingInteractor instance, CSServiceManager serviceManager) {
    // This is a direct field write, so the field must stay non-private and in this package.
    instance.serviceManager = serviceManager;
  }
}
