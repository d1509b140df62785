/*
 * Wraps AppDataModule.provideNewsService behind the Factory interface. get() resolves an
 * OkHttpClient, then a Context, and passes both through the static provideNewsService, which fails
 * on null.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.api.NewsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies NewsService from an OkHttpClient and a Context. This class does not cache. Each get() calls the
 * module again.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideNewsServiceFactory implements Factory<NewsService> {
  private final AppDataModule module;

  /**
   * This is read once per get(). Sharing a client across services depends on this provider being
   * scoped.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public AppDataModule_ProvideNewsServiceFactory(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsService get() {
    // The client is requested before the context because arguments evaluate left to right. A
    // failure in either skips the module.
    return provideNewsService(module, clientProvider.get(), contextProvider.get());
  }

  /**
   * This takes the same three arguments as the constructor, in the same order.
   */
  public static AppDataModule_ProvideNewsServiceFactory create(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new AppDataModule_ProvideNewsServiceFactory(module, clientProvider, contextProvider);
  }

  /**
   * This static path can be used without an instance. A null from instance.provideNewsService
   * raises NullPointerException.
   */
  public static NewsService provideNewsService(AppDataModule instance, OkHttpClient client,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsService(client, context));
  }
}
