/*
 * Supplies a MediaSessionManager under the NewsKit qualifier, built by the module from the
 * Application and a PlayerManager. The produced type is the one the AudioService injector writes
 * into its mediaSessionManager field, and that injector also receives a PlayerManager separately,
 * so both may reference one player depending on how PlayerManager is bound.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;

import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.sylavel.newskit.audio.di.NewsKit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory implements Factory<MediaSessionManager> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  // The Application is resolved before the PlayerManager, and both lookups plus the module call
  // repeat on every get().
  @Override
  public MediaSessionManager get() {
    return provideMediaSessionManager(module, applicationProvider.get(), playerManagerProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory create(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory(module, applicationProvider, playerManagerProvider);
  }

  // Throws NullPointerException when the module returns null, so this binding does not yield null.
  public static MediaSessionManager provideMediaSessionManager(
      AudioDynamicProviderDefaultsModule instance, Application application,
      PlayerManager playerManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionManager(application, playerManager));
  }
}
