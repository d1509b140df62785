/*
 * Wraps AppDataModule.providePodcastsService behind the Factory interface. get() resolves the
 * OkHttpClient and Context providers, then goes through the static providePodcastsService, which
 * rejects a null result.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.api.PodcastsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PodcastsService from an OkHttpClient and a Context. It does not cache. The Singleton scope
 * recorded here is applied by the component.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvidePodcastsServiceFactory implements Factory<PodcastsService> {
  private final AppDataModule module;

  /**
   * This is read on every get(). Whether the client is shared with other services depends on how
   * the component scopes this provider.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public AppDataModule_ProvidePodcastsServiceFactory(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PodcastsService get() {
    // The client is requested before the context. Both resolve before the module builds the
    // service.
    return providePodcastsService(module, clientProvider.get(), contextProvider.get());
  }

  /**
   * This returns a new factory each time it is called and stores the three arguments unchanged.
   */
  public static AppDataModule_ProvidePodcastsServiceFactory create(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new AppDataModule_ProvidePodcastsServiceFactory(module, clientProvider, contextProvider);
  }

  /**
   * This is a static path that needs no instance. A null return from the module throws
   * NullPointerException.
   */
  public static PodcastsService providePodcastsService(AppDataModule instance, OkHttpClient client,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsService(client, context));
  }
}
