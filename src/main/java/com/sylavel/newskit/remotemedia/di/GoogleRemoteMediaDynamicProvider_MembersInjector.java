/*
 * Supplies setter-based member injection for GoogleRemoteMediaDynamicProvider objects created
 * elsewhere. Nineteen Provider handles are stored at construction, and injectMembers forwards each
 * one to its setter on the given object. The first ten go through
 * AudioDynamicProvider_MembersInjector and the last nine through the static inject helpers
 * declared here. GoogleRemoteMediaDynamicProvider_Factory also calls those nine helpers, so each
 * helper is the single place where its setter is invoked. The handles themselves are passed, so no
 * dependency is resolved while injecting.
 */
package com.sylavel.newskit.remotemedia.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.sylavel.newskit.audio.api.AudioHelper;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaControllerManager;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;
import com.sylavel.newskit.audio.di.AudioDynamicProvider_MembersInjector;
import com.sylavel.newskit.remotemedia.PackageValidator;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaSessionConnectorHelper;
import com.sylavel.newskit.remotemedia.api.YouTubeCastManager;
import com.sylavel.newskit.remotemedia.library.MusicSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The qualifier annotation names com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia, which
 * records that some injected handles carry that qualifier. The fields of matching types are told
 * apart only by name and position.
 */
@QualifierMetadata({"com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleRemoteMediaDynamicProvider_MembersInjector implements MembersInjector<GoogleRemoteMediaDynamicProvider> {
  // Each field holds a Provider handle rather than a value, and the same handle object is passed
  // to every instance that injectMembers processes. As a result, all injected objects share the
  // one handle.
  private final Provider<MediaModelTransform> mediaModelTransformProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider;

  private final Provider<AnalyticsListener> analyticsListenerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<MediaNotificationHelper> mediaNotificationHelperProvider;

  private final Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

  private final Provider<AudioIntentHelper> audioIntentHelperProvider;

  private final Provider<MediaControllerManager> mediaControllerManagerProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  private final Provider<GoogleRemoteMediaSessionConnectorHelper> googleRemoteMediaSessionConnectorHelperProvider;

  private final Provider<MusicSource> musicSourceProvider;

  private final Provider<GoogleRemoteMediaModelTransform> googleRemoteMediaModelTransformProvider;

  private final Provider<PackageValidator> packageValidatorProvider;

  private final Provider<DefaultDataSourceFactory> dataSourceProvider;

  // This handle has the same MediaBrowserHelper type as mediaBrowserHelperProvider, but it goes to
  // a different setter. Likewise, castPlayerManagerProvider and castNotificationHelperProvider
  // have the same types as playerManagerProvider and mediaNotificationHelperProvider.
  private final Provider<MediaBrowserHelper> automotiveMediaBrowserHelperProvider;

  private final Provider<PlayerManager> castPlayerManagerProvider;

  private final Provider<MediaNotificationHelper> castNotificationHelperProvider;

  private final Provider<YouTubeCastManager> youTubeCastManagerProvider;

  // The constructor stores the nineteen handles without checking them, so it accepts null. Any
  // effect of a null handle shows up only after it reaches the setter during injectMembers.
  public GoogleRemoteMediaDynamicProvider_MembersInjector(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider,
      Provider<MediaControllerManager> mediaControllerManagerProvider,
      Provider<AudioHelper> audioHelperProvider,
      Provider<GoogleRemoteMediaSessionConnectorHelper> googleRemoteMediaSessionConnectorHelperProvider,
      Provider<MusicSource> musicSourceProvider,
      Provider<GoogleRemoteMediaModelTransform> googleRemoteMediaModelTransformProvider,
      Provider<PackageValidator> packageValidatorProvider,
      Provider<DefaultDataSourceFactory> dataSourceProvider,
      Provider<MediaBrowserHelper> automotiveMediaBrowserHelperProvider,
      Provider<PlayerManager> castPlayerManagerProvider,
      Provider<MediaNotificationHelper> castNotificationHelperProvider,
      Provider<YouTubeCastManager> youTubeCastManagerProvider) {
    // The assignments follow the parameter list one to one, and the parameter order matches
    // GoogleRemoteMediaDynamicProvider_Factory's constructor. Keeping the two orders the same
    // prevents handles of the same type from being wired differently.
    this.mediaModelTransformProvider = mediaModelTransformProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    this.mediaSessionConnectorHelperProvider = mediaSessionConnectorHelperProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.mediaNotificationHelperProvider = mediaNotificationHelperProvider;
    this.mediaBrowserHelperProvider = mediaBrowserHelperProvider;
    this.audioIntentHelperProvider = audioIntentHelperProvider;
    this.mediaControllerManagerProvider = mediaControllerManagerProvider;
    this.audioHelperProvider = audioHelperProvider;
    this.googleRemoteMediaSessionConnectorHelperProvider = googleRemoteMediaSessionConnectorHelperProvider;
    this.musicSourceProvider = musicSourceProvider;
    this.googleRemoteMediaModelTransformProvider = googleRemoteMediaModelTransformProvider;
    this.packageValidatorProvider = packageValidatorProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.automotiveMediaBrowserHelperProvider = automotiveMediaBrowserHelperProvider;
    this.castPlayerManagerProvider = castPlayerManagerProvider;
    this.castNotificationHelperProvider = castNotificationHelperProvider;
    this.youTubeCastManagerProvider = youTubeCastManagerProvider;
  }

  // Returns the result through the MembersInjector interface, so callers only see injectMembers
  // and not the concrete class. The nineteen parameters are in the same order as in the
  // constructor.
  public static MembersInjector<GoogleRemoteMediaDynamicProvider> create(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider,
      Provider<MediaControllerManager> mediaControllerManagerProvider,
      Provider<AudioHelper> audioHelperProvider,
      Provider<GoogleRemoteMediaSessionConnectorHelper> googleRemoteMediaSessionConnectorHelperProvider,
      Provider<MusicSource> musicSourceProvider,
      Provider<GoogleRemoteMediaModelTransform> googleRemoteMediaModelTransformProvider,
      Provider<PackageValidator> packageValidatorProvider,
      Provider<DefaultDataSourceFactory> dataSourceProvider,
      Provider<MediaBrowserHelper> automotiveMediaBrowserHelperProvider,
      Provider<PlayerManager> castPlayerManagerProvider,
      Provider<MediaNotificationHelper> castNotificationHelperProvider,
      Provider<YouTubeCastManager> youTubeCastManagerProvider) {
    // Each call creates a new injector, and nothing here is cached. Two create calls with the same
    // handles produce two separate injectors that set identical handles.
    return new GoogleRemoteMediaDynamicProvider_MembersInjector(mediaModelTransformProvider, mediaSessionManagerProvider, mediaSessionConnectorHelperProvider, analyticsListenerProvider, playerManagerProvider, mediaNotificationHelperProvider, mediaBrowserHelperProvider, audioIntentHelperProvider, mediaControllerManagerProvider, audioHelperProvider, googleRemoteMediaSessionConnectorHelperProvider, musicSourceProvider, googleRemoteMediaModelTransformProvider, packageValidatorProvider, dataSourceProvider, automotiveMediaBrowserHelperProvider, castPlayerManagerProvider, castNotificationHelperProvider, youTubeCastManagerProvider);
  }

  // Works on an object that already exists, for example one created through
  // GoogleRemoteMediaDynamicProvider_Factory.newInstance() or by the platform. Calling it twice on
  // the same object runs every setter again with the same handles.
  @Override
  public void injectMembers(GoogleRemoteMediaDynamicProvider instance) {
    // The ten shared audio setters run first, in the same order as in the factory's get(), so both
    // paths call the setters in an identical sequence.
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaModelTransformProvider(instance, mediaModelTransformProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionManagerProvider(instance, mediaSessionManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionConnectorHelperProvider(instance, mediaSessionConnectorHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAnalyticsListenerProvider(instance, analyticsListenerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultPlayerManageProvider(instance, playerManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMedianNotificationHelperProvider(instance, mediaNotificationHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaBrowserHelper(instance, mediaBrowserHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAudioIntentHelperProvider(instance, audioIntentHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaControllerManager(instance, mediaControllerManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAudioHelperProvider(instance, audioHelperProvider);
    // Calls the local static helpers for the nine remote-media handles, the same helpers
    // GoogleRemoteMediaDynamicProvider_Factory calls.
    injectSetDefaultGoogleRemoteMediaSessionConnectorHelperProvider(instance, googleRemoteMediaSessionConnectorHelperProvider);
    injectSetDefaultMusicSourceProvider(instance, musicSourceProvider);
    injectSetDefaultGoogleRemoteMediaModelTransformProvider(instance, googleRemoteMediaModelTransformProvider);
    injectSetDefaultPackageValidatorProvider(instance, packageValidatorProvider);
    injectSetDefaultDataSourceProvider(instance, dataSourceProvider);
    // This passes the automotive MediaBrowserHelper handle, separate from the default browser
    // helper set at the earlier injectSetDefaultMediaBrowserHelper call. The cast player and
    // notification handles on the next two lines likewise replace nothing set earlier.
    injectSetDefaultAutomotiveMediaBrowserHelper(instance, automotiveMediaBrowserHelperProvider);
    injectSetDefaultCastPlayerManagerProvider(instance, castPlayerManagerProvider);
    injectSetDefaultCastNotificationHelper(instance, castNotificationHelperProvider);
    injectSetDefaultYouTubeCastManager(instance, youTubeCastManagerProvider);
  }

  // Each static helper passes one handle to one setter without inspecting or resolving it. Keeping
  // them static lets the factory call them without creating an injector.
  public static void injectSetDefaultGoogleRemoteMediaSessionConnectorHelperProvider(
      GoogleRemoteMediaDynamicProvider instance,
      Provider<GoogleRemoteMediaSessionConnectorHelper> defaultGoogleRemoteMediaSessionConnectorHelperProvider) {
    instance.setDefaultGoogleRemoteMediaSessionConnectorHelperProvider(defaultGoogleRemoteMediaSessionConnectorHelperProvider);
  }

  // Forwards the MusicSource handle itself. Whether and when get() is called on it depends on the
  // receiving object.
  public static void injectSetDefaultMusicSourceProvider(
      GoogleRemoteMediaDynamicProvider instance,
      Provider<MusicSource> defaultMusicSourceProvider) {
    instance.setDefaultMusicSourceProvider(defaultMusicSourceProvider);
  }

  // Sets the remote-media model transform handle, which is separate from the MediaModelTransform
  // handle set through AudioDynamicProvider_MembersInjector.
  public static void injectSetDefaultGoogleRemoteMediaModelTransformProvider(
      GoogleRemoteMediaDynamicProvider instance,
      Provider<GoogleRemoteMediaModelTransform> defaultGoogleRemoteMediaModelTransformProvider) {
    instance.setDefaultGoogleRemoteMediaModelTransformProvider(defaultGoogleRemoteMediaModelTransformProvider);
  }

  // Forwards the PackageValidator handle unchanged. A null handle is passed straight through.
  public static void injectSetDefaultPackageValidatorProvider(
      GoogleRemoteMediaDynamicProvider instance,
      Provider<PackageValidator> defaultPackageValidatorProvider) {
    instance.setDefaultPackageValidatorProvider(defaultPackageValidatorProvider);
  }

  // The handle supplies DefaultDataSourceFactory objects from ExoPlayer's upstream package. Only
  // the Provider itself is passed, and no factory is created here.
  public static void injectSetDefaultDataSourceProvider(GoogleRemoteMediaDynamicProvider instance,
      Provider<DefaultDataSourceFactory> defaultDataSourceProvider) {
    instance.setDefaultDataSourceProvider(defaultDataSourceProvider);
  }

  // Receives the second MediaBrowserHelper handle. Passing the default browser handle here by
  // mistake would compile and make the automotive setter use the default helper.
  public static void injectSetDefaultAutomotiveMediaBrowserHelper(
      GoogleRemoteMediaDynamicProvider instance,
      Provider<MediaBrowserHelper> defaultAutomotiveMediaBrowserHelper) {
    instance.setDefaultAutomotiveMediaBrowserHelper(defaultAutomotiveMediaBrowserHelper);
  }

  // Receives the cast PlayerManager handle, which has the same type as the default player manager
  // handle, so only the call site decides which setter gets which handle.
  public static void injectSetDefaultCastPlayerManagerProvider(
      GoogleRemoteMediaDynamicProvider instance,
      Provider<PlayerManager> defaultCastPlayerManagerProvider) {
    instance.setDefaultCastPlayerManagerProvider(defaultCastPlayerManagerProvider);
  }

  // Receives the cast MediaNotificationHelper handle, which has the same type as the default
  // notification handle.
  public static void injectSetDefaultCastNotificationHelper(
      GoogleRemoteMediaDynamicProvider instance,
      Provider<MediaNotificationHelper> defaultCastNotificationHelper) {
    instance.setDefaultCastNotificationHelper(defaultCastNotificationHelper);
  }

  // Last helper in the injection sequence. It forwards the YouTubeCastManager handle, and after it
  // returns, all nineteen setters have run once.
  public static void injectSetDefaultYouTubeCastManager(GoogleRemoteMediaDynamicProvider instance,
      Provider<YouTubeCastManager> defaultYouTubeCastManager) {
    instance.setDefaultYouTubeCastManager(defaultYouTubeCastManager);
  }
}
