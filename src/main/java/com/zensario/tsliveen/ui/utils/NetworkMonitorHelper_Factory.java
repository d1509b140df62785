/*
 * Creates a NetworkMonitorHelper from a single AppErrorMessageHandler, which is resolved from its
 * provider each time get runs and passed straight to the constructor. The binding is unscoped, so
 * every get call constructs a new helper; whether the handler is shared depends on its own
 * provider.
 */
package com.zensario.tsliveen.ui.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkMonitorHelper_Factory implements Factory<NetworkMonitorHelper> {
  private final Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider;

  public NetworkMonitorHelper_Factory(
      Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider) {
    this.appErrorMessageHandlerProvider = appErrorMessageHandlerProvider;
  }

  @Override
  public NetworkMonitorHelper get() {
    return newInstance(appErrorMessageHandlerProvider.get());
  }

  public static NetworkMonitorHelper_Factory create(
      Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider) {
    return new NetworkMonitorHelper_Factory(appErrorMessageHandlerProvider);
  }

  /**
   * Skips the provider for callers that already hold a handler.
   */
  public static NetworkMonitorHelper newInstance(
      AppErrorMessageHandler appErrorMessageHandler) {
    return new NetworkMonitorHelper(appErrorMessageHandler);
  }
}
