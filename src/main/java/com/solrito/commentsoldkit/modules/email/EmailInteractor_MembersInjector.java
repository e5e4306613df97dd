/*
 * Fills the two @Inject fields of an EmailInteractor from providers. injectMembers asks each
 * provider for one value per call and passes it to the matching static setter, service first, then
 * serviceManager. The static setters write the package-private fields directly, so this class has
 * to stay in the same package as EmailInteractor. They can also be called on their own with values
 * already at hand.
 */
package com.solrito.commentsoldkit.modules.email;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailInteractor_MembersInjector implements MembersInjector<EmailInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  /**
   * Only keeps the providers; no value is fetched until injectMembers runs.
   */
  public EmailInteractor_MembersInjector(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<EmailInteractor> create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider) {
    return new EmailInteractor_MembersInjector(serviceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(EmailInteractor instance) {
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectService(EmailInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(EmailInteractor instance,
      CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
