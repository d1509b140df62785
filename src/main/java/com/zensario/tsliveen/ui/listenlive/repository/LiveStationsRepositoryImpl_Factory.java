/*
 * Builds LiveStationsRepositoryImpl objects from five providers. The static create call wraps the
 * providers in a factory, get resolves them, and newInstance passes the resolved values to the
 * repository constructor. The factory keeps no instance of its own, so every get call asks each
 * provider again and constructs a new repository.
 */
package com.zensario.tsliveen.ui.listenlive.repository;

import com.wd.mobile.core.domain.api.LiveStationsService;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.ConfigRepository;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.player.media.data.MediaDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded as metadata here. Nothing in this class caches, so sharing
 * one repository depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LiveStationsRepositoryImpl_Factory implements Factory<LiveStationsRepositoryImpl> {
  /**
   * Each provider is asked for its value only inside get, never at construction, so dependencies
   * are resolved per call rather than up front.
   */
  private final Provider<LiveStationsService> apiProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  private final Provider<MediaDatabase> mediaDatabaseProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public LiveStationsRepositoryImpl_Factory(Provider<LiveStationsService> apiProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<MediaDatabase> mediaDatabaseProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.apiProvider = apiProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
    this.mediaDatabaseProvider = mediaDatabaseProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public LiveStationsRepositoryImpl get() {
    // Providers are resolved in constructor-parameter order, so any side effects of their get
    // methods happen in that order: the service first, the feature config last.
    return newInstance(apiProvider.get(), configRepositoryProvider.get(), placeholderManagerProvider.get(), mediaDatabaseProvider.get(), featureConfigProvider.get());
  }

  public static LiveStationsRepositoryImpl_Factory create(Provider<LiveStationsService> apiProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<MediaDatabase> mediaDatabaseProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new LiveStationsRepositoryImpl_Factory(apiProvider, configRepositoryProvider, placeholderManagerProvider, mediaDatabaseProvider, featureConfigProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build the repository directly without
   * any provider wrapping.
   */
  public static LiveStationsRepositoryImpl newInstance(LiveStationsService api,
      ConfigRepository configRepository, PlaceholderManager placeholderManager,
      MediaDatabase mediaDatabase, FeatureConfig featureConfig) {
    return new LiveStationsRepositoryImpl(api, configRepository, placeholderManager, mediaDatabase, featureConfig);
  }
}
