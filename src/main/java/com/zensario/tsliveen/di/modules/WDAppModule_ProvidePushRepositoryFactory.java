package com.zensario.tsliveen.di.modules;

import android.media.AudioManager;
import android.media.MediaPlayer;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.zensario.tsliveen.pushnotifications.PushRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvidePushRepositoryFactory implements Factory<PushRepository> {
  private final WDAppModule module;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  public WDAppModule_ProvidePushRepositoryFactory(WDAppModule module, Provider<UserPreferencesRepository> userPreferencesRepositoryProvider, Provider<AudioManager> audioManagerProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    this.module = module;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public PushRepository get() {
    return providePushRepository(module, userPreferencesRepositoryProvider.get(), audioManagerProvider.get(), mediaPlayerProvider.get());
  }

  public static WDAppModule_ProvidePushRepositoryFactory create(WDAppModule module, Provider<UserPreferencesRepository> userPreferencesRepositoryProvider, Provider<AudioManager> audioManagerProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    return new WDAppModule_ProvidePushRepositoryFactory(module, userPreferencesRepositoryProvider, audioManagerProvider, mediaPlayerProvider);
  }

  public static PushRepository providePushRepository(WDAppModule instance, UserPreferencesRepository userPreferencesRepository, AudioManager audioManager, MediaPlayer mediaPlayer) {
    return Preconditions.checkNotNullFromProvides(instance.providePushRepository(userPreferencesRepository, audioManager, mediaPlayer));
  }
}
