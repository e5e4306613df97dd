/*
 * Fills RegisterInteractor's two package-visible injected fields from Dagger providers.
 * injectMembers asks each provider for a value at the moment of injection and assigns it directly.
 * For that reason the fields must stay non-private and in this package.
 */
package com.solrito.commentsoldkit.modules.register;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterInteractor_MembersInjector implements MembersInjector<RegisterInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public RegisterInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<RegisterInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new RegisterInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  /**
   * The service is set before the serviceManager. Whether each provider returns a fresh or shared
   * instance depends on how it is scoped.
   */
  @Override
  public void injectMembers(RegisterInteractor instance) {
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  /**
   * Static helpers let a component assign a single field without creating this injector.
   */
  public static void injectService(RegisterInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(RegisterInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
