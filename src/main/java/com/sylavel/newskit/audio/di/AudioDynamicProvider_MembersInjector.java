/*
 * Fills an AudioDynamicProvider with ten providers by calling one setter per dependency. The
 * constructor, or the static create factory, stores the providers once, and injectMembers then
 * forwards each one in a fixed order through its matching public static helper. Unlike the frame
 * injectors, this class never calls get(), so no dependency is built at injection time. The
 * receiving object decides when, and how often, to resolve each provider. The static helpers can
 * also be called on their own by Dagger component code without an injector instance.
 */
package com.sylavel.newskit.audio.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sylavel.newskit.audio.api.AudioHelper;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaControllerManager;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the NewsKit qualifier from the di package takes part in the
 * bindings this injector reads.
 */
@DaggerGenerated
@QualifierMetadata({"com.sylavel.newskit.audio.di.NewsKit"})
public final class AudioDynamicProvider_MembersInjector implements MembersInjector<AudioDynamicProvider> {
  // Each field holds a Provider rather than a resolved object, and none is dereferenced here.
  // Nothing is checked for null, so a null passed to the constructor reaches the matching setter
  // unchanged.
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

  // Only assigns the ten providers. Building an injector therefore creates none of the objects
  // behind them.
  public AudioDynamicProvider_MembersInjector(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider,
      Provider<MediaControllerManager> mediaControllerManagerProvider,
      Provider<AudioHelper> audioHelperProvider) {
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
  }

  // Static factory equal to the constructor. It returns the MembersInjector interface, so callers
  // depend only on injectMembers.
  public static MembersInjector<AudioDynamicProvider> create(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider,
      Provider<MediaControllerManager> mediaControllerManagerProvider,
      Provider<AudioHelper> audioHelperProvider) {
    return new AudioDynamicProvider_MembersInjector(mediaModelTransformProvider, mediaSessionManagerProvider, mediaSessionConnectorHelperProvider, analyticsListenerProvider, playerManagerProvider, mediaNotificationHelperProvider, mediaBrowserHelperProvider, audioIntentHelperProvider, mediaControllerManagerProvider, audioHelperProvider);
  }

  // Calls the ten setters one after another in declaration order. If a setter throws, the later
  // setters are skipped and the instance is left partly filled.
  @Override
  public void injectMembers(AudioDynamicProvider instance) {
    // Passes the provider object itself, not provider.get(), matching the Provider parameter type
    // of the setter.
    injectSetDefaultMediaModelTransformProvider(instance, mediaModelTransformProvider);
    injectSetDefaultMediaSessionManagerProvider(instance, mediaSessionManagerProvider);
    injectSetDefaultMediaSessionConnectorHelperProvider(instance, mediaSessionConnectorHelperProvider);
    injectSetDefaultAnalyticsListenerProvider(instance, analyticsListenerProvider);
    injectSetDefaultPlayerManageProvider(instance, playerManagerProvider);
    injectSetDefaultMedianNotificationHelperProvider(instance, mediaNotificationHelperProvider);
    injectSetDefaultMediaBrowserHelper(instance, mediaBrowserHelperProvider);
    injectSetDefaultAudioIntentHelperProvider(instance, audioIntentHelperProvider);
    injectSetDefaultMediaControllerManager(instance, mediaControllerManagerProvider);
    injectSetDefaultAudioHelperProvider(instance, audioHelperProvider);
  }

  // Each static helper is a one-line delegate to the instance setter of the same name. They are
  // public so that a component already holding a provider can inject that single member directly.
  public static void injectSetDefaultMediaModelTransformProvider(AudioDynamicProvider instance,
      Provider<MediaModelTransform> provider) {
    instance.setDefaultMediaModelTransformProvider(provider);
  }

  public static void injectSetDefaultMediaSessionManagerProvider(AudioDynamicProvider instance,
      Provider<MediaSessionManager> provider) {
    instance.setDefaultMediaSessionManagerProvider(provider);
  }

  public static void injectSetDefaultMediaSessionConnectorHelperProvider(
      AudioDynamicProvider instance, Provider<MediaSessionConnectorHelper> provider) {
    instance.setDefaultMediaSessionConnectorHelperProvider(provider);
  }

  public static void injectSetDefaultAnalyticsListenerProvider(AudioDynamicProvider instance,
      Provider<AnalyticsListener> provider) {
    instance.setDefaultAnalyticsListenerProvider(provider);
  }

  public static void injectSetDefaultPlayerManageProvider(AudioDynamicProvider instance,
      Provider<PlayerManager> provider) {
    // What the instance does with the provider, such as calling get() immediately or later, is
    // decided by the setter, not here.
    instance.setDefaultPlayerManageProvider(provider);
  }

  public static void injectSetDefaultMedianNotificationHelperProvider(
      AudioDynamicProvider instance, Provider<MediaNotificationHelper> provider) {
    instance.setDefaultMedianNotificationHelperProvider(provider);
  }

  public static void injectSetDefaultMediaBrowserHelper(AudioDynamicProvider instance,
      Provider<MediaBrowserHelper> provider) {
    instance.setDefaultMediaBrowserHelper(provider);
  }

  public static void injectSetDefaultAudioIntentHelperProvider(AudioDynamicProvider instance,
      Provider<AudioIntentHelper> provider) {
    instance.setDefaultAudioIntentHelperProvider(provider);
  }

  public static void injectSetDefaultMediaControllerManager(AudioDynamicProvider instance,
      Provider<MediaControllerManager> provider) {
    instance.setDefaultMediaControllerManager(provider);
  }

  public static void injectSetDefaultAudioHelperProvider(AudioDynamicProvider instance,
      Provider<AudioHelper> provider) {
    // Last in the sequence; by the time it runs, all nine earlier setters on the same instance
    // have returned.
    instance.setDefaultAudioHelperProvider(provider);
  }
}
