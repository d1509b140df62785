/*
 * Runs audio playback as a started and bound Android service around an injected ExoPlayer, with a
 * media-style notification and a media session. A start intent from IntentBuilder carries the
 * Media plus the notification title, description and icon URL. onStartCommand prepares the player
 * from the media's content URL and builds a new notification manager from that intent's extras.
 * Bound clients reach the service through AudioBinder and drive it with the PlayerAdapter methods,
 * most of which do nothing once the player is released. onCreate and onDestroy pair up the wake
 * lock, the running flag in shared preferences, the local stop receiver and the event-bus
 * subscription, and playback reaching idle or ended ends the service.
 */
package com.sylavel.newskit.frame.audio;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.annimon.stream.Optional;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.news.screens.events.Event;
import com.news.screens.events.EventBus;
import com.news.screens.ui.tools.ImageLoader;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.Media;
import com.sylavel.newskit.di.HasNewsKitComponent;
import com.sylavel.newskit.ui.video.ExoPlayerEventListener;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AudioPlayerService extends Service implements PlayerAdapter {
    /**
     * Action of the local broadcast that AudioPlayerServiceManager.stop sends; the receiver
     * registered in onCreate listens for this action only.
     */
    public static final String ACTION_STOP_SERVICE = "action_stop_service";
    public static final String MEDIA_SESSION_TAG = "audio_player_session";
    public static final String PLAYBACK_CHANNEL_ID = "playback_channel";
    public static final int PLAYBACK_NOTIFICATION_ID = 1;
    /**
     * Intent extra keys: IntentBuilder writes all four, onStartCommand reads MEDIA, and the
     * description adapter reads the other three.
     */
    public static final String MEDIA = "media";
    public static final String CONTENT_TITLE = "content_title";
    public static final String CONTENT_DESCRIPTION = "content_description";
    public static final String LARGE_ICON_URL = "large_icon_url";
    /**
     * Shared-preferences key set true in onCreate and false in onDestroy;
     * AudioPlayerServiceManager reads it to decide whether there is a running service to reattach
     * to or stop.
     */
    public static final String IS_AUDIO_SERVICE_RUNNING = "is_audio_service_running";

    /**
     * Media from the latest non-null start intent, returned by getNowPlayingMedia; it is
     * overwritten even when the new media has no content URL and playback is left unchanged.
     */
    @Nullable
    private Media media;
    @Nullable
    private PlayerNotificationManager playerNotificationManager;
    @Nullable
    private PlayerNotificationListener notificationListener;
    /**
     * True only while onStartCommand detaches the old notification manager, so the cancel callback
     * that detach fires does not stop the service.
     */
    private boolean replacingNotificationManager;
    /**
     * Kept so each new start can remove the previous state listener before adding its own.
     */
    @Nullable
    private ExoPlayerEventListener playbackStateListener;
    /**
     * Single-entry icon cache pairing the last loaded URL with its bitmap, so repeated
     * notification updates for that URL skip the loader.
     */
    @Nullable
    Pair<String, Bitmap> bitmapMapCache;
    /**
     * Returned from onBind; cleared in onDestroy, so a bind after that receives null.
     */
    @Nullable
    private AudioBinder binder = new AudioBinder(this);
    @Inject
    @NonNull
    SharedPreferences sharedPreferences;
    @Inject
    @NonNull
    WakeLocker wakeLocker;
    @Inject
    @NonNull
    EventBus eventBus;
    @Inject
    @NonNull
    ImageLoader imageLoader;
    /**
     * Set to null by release and onDestroy, after which every player-backed method here falls back
     * to a default value or does nothing.
     */
    @Inject
    @Nullable
    public
    SimpleExoPlayer player;
    @Nullable
    protected Disposable eventsDisposable = null;
    @Inject
    @Nullable
    public MediaSessionCompat mediaSession;
    @Inject
    @Nullable
    public MediaSessionConnector mediaSessionConnector;
    /**
     * Used here only to build the EventLogger in onCreate.
     */
    @Inject
    public MappingTrackSelector trackSelector;

    // Stops playback when a stop broadcast arrives
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stopping with reset moves the player to idle, which the listener added in
            // onStartCommand turns into onPlaybackStopped.
            boolean stopService = intent != null;
            if (stopService) {
                stop(true);
            }
        }
    };

    /**
     * Lets media-session transport commands, such as headset or lock-screen controls, reach the
     * player.
     */
    private void connectPlayer(MediaSessionConnector mediaSessionConnector) {
        mediaSessionConnector.setPlayer(player);
    }

    /**
     * Does nothing until onStartCommand has created a notification manager; it is called right
     * after that, tying the notification's media style to the session.
     */
    private void attachSessionToken(MediaSessionCompat mediaSession) {
        Optional.ofNullable(playerNotificationManager)
                .ifPresent(manager -> manager.setMediaSessionToken(mediaSession.getSessionToken()));
    }

    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_STOP_SERVICE);
        return intentFilter;
    }

    @Override
    public void addAnalyticsListener(AnalyticsListener listener) {
        if (player != null) {
            player.addAnalyticsListener(listener);
        }
    }

    @Override
    public void addAudioListener(Player.Listener audioListener) {
        if (player != null) {
            player.addListener(audioListener);
        }
    }

    @Override
    public void addEventListener(ExoPlayerEventListener listener) {
        if (player != null) {
            player.addListener(listener);
        }
    }

    /**
     * Picks the source from the URI's inferred type: a path ending in .m3u8 gives TYPE_HLS and an
     * HLS source, .mpd gives DASH, and a plain .mp3 URL falls to TYPE_OTHER and a progressive
     * source. Each call builds a new data source factory with an app-name user agent.
     */
    protected MediaSource buildMediaSource(Uri uri) {
        @C.ContentType int type = Util.inferContentType(uri);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, getString(R.string.app_name)));

        switch (type) {
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            default:
                // Any other type throws, and the exception propagates out of onStartCommand.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @NonNull
    protected PlayerNotificationManager.MediaDescriptionAdapter getMediaDescriptionAdapter(final Intent intent) {
        return new PlayerNotificationManager.MediaDescriptionAdapter() {

            @Nullable
            @Override
            public PendingIntent createCurrentContentIntent(Player player) {
                // The tap target is whatever PendingIntent the registered listener supplies; with
                // no listener the notification has no content intent.
                if (notificationListener != null) {
                    return notificationListener.getPendingIntent();
                }
                return null;
            }

            @Nullable
            @Override
            public String getCurrentContentText(Player player) {
                return intent.getStringExtra(CONTENT_DESCRIPTION);
            }

            @Override
            public String getCurrentContentTitle(Player player) {
                return intent.getStringExtra(CONTENT_TITLE);
            }

            @Nullable
            @Override
            public Bitmap getCurrentLargeIcon(Player player,
                                              final PlayerNotificationManager.BitmapCallback callback) {
                final String imageUrl = intent.getStringExtra(LARGE_ICON_URL);
                // An empty URL never matches the cache, so it always goes to the loader; with no
                // URL the notification keeps no icon.
                if (bitmapMapCache != null &&
                        !TextUtils.isEmpty(imageUrl) && imageUrl.equals(bitmapMapCache.first)) {
                    return bitmapMapCache.second;
                }
                if (imageUrl == null) {
                    return null;
                }
                // On a cache miss with a URL, the load runs asynchronously and null is returned
                // now; the manager shows the bitmap once the callback delivers it.
                imageLoader.loadBitmapAsync(AudioPlayerService.this,
                                            imageUrl,
                                            new ImageLoader.BitmapCallback() {
                                                @Override
                                                public void onSuccess(@Nullable Bitmap bitmap) {
                                                    callback.onBitmap(bitmap);
                                                    // Caching after delivery means the next update for
                                                    // the same URL returns synchronously. For example,
                                                    // load A, then start with B: the entry is replaced
                                                    // by B, so a later start with A loads again.
                                                    bitmapMapCache = new Pair<>(imageUrl, bitmap);
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                return null;
            }
        };
    }

    @Nullable
    @Override
    public Media getNowPlayingMedia() {
        return media;
    }

    @Override
    public int getPlaybackState() {
        if (player != null) {
            return player.getPlaybackState();
        }
        return Player.STATE_ENDED;
    }

    @Nullable
    @Override
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @NonNull
    protected PlayerNotificationManager.NotificationListener getNotificationListener() {
        return new PlayerNotificationManager.NotificationListener() {
            @Override
            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                // Detaching the old manager in onStartCommand also fires this callback; the flag
                // keeps that replacement from stopping the service, while any other cancellation
                // calls stopSelf.
                if (notificationListener != null) {
                    notificationListener.onNotificationCancelled();
                }
                if (!replacingNotificationManager) {
                    stopSelf();
                }
            }

            @Override
            public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                // The manager starts the service with startForegroundService. On Android 8+ that
                // requires startForeground soon after, and the posted notification provides it.
                startForeground(notificationId, notification);
                if (notificationListener != null) {
                    notificationListener.onNotificationStarted();
                }
            }
        };
    }

    @NonNull
    protected PlayerNotificationManager getPlayerNotificationManager(Intent intent) {
        // The notification id and channel are fixed, so each new manager posts into the same
        // notification slot.
        return new PlayerNotificationManager.Builder(this, PLAYBACK_NOTIFICATION_ID, PLAYBACK_CHANNEL_ID,
                getMediaDescriptionAdapter(intent))
                .setChannelNameResourceId(R.string.audio_channel_name)
                .setNotificationListener(getNotificationListener())
                .build();
    }


    /**
     * The cast requires the application to implement HasNewsKitComponent; otherwise it throws
     * ClassCastException.
     */
    protected void inject() {
        ((HasNewsKitComponent) getApplicationContext()).getNewsKitComponent().audioPlayerSubcomponentBuilder().build()
                .inject(this);
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            // Reports play-when-ready, so this is also true while the player is buffering.
            return player.getPlayWhenReady();
        }
        return false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Injection must come first, because every following step uses injected fields.
        inject();
        super.onCreate();
        // The wake lock is held for the whole service lifetime and released first in onDestroy.
        wakeLocker.acquireLock();
        if (player != null) {
            player.addAnalyticsListener(new EventLogger(trackSelector, AudioPlayerService.class.getSimpleName()));
        }
        // The session is activated and connected once per service instance, not once per start.
        Optional.ofNullable(mediaSession)
                .ifPresent(mediaSession -> mediaSession.setActive(true));
        Optional.ofNullable(mediaSessionConnector)
                .ifPresent(this::connectPlayer);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit()
                .putBoolean(IS_AUDIO_SERVICE_RUNNING, true)
                .apply();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiver, getIntentFilter());
        // Errors from the bus are ignored; supplying a handler keeps RxJava from routing them to
        // its global error handler.
        eventsDisposable = eventBus.observable()
                .subscribe(this::onEvent, e -> {
                });
    }

    @Override
    public void onDestroy() {
        wakeLocker.releaseLock();
        if (player != null) {
            player.release();
            player = null;
        }
        Optional.ofNullable(mediaSession).ifPresent(MediaSessionCompat::release);
        Optional.ofNullable(mediaSessionConnector).ifPresent(connector -> connector.setPlayer(null));
        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
        }
        // Dropping the listener and cached bitmap releases the references the service held to
        // client objects and images.
        notificationListener = null;
        bitmapMapCache = null;
        if (binder != null) {
            binder = null;
        }
        // Cleared so the manager's reAttach and stop no longer treat the service as running.
        sharedPreferences.edit()
                .putBoolean(IS_AUDIO_SERVICE_RUNNING, false)
                .apply();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(broadcastReceiver);
        if (eventsDisposable != null) {
            eventsDisposable.dispose();
            eventsDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Only pauses, so the notification and the service stay up.
     */
    protected void onEvent(@NonNull Event event) {
        if (event instanceof AudioPauseEvent) {
            pause();
        }
    }

    /**
     * Runs when the player reaches idle or ended; stopForeground(true) removes the notification,
     * and stopSelf ends the service once no clients are bound.
     */
    protected void onPlaybackStopped() {
        stopForeground(true);
        stopSelf();
    }

    /**
     * Each start with a non-empty content URL replaces the source, notification manager and state
     * listener. A start whose media is missing or has an empty URL only overwrites media.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            media = (Media) intent.getSerializableExtra(MEDIA);
            String uri = Optional.ofNullable(media)
                    .map(Media::getContentUrl)
                    .orElse(null);
            if (!TextUtils.isEmpty(uri) && player != null) {
                // prepare replaces whatever was loaded, so a second start switches the stream in
                // the same player.
                player.prepare(buildMediaSource(Uri.parse(uri)));
                if (playerNotificationManager != null) {
                    // The flag wraps only the detach, because the old manager's cancel callback
                    // runs during setPlayer(null).
                    replacingNotificationManager = true;
                    playerNotificationManager.setPlayer(null);
                    replacingNotificationManager = false;
                }
                playerNotificationManager = getPlayerNotificationManager(intent);
                playerNotificationManager.setPlayer(player);
                Optional.ofNullable(mediaSession).ifPresent(this::attachSessionToken);
                // Without this removal, repeated starts would stack listeners that each call
                // onPlaybackStopped.
                if (playbackStateListener != null) {
                    player.removeListener(playbackStateListener);
                }
                playbackStateListener = new ExoPlayerEventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        super.onPlayerStateChanged(playWhenReady, playbackState);
                        // Idle follows stop() or a playback error, and ended follows the last item
                        // finishing; both end the service.
                        if (player != null &&
                                (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED)) {
                            onPlaybackStopped();
                        }
                    }
                };
                player.addListener(playbackStateListener);

            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent that the check above skips.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void release() {
        // After release, every adapter call here does nothing or returns a default value until a
        // new service instance injects a player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void removeAnalyticsListener(AnalyticsListener listener) {
        if (player != null) {
            player.removeAnalyticsListener(listener);
        }
    }

    @Override
    public void removeEventListener(ExoPlayerEventListener listener) {
        if (player != null) {
            player.removeListener(listener);
        }
    }

    @Override
    public void removePlayerNotificationListener(PlayerNotificationListener notificationListener) {
        // Clears only when the passed listener is the current one, so an older client cannot
        // remove a newer client's listener. Passing null throws NullPointerException.
        if (notificationListener.equals(this.notificationListener)) {
            this.notificationListener = null;
        }
    }

    @Override
    public void seekTo(int ms) {
        if (player != null) {
            player.seekTo(ms);
        }
    }

    @Override
    public void setPlayerNotificationListener(@NonNull PlayerNotificationListener notificationListener) {
        // Only one listener is held, so setting a new one replaces the previous one.
        this.notificationListener = notificationListener;
    }

    @Override
    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    @Override
    public void stop(boolean reset) {
        if (player != null) {
            player.stop();
            if (reset) {
                player.clearMediaItems();
            }
        }
    }

    /**
     * Builds the intent used both to start and to bind this service; any field left unset is
     * written as a null extra and read back as null.
     */
    public static class IntentBuilder {
        @Nullable
        private Media media;
        @Nullable
        private String title;
        @Nullable
        private String description;
        @Nullable
        private String largeIconUrl;
        @NonNull
        private final Context context;

        public IntentBuilder(@NonNull Context context) {
            this.context = context;
        }

        public Intent build() {
            Intent intent = new Intent(context, AudioPlayerService.class);
            intent.putExtra(MEDIA, media);
            intent.putExtra(CONTENT_TITLE, title);
            intent.putExtra(CONTENT_DESCRIPTION, description);
            intent.putExtra(LARGE_ICON_URL, largeIconUrl);
            return intent;
        }

        public IntentBuilder description(@NonNull String description) {
            this.description = description;
            return this;
        }

        public IntentBuilder largeIconUrl(@NonNull String largeIconUrl) {
            this.largeIconUrl = largeIconUrl;
            return this;
        }

        public IntentBuilder media(@NonNull Media media) {
            this.media = media;
            return this;
        }

        public IntentBuilder title(@NonNull String title) {
            this.title = title;
            return this;
        }
    }
}
