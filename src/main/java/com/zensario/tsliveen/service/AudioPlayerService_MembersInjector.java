/*
 * Fills every @Inject field of the app's AudioPlayerService from nineteen providers. injectMembers
 * first sets the eight fields of the base newskit service through that library's own injector,
 * then the eleven fields declared by the subclass through the static methods here. Each provider's
 * get runs once per injectMembers call, so a provider that creates new objects gives every service
 * instance its own copies. The static methods assign directly to package-private fields, which
 * works only because this class is in the same package as the service.
 */
package com.zensario.tsliveen.service;

import android.content.SharedPreferences;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.gson.Gson;
import com.news.screens.events.EventBus;
import com.news.screens.ui.tools.ImageLoader;
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager;
import com.sylavel.newskit.frame.audio.WakeLocker;
import com.wd.mobile.core.data.comscore.ComscoreControlProvider;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.core.domain.player.usecase.GetDecoratedMediaUseCase;
import com.wd.mobile.core.domain.player.usecase.PlayerPlayingUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.GetLastPlayedMediaUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.SetAudioServiceRunningUseCase;
import com.wd.mobile.frames.common.views.player.mapper.MediaToDomainMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AudioPlayerService_MembersInjector implements MembersInjector<AudioPlayerService> {
  /**
   * The first eight providers feed fields of the base newskit service.
   */
  private final Provider<SimpleExoPlayer> playerProvider;

  private final Provider<MappingTrackSelector> trackSelectorProvider;

  private final Provider<MediaSessionCompat> mediaSessionProvider;

  private final Provider<MediaSessionConnector> mediaSessionConnectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<WakeLocker> wakeLockerProvider;

  private final Provider<SetAudioServiceRunningUseCase> setAudioServiceRunningUseCaseProvider;

  private final Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider;

  private final Provider<JsonStringToMediaMapper> jsonStringToMediaMapperProvider;

  private final Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider;

  private final Provider<OblenoMetadataOutputListener> oblenoMetadataOutputListenerProvider;

  private final Provider<GetDecoratedMediaUseCase> getDecoratedMediaUseCaseProvider;

  private final Provider<PlayerPlayingUseCase> playerPlayingUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MediaToDomainMapper> mediaToDomainMapperProvider;

  /**
   * Unlike the other fields, this one and comscoreControlProvider carry the injected field's name
   * without a Provider suffix. They are still Providers and are resolved with get in
   * injectMembers.
   */
  private final Provider<CrashlyticsProvider> crashlyticsProvider;

  private final Provider<ComscoreControlProvider> comscoreControlProvider;

  /**
   * Only stores the providers and never calls get, so no dependency is created until injectMembers
   * runs.
   */
  public AudioPlayerService_MembersInjector(Provider<SimpleExoPlayer> playerProvider,
      Provider<MappingTrackSelector> trackSelectorProvider,
      Provider<MediaSessionCompat> mediaSessionProvider,
      Provider<MediaSessionConnector> mediaSessionConnectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<WakeLocker> wakeLockerProvider,
      Provider<SetAudioServiceRunningUseCase> setAudioServiceRunningUseCaseProvider,
      Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider,
      Provider<JsonStringToMediaMapper> jsonStringToMediaMapperProvider,
      Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider,
      Provider<OblenoMetadataOutputListener> oblenoMetadataOutputListenerProvider,
      Provider<GetDecoratedMediaUseCase> getDecoratedMediaUseCaseProvider,
      Provider<PlayerPlayingUseCase> playerPlayingUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<MediaToDomainMapper> mediaToDomainMapperProvider,
      Provider<CrashlyticsProvider> crashlyticsProvider,
      Provider<ComscoreControlProvider> comscoreControlProvider) {
    this.playerProvider = playerProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.mediaSessionProvider = mediaSessionProvider;
    this.mediaSessionConnectorProvider = mediaSessionConnectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.wakeLockerProvider = wakeLockerProvider;
    this.setAudioServiceRunningUseCaseProvider = setAudioServiceRunningUseCaseProvider;
    this.getLastPlayedMediaUseCaseProvider = getLastPlayedMediaUseCaseProvider;
    this.jsonStringToMediaMapperProvider = jsonStringToMediaMapperProvider;
    this.audioPlayerServiceManagerProvider = audioPlayerServiceManagerProvider;
    this.oblenoMetadataOutputListenerProvider = oblenoMetadataOutputListenerProvider;
    this.getDecoratedMediaUseCaseProvider = getDecoratedMediaUseCaseProvider;
    this.playerPlayingUseCaseProvider = playerPlayingUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.mediaToDomainMapperProvider = mediaToDomainMapperProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.comscoreControlProvider = comscoreControlProvider;
  }

  /**
   * Static entry point that takes the same nineteen providers in the same order and returns a new
   * injector on each call. The injector holds no state beyond those providers.
   */
  public static MembersInjector<AudioPlayerService> create(
      Provider<SimpleExoPlayer> playerProvider,
      Provider<MappingTrackSelector> trackSelectorProvider,
      Provider<MediaSessionCompat> mediaSessionProvider,
      Provider<MediaSessionConnector> mediaSessionConnectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<WakeLocker> wakeLockerProvider,
      Provider<SetAudioServiceRunningUseCase> setAudioServiceRunningUseCaseProvider,
      Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider,
      Provider<JsonStringToMediaMapper> jsonStringToMediaMapperProvider,
      Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider,
      Provider<OblenoMetadataOutputListener> oblenoMetadataOutputListenerProvider,
      Provider<GetDecoratedMediaUseCase> getDecoratedMediaUseCaseProvider,
      Provider<PlayerPlayingUseCase> playerPlayingUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<MediaToDomainMapper> mediaToDomainMapperProvider,
      Provider<CrashlyticsProvider> crashlyticsProvider,
      Provider<ComscoreControlProvider> comscoreControlProvider) {
    return new AudioPlayerService_MembersInjector(playerProvider, trackSelectorProvider, mediaSessionProvider, mediaSessionConnectorProvider, imageLoaderProvider, sharedPreferencesProvider, eventBusProvider, wakeLockerProvider, setAudioServiceRunningUseCaseProvider, getLastPlayedMediaUseCaseProvider, jsonStringToMediaMapperProvider, audioPlayerServiceManagerProvider, oblenoMetadataOutputListenerProvider, getDecoratedMediaUseCaseProvider, playerPlayingUseCaseProvider, gsonProvider, mediaToDomainMapperProvider, crashlyticsProvider, comscoreControlProvider);
  }

  /**
   * Sets the base-class fields before the subclass fields. A provider that returns null leaves the
   * matching field null, and this shows up later when the service first uses it, for example
   * player in onCreate.
   */
  @Override
  public void injectMembers(AudioPlayerService instance) {
    // The eight base-class fields are set through the matching static inject methods of the
    // newskit library's injector.
    com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectPlayer(instance, playerProvider.get());
    com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectTrackSelector(instance, trackSelectorProvider.get());
    com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectMediaSession(instance, mediaSessionProvider.get());
    com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectMediaSessionConnector(instance, mediaSessionConnectorProvider.get());
    com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectWakeLocker(instance, wakeLockerProvider.get());
    // From here on the fields belong to the subclass and are assigned by the static methods below.
    injectSetAudioServiceRunningUseCase(instance, setAudioServiceRunningUseCaseProvider.get());
    injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
    injectJsonStringToMediaMapper(instance, jsonStringToMediaMapperProvider.get());
    injectAudioPlayerServiceManager(instance, audioPlayerServiceManagerProvider.get());
    injectOblenoMetadataOutputListener(instance, oblenoMetadataOutputListenerProvider.get());
    injectGetDecoratedMediaUseCase(instance, getDecoratedMediaUseCaseProvider.get());
    injectPlayerPlayingUseCase(instance, playerPlayingUseCaseProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMediaToDomainMapper(instance, mediaToDomainMapperProvider.get());
    injectCrashlyticsProvider(instance, crashlyticsProvider.get());
    injectComscoreControlProvider(instance, comscoreControlProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.setAudioServiceRunningUseCase")
  public static void injectSetAudioServiceRunningUseCase(AudioPlayerService instance,
      SetAudioServiceRunningUseCase setAudioServiceRunningUseCase) {
    instance.setAudioServiceRunningUseCase = setAudioServiceRunningUseCase;
  }

  /**
   * Supplies the last played media JSON that starts the live resume chain after focus returns.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.getLastPlayedMediaUseCase")
  public static void injectGetLastPlayedMediaUseCase(AudioPlayerService instance,
      GetLastPlayedMediaUseCase getLastPlayedMediaUseCase) {
    instance.getLastPlayedMediaUseCase = getLastPlayedMediaUseCase;
  }

  /**
   * Turns that JSON into Media as the first mapping step of the live resume chain.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.jsonStringToMediaMapper")
  public static void injectJsonStringToMediaMapper(AudioPlayerService instance,
      JsonStringToMediaMapper jsonStringToMediaMapper) {
    instance.jsonStringToMediaMapper = jsonStringToMediaMapper;
  }

  /**
   * A plain assignment that overwrites whatever value the field held before.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.audioPlayerServiceManager")
  public static void injectAudioPlayerServiceManager(AudioPlayerService instance,
      AudioPlayerServiceManager audioPlayerServiceManager) {
    instance.audioPlayerServiceManager = audioPlayerServiceManager;
  }

  /**
   * The service adds this listener straight to the player in onCreate, so the player field must
   * already be set.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.oblenoMetadataOutputListener")
  public static void injectOblenoMetadataOutputListener(AudioPlayerService instance,
      OblenoMetadataOutputListener oblenoMetadataOutputListener) {
    instance.oblenoMetadataOutputListener = oblenoMetadataOutputListener;
  }

  /**
   * Decorates the media JSON before live playback restarts, and the service parses the result back
   * with Gson.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.getDecoratedMediaUseCase")
  public static void injectGetDecoratedMediaUseCase(AudioPlayerService instance,
      GetDecoratedMediaUseCase getDecoratedMediaUseCase) {
    instance.getDecoratedMediaUseCase = getDecoratedMediaUseCase;
  }

  /**
   * Provides the last step of the live resume chain, which yields a Boolean single.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.playerPlayingUseCase")
  public static void injectPlayerPlayingUseCase(AudioPlayerService instance,
      PlayerPlayingUseCase playerPlayingUseCase) {
    instance.playerPlayingUseCase = playerPlayingUseCase;
  }

  /**
   * The service uses the same Gson both ways: Media to JSON for the use cases, and decorated JSON
   * back to Media.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.gson")
  public static void injectGson(AudioPlayerService instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Converts Media into the domain object passed to the playing use case, together with the
   * media's own JSON.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.mediaToDomainMapper")
  public static void injectMediaToDomainMapper(AudioPlayerService instance,
      MediaToDomainMapper mediaToDomainMapper) {
    instance.mediaToDomainMapper = mediaToDomainMapper;
  }

  /**
   * Receives the tracked events for service creation, destruction and task removal, and for play,
   * stop and playback-stopped states.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.crashlyticsProvider")
  public static void injectCrashlyticsProvider(AudioPlayerService instance,
      CrashlyticsProvider crashlyticsProvider) {
    instance.crashlyticsProvider = crashlyticsProvider;
  }

  /**
   * Starts Comscore audio analytics on play and stops them on stop, while pause leaves them alone.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.service.AudioPlayerService.comscoreControlProvider")
  public static void injectComscoreControlProvider(AudioPlayerService instance,
      ComscoreControlProvider comscoreControlProvider) {
    instance.comscoreControlProvider = comscoreControlProvider;
  }
}
