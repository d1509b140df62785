/*
 * Dagger factory that produces an AudioPlayerServiceManager by passing the Application and
 * SharedPreferences from its providers to NewsKitModule's static provider method.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsKitModule_ProvidesAudioPlayerServiceManagerFactory implements Factory<AudioPlayerServiceManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NewsKitModule_ProvidesAudioPlayerServiceManagerFactory(
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AudioPlayerServiceManager get() {
    // Each call reads both providers again and builds through the module method.
    return providesAudioPlayerServiceManager(applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static NewsKitModule_ProvidesAudioPlayerServiceManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NewsKitModule_ProvidesAudioPlayerServiceManagerFactory(applicationProvider, sharedPreferencesProvider);
  }

  public static AudioPlayerServiceManager providesAudioPlayerServiceManager(Application application,
      SharedPreferences sharedPreferences) {
    // A null result from the module method throws a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(NewsKitModule.providesAudioPlayerServiceManager(application, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
