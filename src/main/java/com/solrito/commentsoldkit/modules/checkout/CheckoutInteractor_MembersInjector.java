/*
 * Fills CheckoutInteractor's service and serviceManager fields for Dagger. injectMembers takes a
 * fresh value from each Provider at call time, setting service before serviceManager. The static
 * inject methods let a component set one field on its own. Both fields must be reachable from this
 * package, because they are assigned directly.
 */
package com.solrito.commentsoldkit.modules.checkout;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutInteractor_MembersInjector implements MembersInjector<CheckoutInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public CheckoutInteractor_MembersInjector(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<CheckoutInteractor> create(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider) {
    return new CheckoutInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutInteractor instance) {
    // Each injectMembers call asks the providers again, so injecting twice may replace the fields
    // with different instances.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(CheckoutInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(CheckoutInteractor instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
