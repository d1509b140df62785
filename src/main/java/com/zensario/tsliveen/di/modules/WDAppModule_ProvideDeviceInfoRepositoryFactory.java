/*
 * Builds a DeviceInfoRepository from an Android Context and a CoroutineDispatcher. get() fetches
 * the Context first, then the dispatcher, and passes both to the module's provide method. The
 * result is returned after a non-null check. The qualifier metadata names IoDispatcher, but this
 * class uses whichever dispatcher provider it receives at construction. Nothing is cached, so each
 * get() builds through the module again.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.deviceInfo.repository.DeviceInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvideDeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
  private final WDAppModule module;

  private final Provider<Context> contextProvider;

  // Holds a plain CoroutineDispatcher provider. Which dispatcher it supplies is set by the caller
  // of create or the constructor.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WDAppModule_ProvideDeviceInfoRepositoryFactory(WDAppModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // Both providers are called on each get(), in argument order: the Context first, then the
    // dispatcher.
    return provideDeviceInfoRepository(module, contextProvider.get(), dispatcherProvider.get());
  }

  public static WDAppModule_ProvideDeviceInfoRepositoryFactory create(WDAppModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WDAppModule_ProvideDeviceInfoRepositoryFactory(module, contextProvider, dispatcherProvider);
  }

  // Static entry point that takes the dependencies already resolved. A null repository from the
  // module throws instead of being returned.
  public static DeviceInfoRepository provideDeviceInfoRepository(WDAppModule instance,
      Context context, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoRepository(context, dispatcher));
  }
}
