/*
 * Sets CSFirebaseMessagingService's two @Inject fields from Dagger providers. The constructor and
 * create only keep the providers. injectMembers takes one value from each provider at that moment
 * and assigns service, then serviceManager, through static helpers that can each set one field
 * alone.
 */
package com.solrito.commentsoldkit.utils;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CSFirebaseMessagingService_MembersInjector implements MembersInjector<CSFirebaseMessagingService> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public CSFirebaseMessagingService_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<CSFirebaseMessagingService> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new CSFirebaseMessagingService_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(CSFirebaseMessagingService instance) {
    // Values come from the providers on every call, so whether they are shared depends on the
    // providers' scope, not on this class.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(CSFirebaseMessagingService instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(CSFirebaseMessagingService instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
