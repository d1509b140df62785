/*
 * Fills the six dependency fields of an AudioService.Injected holder from six Providers held by
 * one injector object. The constructor or create stores the providers, and injectMembers then
 * pulls one value from each provider and hands it to a matching static setter that assigns the
 * field directly. The static setters can also be called on their own to set a single field without
 * going through the providers. Fields are written in declaration order, so a provider that throws
 * leaves the later fields unassigned.
 */
package com.sylavel.newskit.audio.app;

import com.news.screens.util.versions.VersionChecker;
import com.sylavel.newskit.audio.AudioConfig;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AudioService_Injected_MembersInjector implements MembersInjector<AudioService.Injected> {
  /**
   * The six provider fields are final and fixed at construction; injectMembers reads each of them
   * once per call, so one injector can fill many holder instances.
   */
  private final Provider<AudioConfig> audioConfigProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<MediaNotificationHelper> notificationHelperProvider;

  private final Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

  public AudioService_Injected_MembersInjector(Provider<AudioConfig> audioConfigProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaNotificationHelper> notificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider) {
    this.audioConfigProvider = audioConfigProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.mediaBrowserHelperProvider = mediaBrowserHelperProvider;
  }

  /**
   * Does nothing beyond calling the constructor, so the argument order here must match the
   * constructor's, since all six parameters are passed by position.
   */
  public static MembersInjector<AudioService.Injected> create(Provider<AudioConfig> audioConfigProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaNotificationHelper> notificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider) {
    return new AudioService_Injected_MembersInjector(audioConfigProvider, versionCheckerProvider, playerManagerProvider, mediaSessionManagerProvider, notificationHelperProvider, mediaBrowserHelperProvider);
  }

  /**
   * Calls get() on each provider at injection time rather than at construction, so a dependency is
   * only resolved when a holder is filled; whether two holders receive the same object depends on
   * how each provider is bound, not on this class. Nothing here checks for null, so a null from a
   * provider is stored as is.
   */
  @Override
  public void injectMembers(AudioService.Injected instance) {
    injectAudioConfig(instance, audioConfigProvider.get());
    injectVersionChecker(instance, versionCheckerProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
    injectMediaSessionManager(instance, mediaSessionManagerProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectMediaBrowserHelper(instance, mediaBrowserHelperProvider.get());
  }

  /**
   * Writes the field directly, which requires AudioService.Injected.audioConfig to be visible from
   * this package; the annotation records the fully qualified field this setter targets. The other
   * five setters below follow the same pattern for their own fields.
   */
  @InjectedFieldSignature("com.sylavel.newskit.audio.app.AudioService.Injected.audioConfig")
  public static void injectAudioConfig(AudioService.Injected instance, AudioConfig audioConfig) {
    instance.audioConfig = audioConfig;
  }

  @InjectedFieldSignature("com.sylavel.newskit.audio.app.AudioService.Injected.versionChecker")
  public static void injectVersionChecker(AudioService.Injected instance,
      VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  @InjectedFieldSignature("com.sylavel.newskit.audio.app.AudioService.Injected.playerManager")
  public static void injectPlayerManager(AudioService.Injected instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  @InjectedFieldSignature("com.sylavel.newskit.audio.app.AudioService.Injected.mediaSessionManager")
  public static void injectMediaSessionManager(AudioService.Injected instance,
      MediaSessionManager mediaSessionManager) {
    instance.mediaSessionManager = mediaSessionManager;
  }

  @InjectedFieldSignature("com.sylavel.newskit.audio.app.AudioService.Injected.notificationHelper")
  public static void injectNotificationHelper(AudioService.Injected instance,
      MediaNotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  @InjectedFieldSignature("com.sylavel.newskit.audio.app.AudioService.Injected.mediaBrowserHelper")
  public static void injectMediaBrowserHelper(AudioService.Injected instance,
      MediaBrowserHelper mediaBrowserHelper) {
    instance.mediaBrowserHelper = mediaBrowserHelper;
  }
}
