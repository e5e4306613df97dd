/*
 * Sets the service and service manager fields of a MajorInteractor from two providers.
 * injectMembers takes one value from each provider per call and assigns service before
 * serviceManager. The static methods assign a supplied value directly to the package-visible
 * fields.
 */
package com.solrito.commentsoldkit.modules.major;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MajorInteractor_MembersInjector implements MembersInjector<MajorInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public MajorInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<MajorInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new MajorInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(MajorInteractor instance) {
    // Each injectMembers call asks the providers again, so whether instances are shared across
    // interactors depends on the providers' scope.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(MajorInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(MajorInteractor instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
