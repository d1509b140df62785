/*
 * Supplies the NewsKit-qualified PlayerManager binding by calling the module's
 * providePlayerManager with an Application, a MediaSessionConnectorHelper, an AnalyticsListener
 * and an AudioHelper. The four dependencies arrive as Providers at construction and stay
 * unresolved until get runs. At that point they are passed straight to the module, and the
 * module's result is checked for null before it is returned.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sylavel.newskit.audio.api.AudioHelper;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.sylavel.newskit.audio.di.NewsKit")
@ScopeMetadata
public final class AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory implements Factory<PlayerManager> {
  /**
   * Module instance whose providePlayerManager builds the PlayerManager; the factory adds no logic
   * of its own around that call.
   */
  private final AudioDynamicProviderDefaultsModule module;

  /**
   * Each dependency Provider is held unresolved, so no Application, helper or listener is obtained
   * until get is called.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MediaSessionConnectorHelper> connectorHelperProvider;

  private final Provider<AnalyticsListener> analyticsListenerProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  public AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider,
      Provider<MediaSessionConnectorHelper> connectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<AudioHelper> audioHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectorHelperProvider = connectorHelperProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
    this.audioHelperProvider = audioHelperProvider;
  }

  /**
   * Calls get on all four Providers on every invocation, so the module method runs again each
   * time; the empty ScopeMetadata marks this binding as unscoped.
   */
  @Override
  public PlayerManager get() {
    return providePlayerManager(module, applicationProvider.get(), connectorHelperProvider.get(), analyticsListenerProvider.get(), audioHelperProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory create(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider,
      Provider<MediaSessionConnectorHelper> connectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<AudioHelper> audioHelperProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory(module, applicationProvider, connectorHelperProvider, analyticsListenerProvider, audioHelperProvider);
  }

  /**
   * Static form that works without a factory instance; if the module method returns null,
   * checkNotNullFromProvides throws instead of passing null on.
   */
  public static PlayerManager providePlayerManager(
      AudioDynamicProviderDefaultsModule instance, Application application,
      MediaSessionConnectorHelper mediaHelper, AnalyticsListener analyticsListener, AudioHelper audioHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerManager(application, mediaHelper, analyticsListener, audioHelper));
  }
}
