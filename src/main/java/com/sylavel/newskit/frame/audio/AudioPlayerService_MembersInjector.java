package com.sylavel.newskit.frame.audio;

import android.content.SharedPreferences;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.news.screens.events.EventBus;
import com.news.screens.ui.tools.ImageLoader;

import dagger.internal.DaggerGenerated;

/**
 * Written by hand in the style of Dagger's output: sets each injected field of the legacy
 * [AudioPlayerService] (most are package-private, so the graph reaches them through here).
 */
@DaggerGenerated
public final class AudioPlayerService_MembersInjector {
  private AudioPlayerService_MembersInjector() {
  }

  public static void injectSharedPreferences(AudioPlayerService instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectWakeLocker(AudioPlayerService instance, WakeLocker wakeLocker) {
    instance.wakeLocker = wakeLocker;
  }

  public static void injectEventBus(AudioPlayerService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectImageLoader(AudioPlayerService instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPlayer(AudioPlayerService instance, SimpleExoPlayer player) {
    instance.player = player;
  }

  public static void injectMediaSession(AudioPlayerService instance, MediaSessionCompat mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectMediaSessionConnector(AudioPlayerService instance, MediaSessionConnector mediaSessionConnector) {
    instance.mediaSessionConnector = mediaSessionConnector;
  }

  public static void injectTrackSelector(AudioPlayerService instance, MappingTrackSelector trackSelector) {
    instance.trackSelector = trackSelector;
  }
}
