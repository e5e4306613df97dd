/*
 * Supplies the CSService to the Dagger component. Each get pulls a Retrofit from its provider and
 * passes it to NetworkModule.provideCSService.
 */
package com.solrito.commentsoldkit.dagger;

import com.solrito.commentsoldkit.api.CSService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCSServiceFactory implements Factory<CSService> {
  private final NetworkModule module;

  /**
   * Read only inside get, so no Retrofit is requested until a CSService is.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCSServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CSService get() {
    // Throws a NullPointerException with this message if provideCSService returns null, as that
    // method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideCSService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCSServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCSServiceFactory(module, retrofitProvider);
  }

  /**
   * A static form that takes a ready Retrofit instead of a provider and does the same null check.
   */
  public static CSService proxyProvideCSService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCSService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
