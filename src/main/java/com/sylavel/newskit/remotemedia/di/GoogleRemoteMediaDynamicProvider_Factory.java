/*
 * Builds fully wired GoogleRemoteMediaDynamicProvider objects for Dagger from nineteen Provider
 * handles supplied once at construction. Each call to get() creates a bare object through the
 * no-argument constructor and then hands it all nineteen Provider handles through setter
 * injection. The first ten setters go through AudioDynamicProvider_MembersInjector and the last
 * nine through GoogleRemoteMediaDynamicProvider_MembersInjector. The sequence matches
 * injectMembers in that class, so an object built here and one injected there end up with the same
 * handles.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation lists no scope, and the factory holds no cached object, so every get() call
 * returns a new GoogleRemoteMediaDynamicProvider rather than a shared one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleRemoteMediaDynamicProvider_Factory implements Factory<GoogleRemoteMediaDynamicProvider> {
  // Each field keeps a Provider, not a resolved object, and get() forwards the Provider itself, so
  // creating the factory resolves none of these dependencies.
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

  // This field has the same type as mediaBrowserHelperProvider, and castPlayerManagerProvider and
  // castNotificationHelperProvider likewise share types with two fields above, so only the field
  // name and parameter position tell each pair apart.
  private final Provider<MediaBrowserHelper> automotiveMediaBrowserHelperProvider;

  private final Provider<PlayerManager> castPlayerManagerProvider;

  private final Provider<MediaNotificationHelper> castNotificationHelperProvider;

  private final Provider<YouTubeCastManager> youTubeCastManagerProvider;

  // Parameter order is significant because three pairs share a type: MediaBrowserHelper,
  // PlayerManager and MediaNotificationHelper. Swapping two arguments of the same type still
  // compiles, but it hands the automotive or cast handle to the default setter, or the default
  // handle to the automotive or cast setter.
  public GoogleRemoteMediaDynamicProvider_Factory(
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
    // The constructor only stores its arguments and does no null check, so a null handle is kept
    // and is only passed on when get() runs its setters.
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

  @Override
  public GoogleRemoteMediaDynamicProvider get() {
    // newInstance() is the same static path that other code uses to get a bare object, so the
    // object built here starts with no handles set.
    GoogleRemoteMediaDynamicProvider instance = newInstance();
    // These ten calls fill in the dependencies shared with the plain audio provider. For example,
    // mediaModelTransformProvider reaches the object through
    // injectSetDefaultMediaModelTransformProvider in AudioDynamicProvider_MembersInjector.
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
    // The remaining nine calls set the remote-media handles, including the automotive browser
    // helper, the cast player manager, the cast notification helper and the YouTube cast manager.
    // All of them run after the ten shared setters above.
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultGoogleRemoteMediaSessionConnectorHelperProvider(instance, googleRemoteMediaSessionConnectorHelperProvider);
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultMusicSourceProvider(instance, musicSourceProvider);
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultGoogleRemoteMediaModelTransformProvider(instance, googleRemoteMediaModelTransformProvider);
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultPackageValidatorProvider(instance, packageValidatorProvider);
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultDataSourceProvider(instance, dataSourceProvider);
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultAutomotiveMediaBrowserHelper(instance, automotiveMediaBrowserHelperProvider);
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultCastPlayerManagerProvider(instance, castPlayerManagerProvider);
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultCastNotificationHelper(instance, castNotificationHelperProvider);
    GoogleRemoteMediaDynamicProvider_MembersInjector.injectSetDefaultYouTubeCastManager(instance, youTubeCastManagerProvider);
    // Nothing is cached, so a caller that needs one shared object must keep this reference itself
    // or bind the type in a scope.
    return instance;
  }

  // Static entry point that wraps the nineteen handles in a new factory, so the object-creating
  // work is deferred until get() is called. It takes the same parameters in the same order as the
  // constructor, and the same risk applies of swapping handles that share a type.
  public static GoogleRemoteMediaDynamicProvider_Factory create(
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
    // Arguments are forwarded in declaration order without any reordering, so a change to the
    // field list must be made in the constructor, in this call and in get() together.
    return new GoogleRemoteMediaDynamicProvider_Factory(mediaModelTransformProvider, mediaSessionManagerProvider, mediaSessionConnectorHelperProvider, analyticsListenerProvider, playerManagerProvider, mediaNotificationHelperProvider, mediaBrowserHelperProvider, audioIntentHelperProvider, mediaControllerManagerProvider, audioHelperProvider, googleRemoteMediaSessionConnectorHelperProvider, musicSourceProvider, googleRemoteMediaModelTransformProvider, packageValidatorProvider, dataSourceProvider, automotiveMediaBrowserHelperProvider, castPlayerManagerProvider, castNotificationHelperProvider, youTubeCastManagerProvider);
  }

  // Creates an object with no dependencies set, and get() then adds all nineteen. A direct caller
  // that skips injection gets an object whose setters have never run.
  public static GoogleRemoteMediaDynamicProvider newInstance() {
    return new GoogleRemoteMediaDynamicProvider();
  }
}
