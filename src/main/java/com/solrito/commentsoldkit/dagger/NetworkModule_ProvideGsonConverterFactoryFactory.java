/*
 * Supplies the Gson converter factory to the Dagger component by calling
 * NetworkModule.provideGsonConverterFactory on each get.
 */
package com.solrito.commentsoldkit.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    // Throws a NullPointerException with this message if the module returns null, since the
    // provides method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(module);
  }

  /**
   * A static form for a caller holding the module; it does the same null check.
   */
  public static Converter.Factory proxyProvideGsonConverterFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
