/*
 * Fills a ProductInteractor's service and serviceManager fields from Dagger providers.
 * injectMembers pulls a value from each provider on every call and writes it straight into the
 * instance, service first. The static inject methods let a caller set either field directly with a
 * value it already holds.
 */
package com.solrito.commentsoldkit.modules.product;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductInteractor_MembersInjector implements MembersInjector<ProductInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public ProductInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ProductInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new ProductInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(ProductInteractor instance) {
    // Whether get returns a shared or a new object depends on how the provider is scoped. This
    // class only passes the result through.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(ProductInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(
      ProductInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
