/*
 * Supplies a LiveStationRepository by resolving five dependencies from their providers and passing
 * them to the module's provideLiveStationsRepository method. A dependency graph builds the factory
 * through create, then calls get whenever a repository is needed. get resolves each provider in
 * turn and forwards to the static helper, which also serves callers that already hold the five
 * values. The Singleton scope metadata only records the binding's scope: get keeps nothing between
 * calls, so a single shared instance depends on whatever wraps this factory.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.api.LiveStationsService;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.live.LiveStationRepository;
import com.wd.mobile.player.media.data.MediaDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideLiveStationsRepositoryFactory implements Factory<LiveStationRepository> {
  /**
   * Module whose instance method builds the repository; it must be non-null, or every get call
   * fails when the helper invokes a method on it.
   */
  private final AppDataModule module;

  private final Provider<LiveStationsService> liveStationsServiceProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  private final Provider<MediaDatabase> mediaDatabaseProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public AppDataModule_ProvideLiveStationsRepositoryFactory(AppDataModule module,
      Provider<LiveStationsService> liveStationsServiceProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<MediaDatabase> mediaDatabaseProvider, Provider<FeatureConfig> featureConfigProvider) {
    this.module = module;
    this.liveStationsServiceProvider = liveStationsServiceProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
    this.mediaDatabaseProvider = mediaDatabaseProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public LiveStationRepository get() {
    // Providers are resolved left to right in argument order, so if one throws, the later ones are
    // never requested; each call resolves them afresh and calls the module again.
    return provideLiveStationsRepository(module, liveStationsServiceProvider.get(), brandMapperProvider.get(), placeholderManagerProvider.get(), mediaDatabaseProvider.get(), featureConfigProvider.get());
  }

  public static AppDataModule_ProvideLiveStationsRepositoryFactory create(AppDataModule module,
      Provider<LiveStationsService> liveStationsServiceProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<MediaDatabase> mediaDatabaseProvider, Provider<FeatureConfig> featureConfigProvider) {
    return new AppDataModule_ProvideLiveStationsRepositoryFactory(module, liveStationsServiceProvider, brandMapperProvider, placeholderManagerProvider, mediaDatabaseProvider, featureConfigProvider);
  }

  public static LiveStationRepository provideLiveStationsRepository(AppDataModule instance,
      LiveStationsService liveStationsService, BrandMapper brandMapper,
      PlaceholderManager placeholderManager, MediaDatabase mediaDatabase,
      FeatureConfig featureConfig) {
    // A null result from the module method is turned into an immediate NullPointerException here
    // rather than being handed to the class that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveStationsRepository(liveStationsService, brandMapper, placeholderManager, mediaDatabase, featureConfig));
  }
}
