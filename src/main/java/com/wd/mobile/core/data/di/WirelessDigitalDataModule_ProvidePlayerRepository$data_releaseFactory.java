/*
 * Provides PlayerRepository to Dagger by gathering eight dependencies: a Context, user
 * preferences, an audio service provider, an AudioPlayerServiceManager, an AudioPlayer, two
 * mappers and a player adapter provider. Each is kept behind its own Provider and resolved only
 * when get is called. It then forwards all of them with the module to
 * providePlayerRepository$data_release on WirelessDigitalDataModule. The constructor and create
 * only store providers, so no audio or player object is built until the first get.
 */
package com.wd.mobile.core.data.di;

import android.content.Context;

import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager;
import com.wd.mobile.core.data.player.AudioPlayer;
import com.wd.mobile.core.data.player.AudioServiceProvider;
import com.wd.mobile.core.data.player.PlayerAdapterProvider;
import com.wd.mobile.core.data.player.mapper.MediaEntityToMediaMapper;
import com.wd.mobile.core.data.player.mapper.PlayerStateMapper;
import com.wd.mobile.core.domain.player.repository.PlayerRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WirelessDigitalDataModule_ProvidePlayerRepository$data_releaseFactory implements Factory<PlayerRepository> {
  private final WirelessDigitalDataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<AudioServiceProvider> audioServiceProvider;

  /**
   * This manager type comes from the external com.sylavel.newskit audio package, while the other
   * dependencies are app types.
   */
  private final Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<MediaEntityToMediaMapper> mediaEntityToMediaMapperProvider;

  private final Provider<PlayerStateMapper> playerStateMapperProvider;

  private final Provider<PlayerAdapterProvider> playerAdapterProvider;

  /**
   * Storing providers rather than instances defers creating every player dependency until the
   * repository is requested.
   */
  public WirelessDigitalDataModule_ProvidePlayerRepository$data_releaseFactory(
      WirelessDigitalDataModule module, Provider<Context> contextProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AudioServiceProvider> audioServiceProvider,
      Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<MediaEntityToMediaMapper> mediaEntityToMediaMapperProvider,
      Provider<PlayerStateMapper> playerStateMapperProvider,
      Provider<PlayerAdapterProvider> playerAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.audioServiceProvider = audioServiceProvider;
    this.audioPlayerServiceManagerProvider = audioPlayerServiceManagerProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.mediaEntityToMediaMapperProvider = mediaEntityToMediaMapperProvider;
    this.playerStateMapperProvider = playerStateMapperProvider;
    this.playerAdapterProvider = playerAdapterProvider;
  }

  @Override
  public PlayerRepository get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // listed, from Context through the player adapter provider. A provider that throws stops the
    // call before any later provider or the module runs. Every get resolves all eight again, so
    // any sharing comes from the providers' own scoping.
    return providePlayerRepository$data_release(module, contextProvider.get(), userPreferencesRepositoryProvider.get(), audioServiceProvider.get(), audioPlayerServiceManagerProvider.get(), audioPlayerProvider.get(), mediaEntityToMediaMapperProvider.get(), playerStateMapperProvider.get(), playerAdapterProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order. Swapping
   * two providers of the same type here would compile but wire the wrong dependency.
   */
  public static WirelessDigitalDataModule_ProvidePlayerRepository$data_releaseFactory create(
      WirelessDigitalDataModule module, Provider<Context> contextProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AudioServiceProvider> audioServiceProvider,
      Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<MediaEntityToMediaMapper> mediaEntityToMediaMapperProvider,
      Provider<PlayerStateMapper> playerStateMapperProvider,
      Provider<PlayerAdapterProvider> playerAdapterProvider) {
    return new WirelessDigitalDataModule_ProvidePlayerRepository$data_releaseFactory(module, contextProvider, userPreferencesRepositoryProvider, audioServiceProvider, audioPlayerServiceManagerProvider, audioPlayerProvider, mediaEntityToMediaMapperProvider, playerStateMapperProvider, playerAdapterProvider);
  }

  /**
   * Lets a caller that already holds all the dependencies obtain the repository without going
   * through providers. The module parameter is the instance whose provides method is invoked.
   */
  public static PlayerRepository providePlayerRepository$data_release(
      WirelessDigitalDataModule instance, Context context,
      UserPreferencesRepository userPreferencesRepository,
      AudioServiceProvider audioServiceProvider,
      AudioPlayerServiceManager audioPlayerServiceManager, AudioPlayer audioPlayer,
      MediaEntityToMediaMapper mediaEntityToMediaMapper, PlayerStateMapper playerStateMapper,
      PlayerAdapterProvider playerAdapterProvider) {
    // The module's return value must be non-null: checkNotNull throws with this message if it is
    // null, and otherwise returns it unchanged.
    return Preconditions.checkNotNull(instance.providePlayerRepository$data_release(context, userPreferencesRepository, audioServiceProvider, audioPlayerServiceManager, audioPlayer, mediaEntityToMediaMapper, playerStateMapper, playerAdapterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
