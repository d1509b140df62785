/*
 * Creates ConfigRepositoryImpl objects by pulling a Context, a BrandConfigService, a
 * UserPreferencesRepository, a MediaDatabase and a CoroutineScope from their providers and passing
 * them to the constructor. Building the factory only stores the providers. get() resolves all five
 * on every call, and newInstance is the direct route for callers that already hold the values.
 */
package com.zensario.tsliveen.common;

import android.content.Context;

import com.wd.mobile.core.domain.api.BrandConfigService;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.player.media.data.MediaDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The singleton scope is recorded as metadata only; the factory itself caches nothing, so two
 * get() calls produce two repositories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BrandConfigService> apiProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<MediaDatabase> mediaDatabaseProvider;

  // Supplies the CoroutineScope handed to the repository as externalScope; the factory only passes
  // it through and does not create or cancel it.
  private final Provider<CoroutineScope> externalScopeProvider;

  public ConfigRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<BrandConfigService> apiProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<MediaDatabase> mediaDatabaseProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.mediaDatabaseProvider = mediaDatabaseProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Providers are resolved left to right; if one throws, no repository is built and any values
    // already fetched are dropped.
    return newInstance(contextProvider.get(), apiProvider.get(), userPreferencesRepositoryProvider.get(), mediaDatabaseProvider.get(), externalScopeProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<BrandConfigService> apiProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<MediaDatabase> mediaDatabaseProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new ConfigRepositoryImpl_Factory(contextProvider, apiProvider, userPreferencesRepositoryProvider, mediaDatabaseProvider, externalScopeProvider);
  }

  public static ConfigRepositoryImpl newInstance(Context context, BrandConfigService api,
      UserPreferencesRepository userPreferencesRepository, MediaDatabase mediaDatabase,
      CoroutineScope externalScope) {
    return new ConfigRepositoryImpl(context, api, userPreferencesRepository, mediaDatabase, externalScope);
  }
}
