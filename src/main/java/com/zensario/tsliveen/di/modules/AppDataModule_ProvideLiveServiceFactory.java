/*
 * Wraps AppDataModule.provideLiveService behind the Factory interface. get() resolves the
 * OkHttpClient and Context providers, then goes through the static provideLiveService, which
 * rejects null.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.api.LiveStationsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies LiveStationsService from an OkHttpClient and a Context. The class itself does no caching. The
 * recorded Singleton scope is applied by the component.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideLiveServiceFactory implements Factory<LiveStationsService> {
  private final AppDataModule module;

  /**
   * Resolution is deferred to get(). The client is not requested when the factory is constructed.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public AppDataModule_ProvideLiveServiceFactory(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveStationsService get() {
    // The client is resolved first, then the context. An exception from either skips the module
    // call entirely.
    return provideLiveService(module, clientProvider.get(), contextProvider.get());
  }

  /**
   * This static constructor takes the same argument order as the public constructor: module,
   * client provider, context provider.
   */
  public static AppDataModule_ProvideLiveServiceFactory create(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new AppDataModule_ProvideLiveServiceFactory(module, clientProvider, contextProvider);
  }

  /**
   * This accepts already-resolved arguments, so no Provider is needed. The parameter is named
   * okHttpClient here, unlike the other service methods, but the type is the same.
   */
  public static LiveStationsService provideLiveService(AppDataModule instance, OkHttpClient okHttpClient,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveService(okHttpClient, context));
  }
}
