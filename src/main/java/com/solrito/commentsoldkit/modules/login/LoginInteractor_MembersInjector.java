/*
 * Sets the service and service manager fields of a LoginInteractor from two providers.
 * injectMembers takes one value from each provider per call and assigns service before
 * serviceManager. The static inject methods assign a supplied value directly, which works because
 * the target fields are package-visible.
 */
package com.solrito.commentsoldkit.modules.login;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInteractor_MembersInjector implements MembersInjector<LoginInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public LoginInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<LoginInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new LoginInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(LoginInteractor instance) {
    // get() is called again on every injection, so whether interactors share instances depends on
    // how each provider is scoped.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(LoginInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(LoginInteractor instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
