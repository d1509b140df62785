/*
 * Creates an AlexaService from an Android Context and an OkHttpClient. get() fetches both from
 * their providers, Context first, and passes them to the module's provide method. The result is
 * returned only if it is non-null. The binding is unscoped and nothing is cached here, so each
 * get() goes through the module again.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.alexa.service.AlexaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvideAlexaServiceFactory implements Factory<AlexaService> {
  private final WDAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public WDAppModule_ProvideAlexaServiceFactory(WDAppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AlexaService get() {
    // Both providers are called on every get(), so the client used is whatever the client provider
    // returns at that moment.
    return provideAlexaService(module, contextProvider.get(), clientProvider.get());
  }

  public static WDAppModule_ProvideAlexaServiceFactory create(WDAppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new WDAppModule_ProvideAlexaServiceFactory(module, contextProvider, clientProvider);
  }

  // Static form of the provide call. A null service from the module throws instead of being
  // returned.
  public static AlexaService provideAlexaService(WDAppModule instance, Context context,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlexaService(context, client));
  }
}
