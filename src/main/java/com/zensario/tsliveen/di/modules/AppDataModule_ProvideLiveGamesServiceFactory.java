/*
 * Wraps AppDataModule.provideLiveGamesService behind the Factory interface. The constructor and
 * create() store the module and two providers; get() resolves them and delegates to the static
 * provideLiveGamesService, which throws on a null result.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.api.LiveGamesService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies LiveGamesService from an OkHttpClient and a Context. Each get() calls the module again, so
 * scoping to one instance is left to the component.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideLiveGamesServiceFactory implements Factory<LiveGamesService> {
  private final AppDataModule module;

  /**
   * This provider is read on every get(). An unscoped client provider would hand a new client to
   * each service built.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public AppDataModule_ProvideLiveGamesServiceFactory(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveGamesService get() {
    // Arguments evaluate left to right, so the client is requested before the context.
    return provideLiveGamesService(module, clientProvider.get(), contextProvider.get());
  }

  /**
   * This is equivalent to calling the constructor with the same three arguments.
   */
  public static AppDataModule_ProvideLiveGamesServiceFactory create(AppDataModule module,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new AppDataModule_ProvideLiveGamesServiceFactory(module, clientProvider, contextProvider);
  }

  /**
   * A null from the module throws NullPointerException here rather than reaching the injection
   * site.
   */
  public static LiveGamesService provideLiveGamesService(AppDataModule instance, OkHttpClient client,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveGamesService(client, context));
  }
}
