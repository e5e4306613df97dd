/*
 * Fills a WaitlistAuthInteractor's service and serviceManager fields from two providers. create or
 * the constructor stores the providers; injectMembers then asks each provider for a value and
 * assigns it through the static helpers, service first. Those helpers can also set either field
 * directly, without a provider.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitlistAuthInteractor_MembersInjector implements MembersInjector<WaitlistAuthInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public WaitlistAuthInteractor_MembersInjector(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<WaitlistAuthInteractor> create(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider) {
    return new WaitlistAuthInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(WaitlistAuthInteractor instance) {
    // Calls get once per injection; whether repeated calls return the same instance depends on the
    // provider.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(WaitlistAuthInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(WaitlistAuthInteractor instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
