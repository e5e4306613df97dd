/*
 * Sets PasswordInteractor's two injected fields from Dagger providers. injectMembers asks each
 * provider once per call, first the service and then the manager. The static setters write the
 * package-private fields directly, which is why those fields in PasswordInteractor cannot be
 * private.
 */
package com.solrito.commentsoldkit.modules.password;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordInteractor_MembersInjector implements MembersInjector<PasswordInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public PasswordInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<PasswordInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new PasswordInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(PasswordInteractor instance) {
    // Both fields are set before injectMembers returns, so the interactor's constructor can issue
    // requests right after its inject call.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(PasswordInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(PasswordInteractor instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
