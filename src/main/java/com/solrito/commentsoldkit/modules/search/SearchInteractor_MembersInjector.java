/*
 * Fills the service and serviceManager fields of an existing SearchInteractor for Dagger. create
 * wraps two Providers, and injectMembers asks each one for a value on every call and assigns it
 * through the static inject methods, service first and then serviceManager. The inject methods can
 * also be called directly with ready values. Nothing is cached here, so each provider alone
 * decides whether repeated injections share instances.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInteractor_MembersInjector implements MembersInjector<SearchInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  public SearchInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<SearchInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new SearchInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(SearchInteractor instance) {
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(SearchInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(
      SearchInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
