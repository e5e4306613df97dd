/*
 * Supplies a Retrofit instance to Dagger by taking a converter factory and an HTTP client from
 * their providers and passing them to NetworkModule.provideRetrofit, rejecting a null result. The
 * static create builds the factory for the component, and the static proxy calls the module
 * directly with ready values.
 */
package com.solrito.commentsoldkit.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<Converter.Factory> converterProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() fetches values from both providers and calls the module again; caching happens
    // only in the DoubleCheck wrapper the component applies. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(converterProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<Converter.Factory> converterProvider, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, converterProvider, clientProvider);
  }

  /**
   * Applies the same null rule as get(), but the caller supplies the converter and client, so no
   * provider is consulted.
   */
  public static Retrofit proxyProvideRetrofit(NetworkModule instance,
      Converter.Factory converter, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(converter, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
