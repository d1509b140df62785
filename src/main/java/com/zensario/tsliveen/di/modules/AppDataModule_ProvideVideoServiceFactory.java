/*
 * Wraps AppDataModule.provideVideoService behind the Factory interface. The constructor and
 * create() store the module and two providers; get() resolves the client and context and delegates
 * to the static provideVideoService, which fails on null.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.api.VideoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies VideoService from an OkHttpClient and a Context. Each get() calls the module again, and the
 * component enforces the Singleton scope.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final AppDataModule module;

  /**
   * This is read once per get(). An unscoped client provider would give every VideoService built
   * here its own client.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public AppDataModule_ProvideVideoServiceFactory(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoService get() {
    // Arguments evaluate left to right, so the client is resolved before the context. An exception
    // in either means the module is not called.
    return provideVideoService(module, clientProvider.get(), contextProvider.get());
  }

  public static AppDataModule_ProvideVideoServiceFactory create(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new AppDataModule_ProvideVideoServiceFactory(module, clientProvider, contextProvider);
  }

  /**
   * This static entry point takes resolved arguments. A null from instance.provideVideoService
   * throws NullPointerException.
   */
  public static VideoService provideVideoService(AppDataModule instance, OkHttpClient client,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoService(client, context));
  }
}
