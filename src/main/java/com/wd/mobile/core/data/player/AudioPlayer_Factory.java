/*
 * Constructs AudioPlayer objects for Dagger from three providers: an Android Context, an
 * AudioPlayerServiceManager and a MediaIntentCreator. create only stores the providers. get
 * resolves each one at call time, context first, and hands the values to newInstance, which calls
 * the AudioPlayer constructor directly.
 */
package com.wd.mobile.core.data.player;

import android.content.Context;

import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlayer_Factory implements Factory<AudioPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider;

  private final Provider<MediaIntentCreator> mediaIntentCreatorProvider;

  public AudioPlayer_Factory(Provider<Context> contextProvider,
      Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider,
      Provider<MediaIntentCreator> mediaIntentCreatorProvider) {
    this.contextProvider = contextProvider;
    this.audioPlayerServiceManagerProvider = audioPlayerServiceManagerProvider;
    this.mediaIntentCreatorProvider = mediaIntentCreatorProvider;
  }

  public static AudioPlayer_Factory create(Provider<Context> contextProvider,
      Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider,
      Provider<MediaIntentCreator> mediaIntentCreatorProvider) {
    return new AudioPlayer_Factory(contextProvider, audioPlayerServiceManagerProvider, mediaIntentCreatorProvider);
  }

  public static AudioPlayer newInstance(Context context,
      AudioPlayerServiceManager audioPlayerServiceManager,
      MediaIntentCreator mediaIntentCreator) {
    return new AudioPlayer(context, audioPlayerServiceManager, mediaIntentCreator);
  }

  @Override
  public AudioPlayer get() {
    // Each call constructs a new AudioPlayer, because this factory keeps no instance; any reuse
    // has to come from whatever wraps it.
    return newInstance(contextProvider.get(), audioPlayerServiceManagerProvider.get(), mediaIntentCreatorProvider.get());
  }
}
