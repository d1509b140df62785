/*
 * Produces the Network object from an OkHttpClient and a RequestBuilder, both pulled from
 * providers each time get() runs and passed to the module's provideNetwork. The qualifier metadata
 * is empty, so the client arrives through an unqualified OkHttpClient binding, and which client
 * that is depends on what is wired into clientProvider.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.RequestBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideNetworkFactory implements Factory<Network> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestBuilder> requestBuilderProvider;

  public NetworkModule_ProvideNetworkFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<RequestBuilder> requestBuilderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
  }

  @Override
  public Network get() {
    // The client is resolved before the request builder; an exception from either provider
    // propagates out of get(), and the module method is then never called.
    return provideNetwork(module, clientProvider.get(), requestBuilderProvider.get());
  }

  public static NetworkModule_ProvideNetworkFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<RequestBuilder> requestBuilderProvider) {
    return new NetworkModule_ProvideNetworkFactory(module, clientProvider, requestBuilderProvider);
  }

  public static Network provideNetwork(NetworkModule instance, OkHttpClient client,
      RequestBuilder requestBuilder) {
    // A null from provideNetwork is turned into a NullPointerException here instead of reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideNetwork(client, requestBuilder));
  }
}
