/*
 * Extends the newskit audio player service with a playback notification, audio focus handling and
 * crash and analytics tracking. onCreate runs the base setup, then registers listeners and
 * requests audio focus, and onDestroy and onTaskRemoved release them again. Focus changes arrive
 * in onAudioFocusChange, which pauses or stops playback and records this in
 * mediaPausedByIncomingCall. When focus returns, non-live media resumes through play, while live
 * media is rebuilt from the last played media through an Rx chain. actualContentType is set when
 * the notification manager is built, and it decides both which path applies and which notification
 * buttons appear.
 */
package com.zensario.tsliveen.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.gson.Gson;
import com.sylavel.newskit.data.api.model.Media;
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager;
import com.sylavel.newskit.frame.audio.PlayerAdapter;
import com.sylavel.newskit.ui.video.ExoPlayerEventListener;
import com.zensario.tsliveen.R;
import com.zensario.tsliveen.application.WDApp;
import com.zensario.tsliveen.ui.splashscreen.SplashActivity;
import com.wd.mobile.core.data.comscore.ComscoreControlProvider;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.core.domain.player.usecase.GetDecoratedMediaUseCase;
import com.wd.mobile.core.domain.player.usecase.PlayerPlayingUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.GetLastPlayedMediaUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.SetAudioServiceRunningUseCase;
import com.wd.mobile.frames.common.views.player.mapper.MediaToDomainMapper;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import javax.inject.Inject;

public class AudioPlayerService extends com.sylavel.newskit.frame.audio.AudioPlayerService implements PlayerAdapter.PlayerNotificationListener, AudioManager.OnAudioFocusChangeListener {

    @Inject
    @NonNull
    SetAudioServiceRunningUseCase setAudioServiceRunningUseCase;
    @Inject
    @NonNull
    GetLastPlayedMediaUseCase getLastPlayedMediaUseCase;
    @Inject
    @NonNull
    JsonStringToMediaMapper jsonStringToMediaMapper;
    @Inject
    AudioPlayerServiceManager audioPlayerServiceManager;
    @Inject
    OblenoMetadataOutputListener oblenoMetadataOutputListener;
    @Inject
    GetDecoratedMediaUseCase getDecoratedMediaUseCase;
    @Inject
    PlayerPlayingUseCase playerPlayingUseCase;
    @Inject
    Gson gson;
    @Inject
    MediaToDomainMapper mediaToDomainMapper;
    @Inject
    CrashlyticsProvider crashlyticsProvider;
    @Inject
    ComscoreControlProvider comscoreControlProvider;

    /**
     * Holds the live resume subscription from onIncomingCallEnd. It is disposed in onDestroy,
     * which cancels a resume that is still pending.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Intent extra key read in getPlayerNotificationManager. The value "live" switches both the
     * notification buttons and the focus-loss handling to live mode.
     */
    public static final String CONTENT_TYPE = "content_type";
    /**
     * True only between a focus loss that paused or stopped playback and the next focus gain. Both
     * pause and stop clear it, so a user action cancels the automatic resume.
     */
    private boolean mediaPausedByIncomingCall = false;
    private AudioManager audioManager;
    /**
     * Null until getPlayerNotificationManager runs, and while it is null the content is handled as
     * non-live.
     */
    private String actualContentType;
    @Nullable
    private ExoPlayerEventListener pausedListener;


    @Override
    public long getCurrentPosition() {
        return super.getCurrentPosition();
    }

    @Override
    public void onNotificationStarted() {
    }

    @Override
    public void onNotificationCancelled() {
    }

    @Nullable
    @Override
    public PendingIntent getPendingIntent() {
        Timber.d("Pending intent of service >>>");
        Intent intent = new Intent(this, SplashActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and replaces its
        // extras on each call.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @NonNull
    @Override
    protected PlayerNotificationManager getPlayerNotificationManager(Intent intent) {
        // Uses notification id 1 on channel "playback_channel", with the media description adapter
        // built from the intent that started the service.
        final PlayerNotificationManager notificationManager = new PlayerNotificationManager.Builder(this, 1, "playback_channel", getMediaDescriptionAdapter(intent)).setChannelNameResourceId(R.string.audio_channel_name).build();
        notificationManager.setSmallIcon(R.drawable.ic_notification);
        notificationManager.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        notificationManager.setUseStopAction(false);
        notificationManager.setUseNextAction(true);
        notificationManager.setUsePreviousAction(true);
        // Seek buttons appear only when the forward_rewind_increment resource is above zero. For
        // example, an increment of 0 hides both the fast-forward and rewind buttons.
        notificationManager.setUseFastForwardAction(getResources().getInteger(R.integer.forward_rewind_increment) > 0);
        notificationManager.setUseRewindAction(getResources().getInteger(R.integer.forward_rewind_increment) > 0);
        actualContentType = intent.getStringExtra(CONTENT_TYPE);
        // Live content gets no navigation, fast-forward or rewind buttons.
        if ("live".equals(actualContentType)) {
            notificationManager.setUseNextAction(false);
            notificationManager.setUsePreviousAction(false);
            notificationManager.setUseFastForwardAction(false);
            notificationManager.setUseRewindAction(false);
        }
        // player is null after onDestroy, and in that case no pause listener is attached.
        if (player != null) {
            if (pausedListener != null) {
                player.removeListener(pausedListener);
            }
            pausedListener = new ExoPlayerEventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    super.onPlayerStateChanged(playWhenReady, playbackState);
                    // When player is paused the notification becomes dismissible (the notification
                    // manager sets it ongoing only while playing). Passing false keeps the
                    // notification shown while the service leaves the foreground.
                    if (!playWhenReady) {
                        stopForeground(false);
                    }
                }
            };
            player.addListener(pausedListener);
        }
        return notificationManager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // AudioManager reports losses as negative values and gains as positive ones. For example,
        // AUDIOFOCUS_LOSS_TRANSIENT (-2) during playback pauses or stops, and a later
        // AUDIOFOCUS_GAIN (1) with the flag set resumes. A value of 0 takes the first branch when
        // playing and the second otherwise.
        if (focusChange <= 0 && isPlaying()) {
            onIncomingCallReceived();
        } else if (focusChange >= 0 && mediaPausedByIncomingCall) {
            onIncomingCallEnd();
        }
    }

    private void onIncomingCallReceived() {
        // Live content is stopped rather than paused, and onIncomingCallEnd then rebuilds it
        // instead of calling play.
        if ("live".equals(actualContentType)) stop(true);
        else pause();
        // Set after the pause or stop call, because both of those clear the flag. In the opposite
        // order the resume on focus gain would never run.
        mediaPausedByIncomingCall = true;
    }

    private Media parseMediaJson(String json) throws Exception {
        return gson.fromJson(json, Media.class);
    }

    private Media mapJsonToMedia(String json) throws Exception {
        return this.jsonStringToMediaMapper.mapToPresentation(json);
    }


    private SingleSource<Boolean> buildPlayingUseCase(Media media) throws Exception {
        // Turns the media and its own JSON into a domain object and returns the playing use case's
        // Boolean single.
        return playerPlayingUseCase.buildUseCase(mediaToDomainMapper.mapToDomain(media, gson.toJson(media), ""));
    }

    private SingleSource<Boolean> buildDecoratedMediaUseCase(Media media) throws Exception {
        // Serialises the media to JSON, has the decorated media use case return decorated JSON,
        // parses that back into Media with Gson and then chains into the playing use case.
        return getDecoratedMediaUseCase.buildUseCase(gson.toJson(media)).map(this::parseMediaJson).flatMap(this::buildPlayingUseCase);
    }

    private void onIncomingCallEnd() {
        if (mediaPausedByIncomingCall) {
            if ("live".equals(actualContentType)) {
                // Live chain: last played JSON, then Media, then decoration, then playback. The
                // work runs on the io scheduler with results on the main thread, and an error is
                // only logged, so nothing resumes.
                disposable.add(getLastPlayedMediaUseCase.buildUseCase().map(this::mapJsonToMedia).flatMap(this::buildDecoratedMediaUseCase).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(__ -> Timber.i("Resume media because paused by incoming call"), Timber::e));
            } else play();
        }
        // reset
        mediaPausedByIncomingCall = false;
    }

    /**
     * The base service's onCreate calls this first; the app's graph fills the base service's
     * fields and this service's own.
     */
    @Override
    protected void inject() {
        ((WDApp) getApplicationContext()).appComponent.audioPlayerSubcomponentBuilder().build().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the listener that re-attaches this service as notification listener on each
        // player state change.
        addEventListener(exoPlayerEventListener);
        // Adds the injected metadata listener directly to the player, which the base onCreate must
        // already have set.
        player.addListener(oblenoMetadataOutputListener);
        crashlyticsProvider.track("PLAYER_SERVICE", "onCreate");
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested once, at creation, for the music stream, and later changes are
        // delivered to onAudioFocusChange.
        if (audioManager != null)
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy >>>>");
        removeEventListener(exoPlayerEventListener);
        release();
        crashlyticsProvider.track("PLAYER_SERVICE", "onDestroy");
        // Cleared after release so that getPlayerNotificationManager skips attaching a pause
        // listener.
        player = null;
        disposable.dispose();
        if (audioManager != null)
            audioManager.abandonAudioFocus(this);
    }

    @Override
    protected void onPlaybackStopped() {
        super.onPlaybackStopped();
        crashlyticsProvider.track("PLAY_STATE", "playBackStopped");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Timber.d("Task removed >>>>");
        // Records the service as not running. The stopForeground(true) call that follows also
        // removes the notification.
        setAudioServiceRunningUseCase.buildUseCase(false);
        stopForeground(true);
        stopSelf();
        removeEventListener(exoPlayerEventListener);
        release();
        crashlyticsProvider.track("PLAYER_SERVICE", "onTaskRemoved");
    }


    @Override
    public void pause() {
        super.pause();
        // Every pause, whether from the user or from a focus loss, clears the flag.
        // onIncomingCallReceived then sets it again afterwards.
        mediaPausedByIncomingCall = false;
    }

    @Override
    public void play() {
        super.play();
        crashlyticsProvider.track("PLAY_STATE", "play");
        // Each play starts Comscore audio analytics. stop ends it, but pause leaves it running.
        comscoreControlProvider.startComscorePlaybackAudioAnalytics();
    }

    @Override
    public void stop(boolean fromForeground) {
        super.stop(fromForeground);
        crashlyticsProvider.track("PLAY_STATE", "stop");
        mediaPausedByIncomingCall = false;
        comscoreControlProvider.stopComscorePlaybackAudioAnalytics();
    }


    /**
     * Re-registers this service as the player notification listener on every player state change.
     */
    private ExoPlayerEventListener exoPlayerEventListener = new ExoPlayerEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Removing the listener before setting it keeps the service from being registered
            // twice.
            removePlayerNotificationListener(AudioPlayerService.this);
            setPlayerNotificationListener(AudioPlayerService.this);
        }
    };
}
