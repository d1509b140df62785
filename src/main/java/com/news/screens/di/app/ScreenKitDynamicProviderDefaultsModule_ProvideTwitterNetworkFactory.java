/*
 * Supplies a TwitterNetwork by calling the module's provideTwitterNetwork with a Network and a
 * TwitterParser. Both are pulled fresh from their providers on every get() call. The constructor
 * and the static create method only store the module and the two providers. The static
 * provideTwitterNetwork makes the module call and turns a null result into a NullPointerException.
 * The singleton scope is recorded only as metadata: this class keeps no instance, so each get()
 * reaches the module again.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.twitter.TwitterNetwork;
import com.news.screens.repository.network.twitter.TwitterParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory implements Factory<TwitterNetwork> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<Network> networkProvider;

  private final Provider<TwitterParser> parserProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<Network> networkProvider,
      Provider<TwitterParser> parserProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public TwitterNetwork get() {
    // Java evaluates arguments left to right, so the Network provider is queried before the parser
    // provider; if either throws, the module is never called.
    return provideTwitterNetwork(module, networkProvider.get(), parserProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<Network> networkProvider,
      Provider<TwitterParser> parserProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory(
        module, networkProvider, parserProvider);
  }

  public static TwitterNetwork provideTwitterNetwork(
      ScreenKitDynamicProviderDefaultsModule instance, Network network, TwitterParser parser) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTwitterNetwork(network, parser));
  }
}
