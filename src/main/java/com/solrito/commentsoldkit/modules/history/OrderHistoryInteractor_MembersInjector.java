/*
 * Fills the two @Inject fields of an OrderHistoryInteractor from providers. injectMembers asks
 * each provider for one value per call and passes it to the matching static setter, service first,
 * then serviceManager. The static setters write the package-private fields directly, so this class
 * must stay in the history package. They can also be called alone with values already at hand.
 */
package com.solrito.commentsoldkit.modules.history;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryInteractor_MembersInjector implements MembersInjector<OrderHistoryInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  /**
   * Only stores the providers; nothing is fetched here.
   */
  public OrderHistoryInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<OrderHistoryInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new OrderHistoryInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(OrderHistoryInteractor instance) {
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(OrderHistoryInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(OrderHistoryInteractor instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
