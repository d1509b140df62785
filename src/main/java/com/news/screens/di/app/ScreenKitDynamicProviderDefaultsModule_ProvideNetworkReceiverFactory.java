/*
 * Supplies a NetworkReceiver that the module's provideNetworkReceiver creates from the
 * Application. The Application comes from its provider on each get call, and the module is called
 * afresh every time. checkNotNullFromProvides throws if the module returns null.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.news.screens.repository.network.NetworkReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideNetworkReceiverFactory implements Factory<NetworkReceiver> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Provider of the Application passed to the module; it is resolved on each get rather than at
   * construction.
   */
  private final Provider<Application> appProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideNetworkReceiverFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkReceiver get() {
    return provideNetworkReceiver(module, appProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideNetworkReceiverFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Application> appProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideNetworkReceiverFactory(module, appProvider);
  }

  /**
   * Static path for a caller that already holds the Application.
   */
  public static NetworkReceiver provideNetworkReceiver(
      ScreenKitDynamicProviderDefaultsModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkReceiver(app));
  }
}
