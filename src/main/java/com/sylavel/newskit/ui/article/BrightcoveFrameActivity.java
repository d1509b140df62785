/*
 * Plays Brightcove video in a full-screen activity. It reads its launch intent for a publisher id
 * and one source: a video id, a playlist id, or older serialized Video/Playlist objects.
 * IntentBuilder writes the extras that onCreate reads back. onCreate resolves the ids
 * asynchronously through BrightcoveVideoLoader, and each load path ends in setupBrightcoveView.
 * That method builds a BrightcoveSetupHelper with the video list and any ad URLs, then wires
 * COMPLETED to close the activity and READY_TO_PLAY to start playback. Load errors are logged and
 * also close the activity, and onDestroy disposes the helper once it exists.
 */
package com.sylavel.newskit.ui.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Objects;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brightcove.player.view.BrightcovePlayer;
import com.news.screens.AppConfig;
import com.news.screens.SKAppConfig;
import com.news.screens.util.Util;
import com.sylavel.newskit.R;
import com.sylavel.newskit.di.HasNewsKitComponent;
import com.sylavel.newskit.ui.video.BrightcoveSetupHelper;
import com.sylavel.newskit.ui.video.BrightcoveVideoLoader;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BrightcoveFrameActivity extends BrightcovePlayer {
    /**
     * Extra keys shared by the intent factories and onCreate; renaming one breaks the round trip
     * between the intent and the activity.
     */
    private static final String EXTRA_VIDEO = "video";
    private static final String EXTRA_PLAYLIST = "playlist";
    private static final String EXTRA_VIDEO_ID = "videoId";
    private static final String EXTRA_PLAYLIST_ID = "playlistId";
    private static final String EXTRA_AD_URLS = "adUrls";
    /**
     * Public so callers and subclasses can read the publisher id straight from the intent.
     */
    public static final String PUBLISHER_ID = "publisher";

    /**
     * Filled by the component injection in onCreate, so it is not usable before that call; it
     * supplies Brightcove credentials and backs the video loader.
     */
    @Inject
    @NonNull
    SKAppConfig appConfig;

    /**
     * Stays null until setupBrightcoveView runs, which can happen later, after an asynchronous
     * load, or never if loading fails.
     */
    @Nullable
    private BrightcoveSetupHelper brightcoveSetupHelper;

    /**
     * Self-typed so that setters inherited by a subclass builder still return the subclass type
     * for chaining. Exactly one source id is kept: whichever of setVideoId or setPlaylistId was
     * called last wins.
     */
    public static class IntentBuilder<B extends IntentBuilder<B>> {
        private static final int VIDEO = 0;
        private static final int PLAYLIST = 1;

        private final Context context;
        private final String publisherId;
        @NonNull
        private final Class<? extends BrightcoveFrameActivity> activityClass;
        private final List<String> adUrls = new ArrayList<>();
        @Nullable
        private String sourceId;
        /**
         * Defaults to 0 (VIDEO). It only matters once a setter has also stored sourceId, because
         * build rejects a missing id.
         */
        private int sourceIdType;

        public IntentBuilder(@NonNull Context context, @NonNull String publisher, @NonNull Class<? extends BrightcoveFrameActivity> activityClass) {
            Objects.requireNonNull(context);
            this.context = context;
            this.publisherId = Util.requireNonEmpty(publisher, "null or empty publisher id");
            Objects.requireNonNull(activityClass);
            this.activityClass = activityClass;
        }

        /**
         * Maps the chosen source type to the extra key that onCreate checks. The default branch
         * cannot be reached through the setters.
         */
        private static String getSourceExtraKey(int sourceIdType) {
            switch (sourceIdType) {
                case VIDEO:
                    return EXTRA_VIDEO_ID;
                case PLAYLIST:
                    return EXTRA_PLAYLIST_ID;
                default:
                    throw new RuntimeException("source id type case not handled");
            }
        }

        /**
         * URLs accumulate in call order with duplicates kept, and null or empty values throw at
         * once.
         */
        public B addAdUrl(@NonNull String adUrl) {
            ((List<String>) adUrls).add(Util.requireNonEmpty(adUrl, "invalid ad url"));
            return (B) this;
        }

        public Intent build() {
            Intent intent = new Intent(context, activityClass);
            intent.putExtra(PUBLISHER_ID, publisherId);
            // Throws here if neither setVideoId nor setPlaylistId was called, because sourceId is
            // still null.
            intent.putExtra(getSourceExtraKey(sourceIdType), Util.requireNonEmpty(sourceId, "source id not set"));
            // Copies the list so later addAdUrl calls on the builder do not reach an intent
            // already built. The extra is written even when no URLs were added.
            intent.putStringArrayListExtra(EXTRA_AD_URLS, new ArrayList<>(adUrls));
            return intent;
        }

        public B setPlaylistId(@NonNull String playlistId) {
            this.sourceIdType = PLAYLIST;
            this.sourceId = Util.requireNonEmpty(playlistId);
            //noinspection unchecked
            return (B) this;
        }

        public B setVideoId(@NonNull String videoId) {
            this.sourceIdType = VIDEO;
            this.sourceId = Util.requireNonEmpty(videoId);
            //noinspection unchecked
            return (B) this;
        }
    }

    public static IntentBuilder<?> intentBuilder(@NonNull Context context, @NonNull String publisherId) {
        return new IntentBuilder<>(context, publisherId, BrightcoveFrameActivity.class);
    }

    /**
     * Older factory that embeds Serializable Video/Playlist objects. If both are passed,
     * handleDeprecatedExtras uses only the video. A null adUrls leaves the ad extra absent.
     */
    @Deprecated
    @NonNull
    public static Intent createVideoIntentWithAdRules(@NonNull Context context, @Nullable String publisherId, @Nullable Video video, @Nullable Playlist playlist, @Nullable String... adUrls) {
        Intent intent = new Intent(context, BrightcoveFrameActivity.class);
        intent.putExtra(PUBLISHER_ID, publisherId);
        intent.putExtra(EXTRA_VIDEO, (Serializable) video);
        intent.putExtra(EXTRA_PLAYLIST, (Serializable) playlist);
        if (adUrls != null) {
            intent.putStringArrayListExtra(EXTRA_AD_URLS, new ArrayList<>(Arrays.asList(adUrls)));
        }
        return intent;
    }

    private void setupSingleVideo(String publisherId, Video video) {
        setupBrightcoveView(Collections.singletonList(video), publisherId);
    }

    private void setupPlaylist(String publisherId, Playlist playlist) {
        setupBrightcoveView(playlist.getVideos(), publisherId);
    }

    /**
     * Closes the player once playback reports completion.
     */
    private void onVideoCompleted(Event event) {
        finish();
    }

    /**
     * Starts playback automatically as soon as the player reports it is ready.
     */
    private void onReadyToPlay(Event event) {
        Timber.d("Handling READY_TO_PLAY by starting video");
        brightcoveVideoView.start();
    }

    // this handles video extras specified using Video and Playlist objects directly which are
    // included in the intent.
    private boolean handleDeprecatedExtras(@NonNull Bundle extras) {
        //noinspection deprecation
        @Nullable Video v = (Video) extras.getSerializable(EXTRA_VIDEO);
        //noinspection deprecation
        @Nullable Playlist p = (Playlist) extras.getSerializable(EXTRA_PLAYLIST);

        // Video wins over playlist. Returning false when neither is present lets onCreate raise
        // its own error.
        List<Video> videos = new ArrayList<>();
        if (v != null) {
            videos.add(v);
        } else if (p != null) {
            videos.addAll(p.getVideos());
        } else {
            return false;
        }

        // The publisher id is checked again here because this path can run without going through
        // onCreate's variable.
        setupBrightcoveView(videos, Util.requireNonEmpty(extras.getString(PUBLISHER_ID), "empty brightcove publisher id"));
        return true;
    }

    private void handleVideoLoadError(@NonNull String message) {
        Timber.e(message);
        finish();
    }

    private void setupBrightcoveView(@NonNull List<Video> videos, @NonNull String publisherId) {
        Objects.requireNonNull(videos);
        Objects.requireNonNull(publisherId);

        Bundle extras = getIntent().getExtras();
        // adUrls can be null, for example when the older factory was called with no ad URLs.
        ArrayList<String> adUrls = extras != null ? extras.getStringArrayList(EXTRA_AD_URLS) : null;

        // credentials.get() throws if the publisher has no Brightcove credentials configured.
        Optional<AppConfig.BrightcoveCredentials> credentials = appConfig.getBrightcoveCredentials(publisherId);
        brightcoveSetupHelper = new BrightcoveSetupHelper(brightcoveVideoView,
                findViewById(R.id.ad_frame),
                credentials.get(),
                videos,
                adUrls,
                true,
                true);

        // Listeners are attached only when the helper exposes an emitter; without one, the
        // activity neither auto-starts nor closes on completion.
        EventEmitter eventEmitter = brightcoveSetupHelper.getEventEmitter();
        if (eventEmitter != null) {
            eventEmitter.on(EventType.COMPLETED, event -> this.onVideoCompleted(event));
            eventEmitter.on(EventType.READY_TO_PLAY, event -> this.onReadyToPlay(event));
        }
    }

    @NonNull
    protected BrightcoveSetupHelper getBrightcoveSetupHelper() {
        Objects.requireNonNull(brightcoveSetupHelper);
        return brightcoveSetupHelper;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated and the inherited brightcoveVideoView set before super.onCreate,
        // so the view is already assigned when the superclass runs.
        setContentView(R.layout.activity_brightcove);
        brightcoveVideoView = (BrightcoveExoPlayerVideoView) findViewById(R.id.brightcove_player_view);
        super.onCreate(savedInstanceState);

        ((HasNewsKitComponent) getApplication()).getNewsKitComponent().inject(this);

        Util.filterTouchesWhenObscured(this);

        Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras, "empty extras");

        // A missing or empty publisher id fails immediately, before any loading starts.
        String publisherId = Util.requireNonEmpty(extras.getString(PUBLISHER_ID), "empty brightcove publisher id");
        BrightcoveVideoLoader brightcoveVideoLoader = new BrightcoveVideoLoader(appConfig);
        String videoId = extras.getString(EXTRA_VIDEO_ID);
        String playlistId = extras.getString(EXTRA_PLAYLIST_ID);
        // Order of precedence is video id, then playlist id, then the older serialized extras. An
        // intent from setPlaylistId carries only playlistId, so it takes the second branch.
        if (!TextUtils.isEmpty(videoId)) {
            brightcoveVideoLoader.loadVideo(publisherId, videoId, video -> setupSingleVideo(publisherId, video), this::handleVideoLoadError);
        } else if (!TextUtils.isEmpty(playlistId)) {
            brightcoveVideoLoader.loadPlaylist(publisherId, playlistId, playlist -> setupPlaylist(publisherId, playlist), this::handleVideoLoadError);
        } else if (!handleDeprecatedExtras(extras)) {
            // Reached only when the intent has none of the three sources.
            throw new IllegalStateException("empty brightcove video or playlist");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the load never completed or failed, so there is nothing to dispose.
        if (brightcoveSetupHelper != null) {
            brightcoveSetupHelper.dispose();
        }
    }
}
