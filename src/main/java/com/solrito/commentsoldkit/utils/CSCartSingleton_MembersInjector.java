/*
 * Fills CSCartSingleton's two @Inject fields from Dagger providers. The constructor and create
 * only keep the providers. injectMembers pulls a value from each provider on every call and
 * assigns service, then serviceManager, through static helpers that each set one field and can be
 * called alone.
 */
package com.solrito.commentsoldkit.utils;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CSCartSingleton_MembersInjector implements MembersInjector<CSCartSingleton> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public CSCartSingleton_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<CSCartSingleton> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new CSCartSingleton_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(CSCartSingleton instance) {
    // Providers are read at call time, not at construction, so whether values are shared depends
    // on the providers' scope.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(CSCartSingleton instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(CSCartSingleton instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
