/*
 * Sets ShippingInteractor's two package-visible @Inject fields from Dagger providers. The
 * constructor and create only keep the providers. injectMembers asks each provider for a value at
 * call time and assigns service, then serviceManager, through static helpers that can also be
 * called alone to set one field.
 */
package com.solrito.commentsoldkit.modules.shipping;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingInteractor_MembersInjector implements MembersInjector<ShippingInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public ShippingInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ShippingInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new ShippingInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(ShippingInteractor instance) {
    // Each injectMembers call asks the providers again, so whether instances are shared depends on
    // the providers' scope, not on this class.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(ShippingInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(ShippingInteractor instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
