/*
 * Supplies a NetworkReceiver by delegating to the module's provideNetworkReceiver method. The
 * factory's only state is the module passed at construction.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.NetworkReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding carries no scope or qualifier, and no receiver is cached. Each get() call therefore
 * asks the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideNetworkReceiverFactory implements Factory<NetworkReceiver> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideNetworkReceiverFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public NetworkReceiver get() {
    return provideNetworkReceiver(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideNetworkReceiverFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideNetworkReceiverFactory(module);
  }

  public static NetworkReceiver provideNetworkReceiver(ScreenKitDynamicProviderModule module) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException,
    // so callers never get a null receiver.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkReceiver());
  }
}
