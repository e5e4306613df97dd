/*
 * Supplies the CSServiceManager to the Dagger component. get resolves the service and the Context
 * providers, then calls NetworkModule.provideCSServiceManager with both.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCSServiceManagerFactory implements Factory<CSServiceManager> {
  private final NetworkModule module;

  /**
   * Resolving this provider builds the whole Retrofit chain behind the service.
   */
  private final Provider<CSService> serviceProvider;

  /**
   * Resolves to the application Context from ApplicationModule.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCSServiceManagerFactory(NetworkModule module,
      Provider<CSService> serviceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CSServiceManager get() {
    // Java evaluates the arguments left to right, so the service is obtained before the context. A
    // null return throws a NullPointerException with this message, since the provides method is
    // not @Nullable.
    return Preconditions.checkNotNull(
        module.provideCSServiceManager(serviceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCSServiceManagerFactory create(NetworkModule module,
      Provider<CSService> serviceProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCSServiceManagerFactory(module, serviceProvider, contextProvider);
  }

  /**
   * A static form taking already built service and context objects; it does the same null check.
   */
  public static CSServiceManager proxyProvideCSServiceManager(NetworkModule instance,
      CSService service, Context context) {
    return Preconditions.checkNotNull(
        instance.provideCSServiceManager(service, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
