/*
 * Supplies a RecentlyPlayedService by calling
 * WirelessDigitalDataModule.provideRecentlyPlayedMetadataRepository with the app config and an
 * OkHttpClient.Builder. get reads both providers on each call and forwards them, with the stored
 * module, to the static helper, which rejects a null return.
 */
package com.wd.mobile.core.data.di;

import com.sylavel.newskit.NKAppConfig;
import com.wd.mobile.core.data.recentlyplayed.data.repository.rest.RecentlyPlayedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Empty scope metadata makes this binding unscoped, so each get() calls the module method again.
 * The builder it receives can still be a shared instance if that binding is scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WirelessDigitalDataModule_ProvideRecentlyPlayedMetadataRepositoryFactory implements Factory<RecentlyPlayedService> {
  private final WirelessDigitalDataModule module;

  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public WirelessDigitalDataModule_ProvideRecentlyPlayedMetadataRepositoryFactory(
      WirelessDigitalDataModule module, Provider<NKAppConfig> appConfigProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public RecentlyPlayedService get() {
    return provideRecentlyPlayedMetadataRepository(module, appConfigProvider.get(), clientBuilderProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideRecentlyPlayedMetadataRepositoryFactory create(
      WirelessDigitalDataModule module, Provider<NKAppConfig> appConfigProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new WirelessDigitalDataModule_ProvideRecentlyPlayedMetadataRepositoryFactory(module, appConfigProvider, clientBuilderProvider);
  }

  public static RecentlyPlayedService provideRecentlyPlayedMetadataRepository(
      WirelessDigitalDataModule instance, NKAppConfig appConfig,
      OkHttpClient.Builder clientBuilder) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // service's users.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentlyPlayedMetadataRepository(appConfig, clientBuilder));
  }
}
