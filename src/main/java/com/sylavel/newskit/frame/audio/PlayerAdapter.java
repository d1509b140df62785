package com.sylavel.newskit.frame.audio;

import android.app.PendingIntent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sylavel.newskit.data.api.model.Media;
import com.sylavel.newskit.ui.video.ExoPlayerEventListener;

/**
 * The legacy audio service's player, as its bound clients control it.
 */
public interface PlayerAdapter {
    void addAnalyticsListener(AnalyticsListener listener);

    void addAudioListener(Player.Listener audioListener);

    void addEventListener(ExoPlayerEventListener listener);

    long getCurrentPosition();

    long getDuration();

    @Nullable
    Media getNowPlayingMedia();

    int getPlaybackState();

    @Nullable
    SimpleExoPlayer getPlayer();

    boolean isPlaying();

    void pause();

    void play();

    void release();

    void removeAnalyticsListener(AnalyticsListener listener);

    void removeEventListener(ExoPlayerEventListener listener);

    void removePlayerNotificationListener(PlayerNotificationListener notificationListener);

    void seekTo(int ms);

    void setPlayerNotificationListener(@NonNull PlayerNotificationListener notificationListener);

    void setVolume(float volume);

    void stop(boolean reset);

    /**
     * Told when the playback notification shows and goes, and asked for the intent it opens.
     */
    interface PlayerNotificationListener {
        void onNotificationStarted();

        void onNotificationCancelled();

        @Nullable
        PendingIntent getPendingIntent();
    }
}
