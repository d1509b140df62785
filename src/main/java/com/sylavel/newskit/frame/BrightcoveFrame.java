/*
 * Shows a Brightcove video or playlist inside a news screen, either as a poster thumbnail that
 * opens a fullscreen activity or as an inline player. The frame picks a view-type string from its
 * inline flag, and ViewHolderFactory maps that string back to a holder and layout. On bind, each
 * holder reads the publisher and the playlist or video id and loads the content asynchronously
 * with BrightcoveVideoLoader. Results that arrive after the holder has been rebound to another
 * frame are dropped; the rest go to the subclass's loadPlaylist or loadVideo. startFullscreen
 * shares the cached playlist or video with analytics and then builds the fullscreen intent from
 * the frame params.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.android.exoplayer2.Player;
import com.news.screens.AppConfig;
import com.news.screens.events.FrameEvent;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.Image;
import com.news.screens.ui.NCImageView;
import com.news.screens.ui.tools.ImageLoader;
import com.sylavel.newskit.R;
import com.sylavel.newskit.di.HasNewsKitComponent;
import com.sylavel.newskit.data.api.model.BrightcoveFrameParams;
import com.sylavel.newskit.ui.article.BrightcoveFrameActivity;
import com.sylavel.newskit.ui.video.BrightcoveSetupHelper;
import com.sylavel.newskit.ui.video.BrightcoveVideoLoader;
import com.sylavel.newskit.util.Network;

import timber.log.Timber;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class BrightcoveFrame extends Frame<BrightcoveFrameParams> {

    /**
     * Volume values sent with the "setVolume" event: muting sends 0.0 and unmuting sends 1.0.
     */
    private static final float MIN_VOLUME_LEVEL = 0.0f;
    private static final float MAX_VOLUME_LEVEL = 1.0f;

    /**
     * View-type keys. getViewType returns one of them, getViewTypes registers both, and
     * makeViewHolder compares against TYPE_BRIGHTCOVE, so all three places must use the same
     * strings.
     */
    @NonNull
    private static final String TYPE_BRIGHTCOVE = "OldBrightcoveFrame.brightcove";
    @NonNull
    private static final String TYPE_BRIGHTCOVE_INLINE = "OldBrightcoveFrame.brightcoveInline";

    public BrightcoveFrame(@NonNull Context ctx, @NonNull BrightcoveFrameParams params) {
        super(ctx, params);
    }

    @Override
    public void setFrameTextStyle() {
        // no op
    }

    @Override
    @NonNull
    public String getViewType() {
        // An inline frame gets the embedded player holder; any other frame gets the thumbnail
        // holder.
        if (getParams().isInline()) {
            return TYPE_BRIGHTCOVE_INLINE;
        } else {
            return TYPE_BRIGHTCOVE;
        }
    }

    /**
     * Registers under the key "brightcove", so params for that type are parsed as
     * BrightcoveFrameParams and wrapped in a new BrightcoveFrame.
     */
    public static class Factory implements FrameFactory<BrightcoveFrameParams> {
        @NonNull
        @Override
        public String typeKey() {
            return "brightcove";
        }

        @NonNull
        @Override
        public Class<BrightcoveFrameParams> paramClass() {
            return BrightcoveFrameParams.class;
        }

        @NonNull
        @Override
        public Frame make(@NonNull Context ctx, @NonNull BrightcoveFrameParams params) {
            return new BrightcoveFrame(ctx, params);
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<BrightcoveViewHolder> {

        @NonNull
        @Override
        public String[] getViewTypes() {
            return new String[]{TYPE_BRIGHTCOVE, TYPE_BRIGHTCOVE_INLINE};
        }

        @NonNull
        @Override
        public BrightcoveViewHolder makeViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable String viewType) {
            // Only an exact match on TYPE_BRIGHTCOVE yields the thumbnail holder; any other value,
            // null included, falls through to the inline layout.
            if (TYPE_BRIGHTCOVE.equals(viewType)) {
                return new ThumbnailBrightcoveViewHolder(inflater.inflate(R.layout.brightcove_frame, parent, false));
            }

            return new InlineBrightcoveViewHolder(inflater.inflate(R.layout.brightcove_frame_inline, parent, false));
        }
    }

    /**
     * Base holder that loads the frame's content and caches the last loaded playlist or video,
     * which startFullscreen later uses for analytics.
     */
    public static abstract class BrightcoveViewHolder extends FrameViewHolderRegistry.FrameViewHolder<BrightcoveFrame> {

        /**
         * Injected in the constructor from the application component; startFullscreen does nothing
         * while it reports offline.
         */
        @Inject
        @NonNull
        Network network;
        @Nullable
        private Playlist loadedPlaylist;
        @Nullable
        protected Video loadedVideo;

        /**
         * The application context must implement HasNewsKitComponent, otherwise the cast throws
         * ClassCastException when the holder is created.
         */
        public BrightcoveViewHolder(@NonNull View itemView) {
            super(itemView);
            ((HasNewsKitComponent) itemView.getContext().getApplicationContext()).getNewsKitComponent().inject(this);
        }

        @Override
        public void unbind() {
            super.unbind();

            // Clearing the caches stops a recycled holder from reporting analytics for the
            // previous frame's video.
            loadedPlaylist = null;
            loadedVideo = null;
        }

        /**
         * A publisher is required. If both ids are present the playlist wins, so a frame with a
         * playlist id and a video id loads only the playlist. With no usable ids nothing is loaded
         * and the view keeps its current visibility.
         */
        @Override
        public void bind(@NonNull BrightcoveFrame frame) {
            super.bind(frame);
            final BrightcoveFrameParams frameParams = frame.getParams();
            final String publisher = frameParams.getPublisher();
            if (!TextUtils.isEmpty(publisher)) {
                final String videoId = frameParams.getVideoId();
                final String playlistId = frameParams.getPlaylistId();

                if (!TextUtils.isEmpty(playlistId)) {
                    preparePlaylist(frame, publisher, playlistId);
                } else if (!TextUtils.isEmpty(videoId)) {
                    prepareVideo(frame, publisher, videoId);
                } else {
                    Timber.w("empty video id and playlist id in brightcove frame");
                }

            } else {
                Timber.w("empty publisher in brightcove frame");
            }
        }

        /**
         * Caches the video for analytics and makes the item visible again, since an earlier error
         * may have hidden it, before handing off to the subclass.
         */
        private void onVideoLoaded(Video video) {
            loadedVideo = video;
            itemView.setVisibility(View.VISIBLE);
            loadVideo(video);
        }

        private void onPlaylistError(String message) {
            Timber.e(message);
            itemView.setVisibility(View.GONE);
        }

        private void onPlaylistLoaded(Playlist playlist) {
            loadedPlaylist = playlist;
            itemView.setVisibility(View.VISIBLE);
            loadPlaylist(playlist);
        }

        protected abstract void loadPlaylist(@NonNull Playlist playlist);

        protected abstract void loadVideo(@NonNull Video video);

        private void onVideoError(String message) {
            Timber.e(message);
            itemView.setVisibility(View.GONE);
        }

        /**
         * Each call creates a new loader. Both callbacks compare the holder's current frame by
         * reference with the frame captured here, so a response that arrives after the holder was
         * rebound to another frame is ignored.
         */
        private void prepareVideo(@NonNull BrightcoveFrame frame, @NonNull String publisher, @NonNull String videoId) {
            new BrightcoveVideoLoader(frame.getAppConfig())
                    .loadVideo(publisher, videoId,
                            video -> { if (getFrame() == frame) onVideoLoaded(video); },
                            message -> { if (getFrame() == frame) onVideoError(message); });
        }

        /**
         * Same stale-response guard as prepareVideo, applied to playlist results.
         */
        private void preparePlaylist(@NonNull BrightcoveFrame frame, @NonNull String publisher, @NonNull String playlistId) {
            new BrightcoveVideoLoader(frame.getAppConfig())
                    .loadPlaylist(publisher, playlistId,
                            playlist -> { if (getFrame() == frame) onPlaylistLoaded(playlist); },
                            message -> { if (getFrame() == frame) onPlaylistError(message); });
        }

        /**
         * Starts from a builder keyed by publisher and then applies the shared id and ad
         * configuration.
         */
        @NonNull
        protected Intent buildFullscreenIntent(@NonNull BrightcoveFrame frame) {
            final BrightcoveFrameParams frameParams = frame.getParams();
            final BrightcoveFrameActivity.IntentBuilder<?> intentBuilder = BrightcoveFrameActivity.
                    intentBuilder(itemView.getContext(), frameParams.getPublisher());
            configureFullscreenIntentBuilder(intentBuilder, frame);
            return intentBuilder.build();
        }

        protected final BrightcoveFrameActivity.IntentBuilder<?> configureFullscreenIntentBuilder(
                @NonNull BrightcoveFrameActivity.IntentBuilder<?> intentBuilder,
                @NonNull BrightcoveFrame frame) {
            final BrightcoveFrameParams frameParams = frame.getParams();
            // Uses the same precedence as bind: a non-empty playlist id is set instead of the
            // video id.
            if (!TextUtils.isEmpty(frameParams.getPlaylistId())) {
                intentBuilder.setPlaylistId(frameParams.getPlaylistId());
            } else if (!TextUtils.isEmpty(frameParams.getVideoId())) {
                intentBuilder.setVideoId(frameParams.getVideoId());
            }
            // A null ad list becomes empty, so the loop runs zero times; otherwise each URL is
            // added in list order.
            final List<String> adRequestUrls = Optional.ofNullable(frameParams.getAdRequestUrls()).orElse(Collections.emptyList());

            for (String adRequestUrl : adRequestUrls) {
                intentBuilder.addAdUrl(adRequestUrl);
            }
            return intentBuilder;
        }

        /**
         * The event name comes from the video's "name" property and falls back to the frame's
         * video id. If both are missing no event is logged. The duration is passed as a decimal
         * string, so a duration of 95000 becomes "95000".
         */
        protected void sendAnalytics(@NonNull Video video) {
            final BrightcoveFrame frame = getFrame();

            if (frame == null) {
                return;
            }

            final String videoName;
            Object nameProp = video.getProperties().get("name");
            if (nameProp != null) {
                videoName = nameProp.toString();
            } else {
                final BrightcoveFrameParams frameParams = frame.getParams();
                videoName = frameParams.getVideoId();
            }

            if (videoName == null) {
                return;
            }
            String duration = Integer.toString(video.getDuration());
            FrameEvent event = new FrameEvent("Video View", "Video View", videoName, duration, null, null);
            frame.logEvent(event);
        }

        /**
         * Offline, neither analytics nor the activity happens. Online, the first playlist video is
         * preferred for analytics; an empty playlist falls back to the single cached video. The
         * activity starts even when nothing was cached.
         */
        protected void startFullscreen() {
            final BrightcoveFrame frame = getFrame();

            if (frame == null) {
                Timber.w("startFullscreen called wth a null frame, skipping.");
                return;
            }

            if (network.isOnline()) {
                if (loadedPlaylist != null && !loadedPlaylist.getVideos().isEmpty()) {
                    sendAnalytics(loadedPlaylist.getVideos().get(0));
                } else if (loadedVideo != null) {
                    sendAnalytics(loadedVideo);
                } else {
                    Timber.w("loadedPlaylist and loadedVideo are null, skipping analytics.");
                }
                itemView.getContext().startActivity(buildFullscreenIntent(frame));
            }
        }

    }

    /**
     * Shows only a poster image; playback happens in the fullscreen activity.
     */
    public static class ThumbnailBrightcoveViewHolder extends BrightcoveViewHolder {

        @NonNull
        private final NCImageView thumbnail;

        public ThumbnailBrightcoveViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fails fast when the layout has no thumbnail_image_view.
            NCImageView thumbnailView = itemView.findViewById(R.id.thumbnail_image_view);
            Objects.requireNonNull(thumbnailView);
            thumbnail = thumbnailView;
        }

        @Override
        protected void loadPlaylist(@NonNull Playlist playlist) {
            // Only the first video supplies the poster; the whole playlist reaches fullscreen
            // through the intent's playlist id.
            if (!playlist.getVideos().isEmpty()) {
                loadVideo(playlist.getVideos().get(0));
            } else {
                Timber.w("empty brightcove playlist");
            }
        }

        @Override
        protected void loadVideo(@NonNull Video video) {
            // With no "stillImageUri" property nothing is loaded and no click listener is set, so
            // the item stays visible but cannot be tapped.
            Object posterImageUriProp = video.getProperties().get("stillImageUri");

            if (posterImageUriProp != null) {
                String posterImageUri = posterImageUriProp.toString();
                final BrightcoveFrame frame = getFrame();

                if (frame == null) {
                    Timber.w("loadVideo called with a null frame, skipping.");
                    return;
                }

                // On a successful load the item becomes visible and clickable; on failure the
                // whole item is hidden.
                addImageRequest(frame.getImageLoader()
                        .loadInto(new Image(posterImageUri), thumbnail, new ImageLoader.CallBack(){
                            @Override
                            public void onFailure() {
                                itemView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onSuccess() {
                                itemView.setVisibility(View.VISIBLE);
                                // The click listener is attached only after the poster has loaded,
                                // so taps before then do nothing.
                                itemView.setOnClickListener(v -> onThumbnailClick(v));
                                requestLayout();
                            }

                            private void onThumbnailClick(View v) {
                                startFullscreen();
                            }
                        }));
            }
        }

        @Override
        public void unbind() {
            super.unbind();
            // Removes the listener so a recycled holder cannot open fullscreen for a frame it no
            // longer shows.
            itemView.setOnClickListener(null);
        }

    }

    /**
     * Builds a new player view inside the container on every bind and tears it down on unbind or
     * view destruction. Playback state travels through string events on the player's emitter.
     */
    public static class InlineBrightcoveViewHolder extends BrightcoveViewHolder {

        @Nullable
        protected BrightcoveSetupHelper brightcoveSetupHelper;
        @Nullable
        protected BrightcoveExoPlayerVideoView videoView;
        @Nullable
        private ImageView muteButton;
        /**
         * Toggled by the mute button and set back to false whenever playback starts.
         */
        private boolean muted = false;
        @NonNull
        private final ViewGroup container;
        /**
         * May be null when the layout has no ad_frame; it is passed to the setup helper as it is.
         */
        @Nullable
        private final ViewGroup adFrame;

        public InlineBrightcoveViewHolder(@NonNull View itemView) {
            super(itemView);

            ViewGroup containerView = itemView.findViewById(R.id.container);
            Objects.requireNonNull(containerView);
            container = containerView;
            adFrame = itemView.findViewById(R.id.ad_frame);
        }

        /**
         * Opts in to the lifecycle and visibility callbacks, which onDestroyView, onAppear,
         * onDisappear and onVisibilityChange depend on.
         */
        @Override
        public boolean needsLifeCycle() {
            return true;
        }

        @Override
        public boolean needsVisibleObserver() {
            return true;
        }

        @Override
        public void unbind() {
            super.unbind();
            cleanUp();
        }

        @Override
        public void onAppear() {
            super.onAppear();
            if (videoView != null) {
                videoView.getEventEmitter().emit("activityResumed");
            }
        }

        @Override
        public void onDisappear() {
            super.onDisappear();
            if (videoView != null) {
                videoView.getEventEmitter().emit("activityPaused");
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            cleanUp();
        }

        /**
         * Runs from both unbind and onDestroyView. The first run disposes the helper and nulls it,
         * so a later run only empties the container and logs.
         */
        private void cleanUp() {
            container.removeAllViews();

            if (brightcoveSetupHelper != null) {
                brightcoveSetupHelper.dispose();
                brightcoveSetupHelper = null;
            } else {
                showViewBindError();
            }

        }

        /**
         * Each bind adds a fresh player to the container and wires its events. The content itself
         * arrives later through loadVideos, once the base bind's asynchronous load completes.
         */
        @Override
        public void bind(@NonNull BrightcoveFrame frame) {
            super.bind(frame);
            // Sticky-top behaviour stays ignored until the player listener reports actual
            // playback.
            forceIgnoreStickyBehaviorTop(true);

            videoView = new BrightcoveExoPlayerVideoView(itemView.getContext());
            container.addView(videoView);

            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();

            // These are the params that addView attached: full width, with height following the
            // player's content.
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Runs after the view is attached and before the media controller and event listeners
            // are set up.
            videoView.finishInitialization();

            videoView.setBackgroundColor(itemView.getContext().getResources().getColor(android.R.color.black));
            BrightcoveMediaController brightcoveMediaController = new BrightcoveMediaController(videoView, R.layout.brightcove_controller);
            videoView.setMediaController(brightcoveMediaController);
            EventEmitter eventEmitter = videoView.getEventEmitter();

            eventEmitter.on("error", (event) -> {
                Timber.e(event.toString());
            });

            // Every play event unmutes, so playback always starts at full volume with the
            // volume-up icon.
            eventEmitter.on("play", (event) -> unmuteOnPlay(event));

            // The ExoPlayer is looked up when a video is set, not at bind time.
            eventEmitter.on("didSetVideo", event -> attachPlayerListener(event));

            View controllerBar = videoView.getBrightcoveMediaController().getBrightcoveControlBar();
            // The brightcove_controller layout must contain full_screen_custom and mute views,
            // otherwise these lookups yield null and the listener calls throw.
            controllerBar.findViewById(R.id.full_screen_custom).setOnClickListener(v -> onFullscreenClick(v));
            muteButton = controllerBar.findViewById(R.id.mute);
            muteButton.setOnClickListener(v -> toggleMute(v));
        }

        /**
         * Adds a listener on each didSetVideo event. The player counts as playing only when
         * playWhenReady is true and the state is READY: ready and paused gives false, buffering
         * with playWhenReady gives false, and both cases keep sticky-top ignored. Only real
         * playback passes false, which lets sticky-top apply again.
         */
        private void attachPlayerListener(Event event) {
            BrightcoveExoPlayerVideoView currentVideoView = videoView;
            Objects.requireNonNull(currentVideoView);
            VideoDisplayComponent videoDisplayComponent = currentVideoView.getVideoDisplay();

            if (videoDisplayComponent instanceof ExoPlayerVideoDisplayComponent) {
                Player exoPlayer = ((ExoPlayerVideoDisplayComponent) videoDisplayComponent).getExoPlayer();
                exoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        final boolean isPlaying = playWhenReady && (playbackState == Player.STATE_READY);
                        forceIgnoreStickyBehaviorTop(!isPlaying);
                    }
                });
            }
        }

        private void onFullscreenClick(View v) {
            startFullscreen();
        }

        private void toggleMute(View view) {
            setMute(!muted);
        }

        private static void showViewBindError() {
            Timber.w("Brightcove inline frame load error, view was not initialized");
        }

        /**
         * The muted flag changes even when the views are missing. Otherwise muting shows
         * ic_volume_off and emits a volume of 0.0; unmuting shows ic_volume_up and emits 1.0.
         */
        private void setMute(boolean mute) {
            muted = mute;

            if (muteButton != null && videoView != null) {
                muteButton.setImageResource(mute ? R.drawable.ic_volume_off : R.drawable.ic_volume_up);
                Map<String, Object> properties = new HashMap<>();
                properties.put("volume", mute ? MIN_VOLUME_LEVEL : MAX_VOLUME_LEVEL);
                videoView.getEventEmitter().emit("setVolume", properties);
            } else {
                showViewBindError();
            }
        }

        private void unmuteOnPlay(Event event) {
            setMute(false);
        }

        /**
         * Clears the player, then gathers the publisher's credentials (null when none are
         * configured), the ad URLs and the autoplay flag. These are passed to a new setup helper
         * together with the video list. When autoplay is on, playback starts immediately.
         */
        private void loadVideos(@NonNull List<Video> videos) {
            if (videoView != null) {
                videoView.clear();

                AppConfig.BrightcoveCredentials credentials = null;
                List<String> adRequestUrls = null;
                final BrightcoveFrame frame = getFrame();

                if (frame != null) {
                    final String publisher = frame.getParams().getPublisher();
                    credentials = frame.getAppConfig()
                            .getBrightcoveCredentials(publisher).orElse(null);
                    adRequestUrls = Optional.ofNullable(frame.getParams())
                            .map(BrightcoveFrameParams::getAdRequestUrls)
                            .orElse(Collections.emptyList());
                    adRequestUrls.toArray(new String[adRequestUrls.size()]);
                }

                // Autoplay defaults to false when no frame is bound.
                boolean playWhenAdLoaded = Optional.ofNullable(getFrame())
                        .map(BrightcoveFrame::getParams)
                        .map(BrightcoveFrameParams::isAutoplay)
                        .orElse(false);
                brightcoveSetupHelper = new BrightcoveSetupHelper(
                        videoView, adFrame, credentials, videos,
                        adRequestUrls, playWhenAdLoaded,
                        false
                );

                if (playWhenAdLoaded) {
                    videoView.start();
                }

                requestLayout();
            } else {
                showViewBindError();
            }

        }

        @Override
        protected void loadPlaylist(@NonNull Playlist playlist) {
            loadVideos(playlist.getVideos());
        }

        @Override
        protected void loadVideo(@NonNull Video video) {
            // A single video is played as a one-item list, so it takes the same setup path as a
            // playlist.
            loadVideos(Collections.singletonList(video));
        }

        /**
         * For autoplay frames, visibility starts or pauses playback. Every frame also gets a
         * resumed or paused event. A null frame returns before anything is emitted.
         */
        @Override
        public void onVisibilityChange(boolean isVisible) {
            super.onVisibilityChange(isVisible);

            if (videoView != null) {
                final BrightcoveFrame frame = getFrame();

                if (frame == null) {
                    Timber.w("onVisibilityChange called with a null frame, skipping.");
                    return;
                }

                BrightcoveFrameParams frameParams = frame.getParams();

                if (frameParams.isAutoplay()) {
                    if (isVisible) {
                        videoView.start();
                    } else {
                        videoView.pause();
                    }
                }
                videoView.getEventEmitter().emit(isVisible ? "activityResumed" : "activityPaused");

            } else {
                showViewBindError();
            }
        }

        /**
         * The base method launches fullscreen only when online, but the inline player is paused in
         * either case, so a tap while offline still pauses playback.
         */
        @Override
        protected void startFullscreen() {
            super.startFullscreen();
            if (videoView != null) {
                videoView.getEventEmitter().emit("pause");
            } else {
                showViewBindError();
            }
        }

    }

}
