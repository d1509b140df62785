/*
 * Supplies the RequestBuilder by calling the module's no-argument provideRequestBuilder; the
 * factory holds only the module, so get() has no other bindings to resolve first.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.RequestBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRequestBuilderFactory implements Factory<RequestBuilder> {
  private final NetworkModule module;

  public NetworkModule_ProvideRequestBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RequestBuilder get() {
    // Every call re-enters the module; the Singleton metadata is not enforced inside this class.
    return provideRequestBuilder(module);
  }

  public static NetworkModule_ProvideRequestBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRequestBuilderFactory(module);
  }

  public static RequestBuilder provideRequestBuilder(NetworkModule instance) {
    // Wrapping the result in checkNotNullFromProvides makes a null from the module fail here with
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestBuilder());
  }
}
