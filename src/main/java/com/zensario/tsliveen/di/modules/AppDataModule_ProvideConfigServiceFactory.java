/*
 * Supplies a BrandConfigService by taking an OkHttpClient and a Context from their providers and
 * passing them to AppDataModule.provideConfigService. Both get() and create() route through the
 * static provideConfigService, which rejects a null result with NullPointerException.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.api.BrandConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope is only recorded here. get() calls the module every time, so there is a
 * single instance only if the component caches this factory.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideConfigServiceFactory implements Factory<BrandConfigService> {
  private final AppDataModule module;

  /**
   * This provider is read on every get(). If it is unscoped, each service built here could receive
   * its own client.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public AppDataModule_ProvideConfigServiceFactory(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandConfigService get() {
    // Java evaluates arguments left to right, so the client is requested before the context. An
    // exception from either provider stops the call before the module runs.
    return provideConfigService(module, clientProvider.get(), contextProvider.get());
  }

  /**
   * create() builds the same object as the constructor, with the arguments in the same order.
   */
  public static AppDataModule_ProvideConfigServiceFactory create(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new AppDataModule_ProvideConfigServiceFactory(module, clientProvider, contextProvider);
  }

  /**
   * This is a static entry point that needs no factory instance and takes the resolved arguments
   * directly.
   */
  public static BrandConfigService provideConfigService(AppDataModule instance, OkHttpClient client,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(client, context));
  }
}
