/*
 * Dagger factory producing the GoogleRemoteMedia-qualified PlayerManager through the defaults
 * module's provideCastPlayerManager. Six dependencies are held as providers and resolved only when
 * get runs: the Application, config, MediaSessionConnectorHelper, ExoPlayer AnalyticsListener,
 * model transform and AudioHelper. get passes them, with the stored module, to the static
 * provideCastPlayerManager. That method calls the module method and rejects a null result.
 */
package com.sylavel.newskit.remotemedia.di;

import android.app.Application;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sylavel.newskit.audio.api.AudioHelper;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;
import com.sylavel.newskit.remotemedia.GoogleRemoteMediaConfig;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata names GoogleRemoteMedia, so this PlayerManager binding is kept apart from
 * any unqualified PlayerManager.
 */
@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@ScopeMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideCastPlayerManagerFactory implements Factory<PlayerManager> {
  /**
   * Held as an instance because the provides method is non-static on the module. The same module
   * object serves every get.
   */
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GoogleRemoteMediaConfig> configProvider;

  private final Provider<MediaSessionConnectorHelper> connectorHelperProvider;

  private final Provider<AnalyticsListener> listenerProvider;

  private final Provider<GoogleRemoteMediaModelTransform> transformProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideCastPlayerManagerFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<GoogleRemoteMediaConfig> configProvider,
      Provider<MediaSessionConnectorHelper> connectorHelperProvider,
      Provider<AnalyticsListener> listenerProvider,
      Provider<GoogleRemoteMediaModelTransform> transformProvider,
      Provider<AudioHelper> audioHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.connectorHelperProvider = connectorHelperProvider;
    this.listenerProvider = listenerProvider;
    this.transformProvider = transformProvider;
    this.audioHelperProvider = audioHelperProvider;
  }

  @Override
  public PlayerManager get() {
    // All six providers are resolved afresh on each get, in declaration order. Unscoped
    // dependencies therefore yield new objects each time, and a failure in an early provider skips
    // the later ones.
    return provideCastPlayerManager(module, applicationProvider.get(), configProvider.get(), connectorHelperProvider.get(), listenerProvider.get(), transformProvider.get(), audioHelperProvider.get());
  }

  /**
   * create stores the module and providers without resolving any of them, leaving all the work to
   * get.
   */
  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideCastPlayerManagerFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<GoogleRemoteMediaConfig> configProvider,
      Provider<MediaSessionConnectorHelper> connectorHelperProvider,
      Provider<AnalyticsListener> listenerProvider,
      Provider<GoogleRemoteMediaModelTransform> transformProvider,
      Provider<AudioHelper> audioHelperProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideCastPlayerManagerFactory(module, applicationProvider, configProvider, connectorHelperProvider, listenerProvider, transformProvider, audioHelperProvider);
  }

  public static PlayerManager provideCastPlayerManager(
      GoogleRemoteMediaDynamicProviderDefaultsModule instance, Application application,
      GoogleRemoteMediaConfig config, MediaSessionConnectorHelper connectorHelper,
      AnalyticsListener listener, GoogleRemoteMediaModelTransform transform,
      AudioHelper audioHelper) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCastPlayerManager(application, config, connectorHelper, listener, transform, audioHelper));
  }
}
