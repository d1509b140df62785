/*
 * Builds MinibarViewModel instances from seven dependency Providers. create stores the providers.
 * Each call to get asks every provider for a value, in constructor parameter order, and hands the
 * values to newInstance, which calls the MinibarViewModel constructor. newInstance can also be
 * called directly with ready-made dependencies, which bypasses the providers entirely.
 */
package com.zensario.tsliveen.ui.player.minibar;

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.ConfigRepository;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.live.LiveStationRepository;
import com.wd.mobile.player.adwizz.AdStreamController;
import com.wd.mobile.player.adwizz.AdStreamManager;
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MinibarViewModel_Factory implements Factory<MinibarViewModel> {
  // There is one Provider per MinibarViewModel constructor parameter, and the field order matches
  // the argument order used in get.
  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<AdStreamManager> adStreamManagerProvider;

  private final Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  private final Provider<LiveStationRepository> liveStationRepositoryProvider;

  public MinibarViewModel_Factory(
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<LiveStationRepository> liveStationRepositoryProvider) {
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.adStreamManagerProvider = adStreamManagerProvider;
    this.obleNoUrlDecorationUseCaseProvider = obleNoUrlDecorationUseCaseProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
    this.liveStationRepositoryProvider = liveStationRepositoryProvider;
  }

  @Override
  public MinibarViewModel get() {
    // Every call resolves all seven providers again. Whether the same dependency objects are
    // reused therefore depends on how each Provider is scoped, not on this factory.
    return newInstance(mediaServiceConnectionProvider.get(), adStreamManagerProvider.get(), obleNoUrlDecorationUseCaseProvider.get(), featureConfigProvider.get(), configRepositoryProvider.get(), placeholderManagerProvider.get(), liveStationRepositoryProvider.get());
  }

  public static MinibarViewModel_Factory create(
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<LiveStationRepository> liveStationRepositoryProvider) {
    // The static entry point; it does the same as calling the constructor with the same providers.
    return new MinibarViewModel_Factory(mediaServiceConnectionProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, featureConfigProvider, configRepositoryProvider, placeholderManagerProvider, liveStationRepositoryProvider);
  }

  // The second parameter is typed AdStreamController while its provider supplies AdStreamManager.
  // The call in get compiles only while AdStreamManager stays assignable to AdStreamController.
  public static MinibarViewModel newInstance(MediaServiceConnection mediaServiceConnection,
      AdStreamController adStreamManager, ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase,
      FeatureConfig featureConfig, ConfigRepository configRepository,
      PlaceholderManager placeholderManager, LiveStationRepository liveStationRepository) {
    return new MinibarViewModel(mediaServiceConnection, adStreamManager, obleNoUrlDecorationUseCase, featureConfig, configRepository, placeholderManager, liveStationRepository);
  }
}
