/*
 * Builds a NetworkStatusRepo from a ConnectivityManager and a CoroutineDispatcher, resolving both
 * through providers on each get and handing them to the module's
 * provideNetworkStatusRepo$core_release method. The static create and provide methods offer the
 * same path without an existing factory instance.
 */
package com.wd.mobile.core.data.di;

import android.net.ConnectivityManager;

import com.wd.mobile.core.domain.network.repository.NetworkStatusRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton is metadata only; this class caches nothing itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideNetworkStatusRepo$core_releaseFactory implements Factory<NetworkStatusRepo> {
  private final WirelessDigitalDataModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WirelessDigitalDataModule_ProvideNetworkStatusRepo$core_releaseFactory(
      WirelessDigitalDataModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NetworkStatusRepo get() {
    // The ConnectivityManager is fetched before the dispatcher, and since nothing is stored, two
    // get calls mean two module calls.
    return provideNetworkStatusRepo$core_release(module, connectivityManagerProvider.get(), dispatcherProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideNetworkStatusRepo$core_releaseFactory create(
      WirelessDigitalDataModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WirelessDigitalDataModule_ProvideNetworkStatusRepo$core_releaseFactory(module, connectivityManagerProvider, dispatcherProvider);
  }

  public static NetworkStatusRepo provideNetworkStatusRepo$core_release(
      WirelessDigitalDataModule instance, ConnectivityManager connectivityManager,
      CoroutineDispatcher dispatcher) {
    // Rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatusRepo$core_release(connectivityManager, dispatcher));
  }
}
