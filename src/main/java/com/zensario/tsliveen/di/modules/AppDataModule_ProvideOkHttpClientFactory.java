package com.zensario.tsliveen.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The service factories here all take a Provider<OkHttpClient>. Under the recorded Singleton scope the
 * component keeps one OkHttpClient, so they share it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppDataModule module;

  private final Provider<Context> contextProvider;

  public AppDataModule_ProvideOkHttpClientFactory(AppDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static AppDataModule_ProvideOkHttpClientFactory create(AppDataModule module,
      Provider<Context> contextProvider) {
    return new AppDataModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppDataModule instance, Context context) {
    // A null OkHttpClient from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context));
  }
}
