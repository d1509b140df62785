/*
 * Builds the AlexaService for the dependency graph. It takes an OkHttpClient from its provider on
 * each get call, passes it to the module's provideAlexaService method and rejects a null result.
 * The static methods let callers build the factory or the service without an existing factory
 * instance.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.domain.alexa.service.AlexaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * get builds a new service on every call, so any single-instance reuse implied by the Singleton
 * scope must come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideAlexaServiceFactory implements Factory<AlexaService> {
  private final WirelessDigitalDataModule module;

  private final Provider<OkHttpClient> clientProvider;

  public WirelessDigitalDataModule_ProvideAlexaServiceFactory(WirelessDigitalDataModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AlexaService get() {
    return provideAlexaService(module, clientProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideAlexaServiceFactory create(
      WirelessDigitalDataModule module, Provider<OkHttpClient> clientProvider) {
    return new WirelessDigitalDataModule_ProvideAlexaServiceFactory(module, clientProvider);
  }

  public static AlexaService provideAlexaService(WirelessDigitalDataModule module,
      OkHttpClient client) {
    // checkNotNullFromProvides throws if the module returns null, so a missing service fails here
    // and not later where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideAlexaService(client));
  }
}
