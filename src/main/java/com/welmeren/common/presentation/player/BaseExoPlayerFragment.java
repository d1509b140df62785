/*
 * Drives a media3 player for either a downloaded item or a streamed item with ads, and adds a
 * play-next overlay and an inactivity prompt on top. startPlayer picks the path: streams go
 * through createAdPlayer, whose listeners push media items into mediaItemSubject so that
 * onStreamReady can seek, set up AdsManager and fetch the next item, while downloads use
 * createExoPlayer. A one-second progressRunnable feeds positionSeconds and durationSeconds and
 * drives ad progress and the inactivity countdown. subscribeToPlayNext combines position, the ad
 * flag and the play-next flag into overlay states, which are handled on the main thread. viewModel
 * and adsManager are created only in the activity lifecycle observer registered in
 * onViewStateRestored, so the player callbacks rely on that having run, and subclasses supply the
 * view model, device type, track indexes and product overlay binding.
 */
package com.welmeren.common.presentation.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.d_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TimeBar;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.welmeren.common.data.models.api.PlayNextResponse;
import com.welmeren.common.data.models.api.PlayerStream;
import com.welmeren.common.data.models.api.models.ExternalProductOverlayData;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.presentation.player.model.PlaybackItem;

import e1.c_2;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import playback.AdsManager;
import playback.PlayerManager;

import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;
import res.Styles;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;

import analytics.PlaybackAnalytics;

import config.AppConfigDataSource;
import config.FeatureFlagDataSource;

import timber.log.Timber;

import types.LiveType;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import io.reactivex.ObservableSource;

import tracking.BufferingController;
import tracking.PlaybackTracker;

import util.AppUtils;
import util.LiveEventItemSource;
import util.PlaybackErrorException;

public abstract class BaseExoPlayerFragment extends BaseFragment implements DefaultLifecycleObserver, PlayerManager.PlaybackCallbacks {

    /**
     * Shared flag that a subclass supplies through getPlayNextPendingState. Both players'
     * listeners clear it when playback reaches the ready state, and while it is set a buffering
     * state is reported to analytics as a pause.
     */
    public interface PlayNextPendingState {

        void setPlayNextPending(boolean playNextPending);

        boolean isPlayNextPending();
    }

    protected PlayerManager playerManager;
    protected boolean inlinePlayer;
    protected View rootView;
    protected ImageView thumbnailView;
    protected ImageView backgroundImage;
    protected ImageView backIcon;
    protected ViewGroup overlayContainer;
    protected ViewGroup slidingPanel;
    protected ViewGroup focusContainer;
    PlaybackAnalytics analytics;
    LiveEventItemSource resourceProvider;
    BufferingController bufferingController;
    /**
     * Starts at -1 so the first manifest only records its kind. After that, 1 means the last
     * manifest had d set and 0 means it did not, and onTimelineChanged uses this to spot a change
     * from 1 to 0.
     */
    private int manifestType = -1;
    protected SsTimeBar timeBar;
    protected PlayerView playerView;
    protected ProgressBar progressBar;
    protected PlaybackItem playbackItem;
    protected String analyticsOrigin;
    protected ImageView topLeftImage = null;
    protected ImageView topRightImage = null;
    protected ImageView bottomLeftImage = null;
    protected ImageView bottomRightImage = null;
    protected ImageView centerImage = null;
    PlaybackTracker playbackTracker;
    private PlayerViewModel viewModel;
    private ProgressBar loadingSpinner;
    private FrameLayout overlayFrame;
    FeatureFlagDataSource userSession;
    AppConfigDataSource remoteConfig;
    private boolean backPressed;
    /**
     * Position in seconds past which the play-next overlay may appear. It is set by
     * updatePlayNextOffset, and a negative value turns off the offset checks in
     * computePlayNextState.
     */
    private long playNextOffset;
    private AdsManager adsManager;
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final te.b_2<Boolean> playWhenReadySubject = te.b_2.i();
    private final te.b_2<MediaItem> mediaItemSubject = te.b_2.i();
    /**
     * positionSeconds and durationSeconds are fed once a second by progressRunnable.
     * positionSeconds drives the play-next state, and durationSeconds drives analytics position
     * updates through subscribeProgress.
     */
    private final io.reactivex.subjects.BehaviorSubject<Long> positionSeconds = io.reactivex.subjects.BehaviorSubject.create();
    private final io.reactivex.subjects.BehaviorSubject<Long> durationSeconds = io.reactivex.subjects.BehaviorSubject.create();
    private long adEventCounter = 0L;
    /**
     * Inactivity budget counted in one-second ticks, starting at three hours (10800).
     * updateTimeoutForDevice replaces it from settings and tickCountdown decrements it.
     */
    protected volatile AtomicInteger timeoutRemaining
            = new AtomicInteger((int) TimeUnit.HOURS.toSeconds(3));
    Handler handler = new Handler();
    private TextView continueButton;
    /**
     * Self-rescheduling one-second loop, posted by createAdPlayer and removed only in
     * releasePlayer. Each tick converts i0() and getCurrentPosition() from milliseconds to
     * seconds, publishes them to positionSeconds and durationSeconds, passes the first to
     * adsManager.onProgress and advances the inactivity countdown. It needs playerView to hold a
     * player and adsManager to exist.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            long currentPlayerPosition =
                    TimeUnit.MILLISECONDS.toSeconds(playerView.getPlayer().i0());
            long currentMediaItemDuration =
                    TimeUnit.MILLISECONDS.toSeconds(playerView.getPlayer().getCurrentPosition());
            positionSeconds.onNext(currentPlayerPosition);
            durationSeconds.onNext(currentMediaItemDuration);
            adsManager.onProgress(currentPlayerPosition);
            tickCountdown();
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Replaced in onCreate by the EXTRA_DOWNLOAD argument. A null value there selects the
     * streaming path in startPlayer, and analytics calls report whether it is non-empty.
     */
    private String downloadId = "";
    /**
     * Filled from i0() in releasePlayer. When non-zero, onStreamReady seeks to it instead of the
     * stream's stored resume point and then clears it; resetPlayback also zeroes it.
     */
    private long resumePosition = 0;
    private int resumeWindow = 0;
    private TextView titleLabel;
    private TextView subtitleLabel;
    private TextView statusLabel;
    private TextView countdownLabel;
    /**
     * Ad-playing flag for the play-next logic, starting false. Ad state changes, track changes and
     * the continue taps set it, and computePlayNextState clears it when playback moves back before
     * the offset.
     */
    protected io.reactivex.subjects.BehaviorSubject<Boolean> adPlayingSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.FALSE);
    /**
     * Emits true when a finished item has a next item pending, or when a postroll ends while B()
     * is true. In computePlayNextState this forces state 1.
     */
    te.b_2<Boolean> playNextSubject = te.b_2.i();
    io.reactivex.disposables.CompositeDisposable playNextDisposables = new io.reactivex.disposables.CompositeDisposable();
    private final io.reactivex.disposables.CompositeDisposable progressDisposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Reads the selector's current mapped track info and counts the track groups for the given
     * renderer; with no mapped info the count is 0. The cast assumes the player's track selector
     * is a DefaultTrackSelector.
     */
    private boolean hasMultipleTracks(ExoPlayer player, int rendererId) {
        MappingTrackSelector.MappedTrackInfo info = ((DefaultTrackSelector) player.getTrackSelector()).getCurrentMappedTrackInfo();
        int numberOfTracks = 0;
        if (info != null) {
            numberOfTracks = info.getTrackGroups(rendererId).length;
        }
        return numberOfTracks > 1;
    }

    /**
     * Same count as hasMultipleTracks, but one group is enough, so a renderer with a single
     * subtitle group still returns true.
     */
    private boolean hasTextTracks(ExoPlayer player, int rendererId) {
        MappingTrackSelector.MappedTrackInfo info = ((DefaultTrackSelector) player.getTrackSelector()).getCurrentMappedTrackInfo();
        int numberOfTracks = 0;
        if (info != null) {
            numberOfTracks = info.getTrackGroups(rendererId).length;
        }
        return numberOfTracks > 0;
    }

    /**
     * Applies resize mode values from the view model to playerView for as long as the view
     * lifecycle lasts.
     */
    private void observeResizeMode() {
        viewModel.getResizeMode().observe(getViewLifecycleOwner(),
                this::applyResizeModeValue);
    }

    /**
     * Filter predicate for observePlayWhenReady, so only true values reach showPlayNextDialog. A
     * null would fail on unboxing.
     */
    private static boolean asBoolean(Boolean showPlayNextDialog) {
        return showPlayNextDialog;
    }

    /**
     * Runs for each play-next response. It registers the item observer once, then posts the
     * response as the next item or, when the response is null, falls back to the list passed in
     * the arguments.
     */
    private void handlePlayNextResponse(PlayNextResponse response) {
        observePlayNext();
        if (response != null) {
            postPlayNext(response);
        } else {
            loadPlayNextList();
        }
    }

    /**
     * Reduces the latest position, ad flag and play-next flag to a state for updateOverlayUi,
     * where 1 shows the overlay and starts the countdown and 0 or 2 hide it. Example with
     * playNextOffset 1770: at 1771 s with no ad and no request the result is 1; the same position
     * with the ad flag set gives 2; a play-next request gives 1 at any position. A negative offset
     * leaves only the request path.
     */
    private Integer computePlayNextState(Long position, Boolean isAdPlaying, Boolean isPlayNext) {
        if (isAdPlaying && !isPlayNext && playNextOffset >= 0L && position > playNextOffset) {
            return 2;
        } else if (((playNextOffset >= 0L && position > playNextOffset) && !isAdPlaying)
                || isPlayNext) {
            return 1;
        } else {
            // Back before the play next offset while still flagged as ad playing: clear the flag.
            if (playNextOffset >= 0L &&
                    position < playNextOffset &&
                    Boolean.TRUE.equals(adPlayingSubject.getValue()) &&
                    !playerView.getPlayer().c()) {
                // Emitting false here feeds back into the same combineLatest, so the next
                // evaluation sees no ad and can return 0.
                adPlayingSubject.onNext(false);
                return 2;
            }
            return 0;
        }
    }

    /**
     * For state 1, builds a countdown of 100 steps spread over timeoutCountdownMS. Each step sets
     * the progress bar's secondary progress, and only the 100th step passes skip(99) and is mapped
     * to 4, which handleAdEvent turns into startAds. With a 10 s countdown (10000 ms), steps come
     * every 100 ms from 0 to 9900 ms, so ads start 9.9 s after the leading 1. Other states pass
     * straight through, and switchMap in subscribeToPlayNext drops a running countdown when the
     * state changes.
     */
    private ObservableSource<Integer> createCountdown(long timeoutCountdownMS, Integer state) {
        if (state == 1) {
            return io.reactivex.Observable.intervalRange(1L, 100L, 0L, timeoutCountdownMS / 100, TimeUnit.MILLISECONDS)
                    .doOnNext(this::updateSecondaryProgress)
                    .skip(99)
                    .map(BaseExoPlayerFragment::getDefaultPosition)
                    .startWith(state);
        } else {
            return io.reactivex.Observable.just(state);
        }
    }

    /**
     * States 0 to 2 update the overlay only when the current media item carries a TileItemUiModel,
     * PlaybackItem or PlayerStream tag. State 4, the end of a countdown, starts the next item, and
     * 3, 5 and any other value are ignored. info is the value subscribeToPlayNext builds from the
     * state and the play-next flag.
     */
    private void handleAdEvent(MediaItem mediaItem, PlaybackItem item, d_2 info) {
        Integer state = (Integer) info.a;
        switch (state) {
            case 0:
            case 1:
            case 2:
                if (mediaItem.b != null) {
                    Object tag = mediaItem.b.i;
                    if (tag instanceof TileItemUiModel
                            || tag instanceof PlaybackItem
                            || tag instanceof PlayerStream) {
                        updateOverlayUi(info, item);
                    }
                    break;
                }
                break;
            case 3:
            case 5:
            default:
                break;
            case 4:
                startAds();
                break;
        }
    }

    protected abstract PlayerViewModel createViewModel();

    /**
     * Reacts to AdsManager state changes for the stream player. While an ad loads or a midroll or
     * postroll runs, playerView is hidden behind the spinner and the player is paused, and the ad
     * flag is raised for midroll and postroll. The ending states show the player again and lower
     * the flag, and after a postroll B() decides between requesting the next item and finishing
     * the activity.
     */
    private void onAdStateChanged(ExoPlayer exoPlayer, AdsManager.State state) {
        switch (state) {
            case LOADED:
                exoPlayer.G(exoPlayer.B());
                break;
            case PREROLL_ENDED:
                adsManager.resume();
                break;
            case LOADING:
                playerView.setVisibility(View.GONE);
                loadingSpinner.setVisibility(View.VISIBLE);
                exoPlayer.pause();
                break;
            case MIDROLL:
                playerView.I();
                playerView.setVisibility(View.GONE);
                loadingSpinner.setVisibility(View.VISIBLE);
                exoPlayer.pause();
                adPlayingSubject.onNext(true);
                break;
            case MIDROLL_ENDED:
            case DONE:
                playerView.setVisibility(View.VISIBLE);
                loadingSpinner.setVisibility(View.GONE);
                // Only an inline player whose subclass wants to keep playing skips e() here.
                if (!inlinePlayer || !shouldKeepPlaying()) {
                    exoPlayer.e();
                }
                adPlayingSubject.onNext(false);
                break;
            case POSTROLL:
                playerView.setVisibility(View.GONE);
                loadingSpinner.setVisibility(View.VISIBLE);
                exoPlayer.pause();
                adPlayingSubject.onNext(true);
                break;
            case POSTROLL_ENDED:
                playerView.setVisibility(View.VISIBLE);
                loadingSpinner.setVisibility(View.GONE);
                if (exoPlayer.B()) {
                    playNextSubject.onNext(true);
                } else {
                    finishActivity();
                }
                adPlayingSubject.onNext(false);
                break;
            case AWESOME_ADS_BACK_PRESSED:
                disposables.d();
                getActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                break;
        }
    }

    protected abstract boolean shouldKeepPlaying();

    /**
     * Called once the inactivity countdown runs out; the argument is not read. For items that are
     * not LIVE, LIVE_EVENT or PROGRAMME it calls x(false) before showing the dialog, whose
     * listener either restarts the timeout or finishes the activity.
     */
    private void showPlayNextDialog(Boolean showPlayNextDialog) {
        if (playbackItem != null
                && playbackItem.getType() != LiveType.LIVE
                && playbackItem.getType() != LiveType.LIVE_EVENT
                && playbackItem.getType() != LiveType.PROGRAMME) {
            playerView.getPlayer().x(false);
        }
        new PlayNextDialog(getContext(), resourceProvider, playbackItem, new PlayNextDialogListener(this)).show();
    }

    /**
     * Returns true unless the player's current window index lies inside the timeline and that
     * window's d() is at most five minutes (300000 ms). A null player or timeline also gives true.
     */
    protected boolean isNearEnd(Player player) {
        boolean showThumbnail = true;

        if (player != null && player.getCurrentTimeline() != null && player.m0() < player.getCurrentTimeline().p()) {
            Timeline.Window window = new Timeline.Window();
            player.getCurrentTimeline().n(player.m0(), window);

            if (window.d() <= TimeUnit.MINUTES.toMillis(5)) {
                showThumbnail = false;
            }
        }

        return showThumbnail;
    }

    /**
     * An empty or null url hides the view. Otherwise the view is shown and the image is requested
     * through ab.c_2, with image_placeholder passed to the request.
     */
    protected void loadImageInto(int id, String url) {
        ImageView imageView = rootView.findViewById(id);

        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            ab.c_2.b(imageView.getContext())
                    .s(url)
                    .i(Drawables.image_placeholder)
                    .j(Drawables.image_placeholder)
                    .v0(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets playNextOffset in seconds, in priority order: Z() in seconds minus the item's play-next
     * offset, then a positive play-next start time, else 30 s before the duration. Example: a
     * 30-minute duration (1800000 ms) with neither field set gives 1770. A duration that is not
     * yet known is negative, so it yields a negative offset and disables the offset checks.
     */
    private void updatePlayNextOffset(Player player) {
        if (playbackItem.getPlayNextOffset() != null) {
            playNextOffset = TimeUnit.MILLISECONDS.toSeconds(player.Z()) - playbackItem.getPlayNextOffset();
        } else if (playbackItem.getPlayNextStartTime() != null && playbackItem.getPlayNextStartTime() > 0) {
            playNextOffset = playbackItem.getPlayNextStartTime();
        } else {
            playNextOffset = TimeUnit.MILLISECONDS.toSeconds(player.getDuration()) - 30;
        }
    }

    /**
     * Overlay ads load only when the user session enables them and the stream has a non-empty
     * overlay ads url.
     */
    private void maybeLoadOverlayAds(PlayerStream stream) {
        boolean shouldAllowOverlayPlayback = userSession.isOverlayAdsEnabled();

        if (shouldAllowOverlayPlayback && !TextUtils.isEmpty(stream.getOverlayAdsUrl())) {
            loadOverlayAds(stream.getOverlayAdsUrl());
        }
    }

    /**
     * Tablets take the Android TV timeout and other devices the mobile one. The value counts ticks
     * of the one-second progress loop.
     */
    void updateTimeoutForDevice() {
        if (isTablet()) {
            timeoutRemaining.set(viewModel.getSettings().getInactivityTimeout().getAndroidTv());
        } else {
            timeoutRemaining.set(viewModel.getSettings().getInactivityTimeout().getAndroidMobile());
        }
    }

    /**
     * On first use, seeds the view model's list from the EXTRA_PLAY_NEXT argument, or with an
     * empty list. It then requests the first tile, or posts null when the list is empty.
     * resetPlayback drops the head after each switch, so the head moves on.
     */
    private void loadPlayNextList() {
        if (viewModel.getPlayNextList() == null) {
            ArrayList<TileItemUiModel> playNextItemList =
                    getArguments() != null && getArguments().get("EXTRA_PLAY_NEXT") != null ?
                            getArguments().getParcelableArrayList("EXTRA_PLAY_NEXT") :
                            new ArrayList<>();
            viewModel.setPlayNextList(playNextItemList);
        }

        // Use the first element of the list as the next item to play.
        if (!viewModel.getPlayNextList().isEmpty()) {
            TileItemUiModel tile = (TileItemUiModel) viewModel.getPlayNextList().get(0);
            viewModel.loadPlayNext(tile.getUvid(), tile.getContentType(), AppUtils.getPlatform(getContext(), false));
        } else {
            viewModel.getPlayNextItem().postValue(null);
        }
    }

    /**
     * A response with an empty uvid posts nothing, leaving any earlier next item in place.
     */
    private void postPlayNext(PlayNextResponse response) {
        if (!TextUtils.isEmpty(response.getUvid())) {
            viewModel.getPlayNextItem().postValue(PlaybackItem.from(response));
        }
    }

    /**
     * handlePlayNextResponse runs for each response, so the observer is added only when none is
     * registered yet.
     */
    private void observePlayNext() {
        if (!viewModel.getPlayNextItem().hasObservers()) {
            viewModel.getPlayNextItem().observe(getViewLifecycleOwner(),
                    this::onPlaybackItemChanged);
        }
    }

    private void onPlaybackItemChanged(PlaybackItem item) {
        if (item != null) {
            startOverlayCheck(item);
        }
    }

    protected abstract void onPlaybackItemReady(PlaybackItem item, Player player);

    /**
     * Player for the download path. Unlike createAdPlayer, it starts neither the progress loop nor
     * the media item subscription, so no play-next overlay or ads run. Its listener keeps
     * playbackItem current, reports play, pause and start to analytics, and clears the pending
     * play-next flag.
     */
    private ExoPlayer createExoPlayer() {
        ExoPlayer player = playerManager.createDownloadPlayer();

        player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                if (mediaItem != null && mediaItem.b != null) {
                    // The cast assumes that every tagged item on this path is a PlayerStream.
                    PlayerStream stream = (PlayerStream) mediaItem.b.i;
                    playbackItem = stream.getPlaybackItem();
                    onPlaybackItemReady(playbackItem, player);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // 1: change requested by the user
                if (reason == 1) {
                    // Play and pause are reported only once i0() is non-zero.
                    if (playerView.getPlayer() != null && playerView.getPlayer().i0() != 0) {
                        if (playWhenReady) {
                            analytics.trackPlay(playbackItem, !TextUtils.isEmpty(downloadId));
                        } else {
                            analytics.trackPause(playbackItem, !TextUtils.isEmpty(downloadId), false);
                        }
                    }
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // 3: ready, 2: buffering
                if (state == 3) {
                    analytics.trackStart(playbackItem, getPlaybackType(playbackItem), "player", true);
                    getPlayNextPendingState().setPlayNextPending(false);
                } else if (state == 2 && getPlayNextPendingState().isPlayNextPending()) {
                    analytics.trackPause(playbackItem, !TextUtils.isEmpty(downloadId), false);
                }
            }
        });
        return player;
    }

    /**
     * Player for the streaming path. Its listener pushes PlayerStream items into mediaItemSubject
     * and tracks the manifest kind, track availability and the ad flag. It also routes the end of
     * playback to the postroll, play next or finishing, and shows an error dialog. Afterwards it
     * starts the one-second progress loop and subscribes onMediaItemChanged to distinct media
     * items.
     */
    private ExoPlayer createAdPlayer() {
        ExoPlayer player = playerManager.createStreamPlayer(playerView);

        player.addListener(new Player.Listener() {

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                if (mediaItem != null && mediaItem.b != null) {
                    if (mediaItem.b.i instanceof PlayerStream) {
                        mediaItemSubject.onNext(mediaItem);
                    }
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                // Items reach mediaItemSubject from both the transition and the timeline callback;
                // distinctUntilChanged in the subscription below keeps the same item from being
                // set up twice. Nothing is pushed while c() is true.
                if (player.getCurrentMediaItem() != null && player.getCurrentMediaItem().b != null) {
                    if (player.getCurrentMediaItem().b.i instanceof PlayerStream && !player.c()) {
                        mediaItemSubject.onNext(player.getCurrentMediaItem());
                    }
                }
                // Stop the stream when a DASH manifest turns from dynamic to static.
                if (player.getCurrentManifest() instanceof c_2) {
                    c_2 manifest = (c_2) player.getCurrentManifest();
                    // While manifestType is still -1, the first manifest only records its kind.
                    if (!manifest.d && manifestType == 1) {
                        Timber.h("DashStream").o("Stopping stream because the manifest transitioned from dynamic to static.");
                        finishActivity();
                    } else {
                        manifestType = manifest.d ? 1 : 0;
                    }
                }
                // Refreshed on each timeline change because the offset is computed from the
                // player's current timings.
                updatePlayNextOffset(player);
            }

            @Override
            public void onTracksChanged(Tracks trackGroups) {
                // If several renderers share a type, the last index wins. After the checks, -1
                // means there is no selectable choice: fewer than two audio groups, or no text
                // groups.
                int audioRenderer = -1;
                int subtitleRenderer = -1;
                for (int i = 0; i < player.W(); i++) {
                    // 1: audio renderer
                    if (player.Q(i) == 1) {
                        audioRenderer = i;
                    }
                    // 3: text renderer
                    if (player.Q(i) == 3) {
                        subtitleRenderer = i;
                    }
                }
                if (!hasMultipleTracks(player, audioRenderer)) {
                    audioRenderer = -1;
                }
                if (!hasTextTracks(player, subtitleRenderer)) {
                    subtitleRenderer = -1;
                }
                setTrackIndexes(audioRenderer, subtitleRenderer);
                adPlayingSubject.onNext(player.c());
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Analytics start and the progress subscription happen here when playing begins
                // and durationSeconds.l() is false.
                if (isPlaying && !durationSeconds.l()) {
                    analytics.trackStart(playbackItem, getPlaybackType(playbackItem), "player", false);
                    subscribeProgress();
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // 5: end of media item
                if (reason == 5) {
                    // Order on reason 5: a pending postroll plays first. With no next item and no
                    // load in flight the activity finishes; otherwise playNextSubject requests the
                    // overlay, which computePlayNextState maps to state 1.
                    if (adsManager.hasPostroll()) {
                        adsManager.playPostroll();
                    } else if (viewModel.getPlayNextItem().getValue() == null && !viewModel.isPlayNextLoading()) {
                        finishActivity();
                    } else {
                        playNextSubject.onNext(true);
                    }
                } else {
                    // 1: change requested by the user
                    if (reason == 1) {
                        if (playerView.getPlayer() != null && playerView.getPlayer().i0() != 0) {
                            if (playWhenReady) {
                                analytics.trackPlay(playbackItem, !TextUtils.isEmpty(downloadId));
                                adsManager.resume();
                            } else {
                                analytics.trackPause(playbackItem, !TextUtils.isEmpty(downloadId), false);
                                adsManager.pause();
                            }
                        }
                    }
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // 4: ended, 3: ready, 2: buffering
                if (state == 4) {
                    // Unlike the play-when-ready path, the ended state never emits to
                    // playNextSubject, so it does nothing here while a next item is pending.
                    if (adsManager.hasPostroll()) {
                        adsManager.playPostroll();
                    } else if (viewModel.getPlayNextItem().getValue() == null && !viewModel.isPlayNextLoading()) {
                        finishActivity();
                    }
                } else if (state == 3) {
                    if (player.getCurrentMediaItem() != null && player.getCurrentMediaItem().b != null
                            && player.getCurrentMediaItem().b.i instanceof PlayerStream) {
                        PlaybackItem item = ((PlayerStream) player.getCurrentMediaItem().b.i).getPlaybackItem();
                        onPlaybackItemReady(item, player);
                    }
                    getPlayNextPendingState().setPlayNextPending(false);
                    subscribeProgress();
                } else if (state == 2 && getPlayNextPendingState().isPlayNextPending()) {
                    analytics.trackPause(playbackItem, !TextUtils.isEmpty(downloadId), false);
                }
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {
                // 1: transient loss of audio focus
                if (reason == 1) {
                    analytics.trackPause(playbackItem, !TextUtils.isEmpty(downloadId), false);
                    // For live types, progress tracking stops as well, until onIsPlayingChanged or
                    // the ready state subscribes it again.
                    if (playbackItem.getType() == LiveType.LIVE
                            || playbackItem.getType() == LiveType.PROGRAMME
                            || playbackItem.getType() == LiveType.LIVE_EVENT) {
                        disposeProgress();
                    }
                }
            }

            // Closing the dialog by any route, including the dismiss button, ends in
            // finishActivity through this listener.
            private void onErrorDialogDismiss(DialogInterface dialog) {
                finishActivity();
            }

            private void dismissDialog(Dialog dialog, View view) {
                dialog.dismiss();
            }

            // On a behind-live-window error the stream is restarted, otherwise an error dialog is shown.
            @Override
            public void onPlayerError(androidx.media3.common.PlaybackException error) {
                if (error.i == 1002) {
                    Timber.h("Exoplayer").o("BehindLiveWindowException, restarting stream");
                    player.b();
                    if (player.getCurrentMediaItem() != null) {
                        player.setMediaItem(player.getCurrentMediaItem(), true);
                    }
                    player.e();
                } else if (!backPressed) {
                    playerView.setUseController(false);
                    Dialog dialog = new AlertDialog.Builder(getContext(), Styles.ErrorDialog)
                            .setView(Layouts.dialog_player_error)
                            .setOnDismissListener(this::onErrorDialogDismiss)
                            .show();
                    TextView errormsg = dialog.findViewById(Ids.error_message);
                    TextView errordetail = dialog.findViewById(Ids.error_detail);
                    String errormsgText = "";
                    String errorDetailText = "";
                    // A PlaybackErrorException supplies the user-facing message itself and hides
                    // the detail line. Any other cause shows the generic player_error text, with
                    // the cause's message as detail when that message is non-empty.
                    if (error.getCause() instanceof PlaybackErrorException) {
                        errormsgText = error.getCause().getMessage();
                        errordetail.setVisibility(View.GONE);
                    } else {
                        errormsgText = resourceProvider.getString(Strings.player_error);

                        if (error.getCause() != null) {
                            errorDetailText = error.getCause().getMessage();
                        }

                        if (TextUtils.isEmpty(errorDetailText)) {
                            errordetail.setVisibility(View.GONE);
                        } else {
                            errordetail.setText(errorDetailText);
                            errordetail.setVisibility(View.VISIBLE);
                        }
                    }

                    errormsg.setText(errormsgText);
                    Button dismiss = dialog.findViewById(Ids.error_dismiss);
                    dismiss.setText(resourceProvider.getString(Strings.dismiss));
                    dismiss.setOnClickListener(view -> dismissDialog(dialog, view));
                }
            }
        });

        // Starts the one-second progress loop, which keeps running until releasePlayer removes it.
        handler.post(progressRunnable);
        // Each distinct media item reaches onStreamReady once; errors are only printed.
        disposables.add(mediaItemSubject.distinctUntilChanged()
                .subscribe(mediaItem -> onMediaItemChanged(player, mediaItem),
                        Throwable::printStackTrace));
        return player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playbackItem = getVodItem();
        downloadId = getArguments().getString("EXTRA_DOWNLOAD");
        analyticsOrigin = getArguments().getString("analyticsOrigin");
        inlinePlayer = getArguments().getBoolean("is_inline_player");
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
    }

    private PlaybackItem getVodItem() {
        // On API 33 and later the typed getParcelable overload is used; older releases use the
        // untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getArguments().getParcelable("EXTRA_VOD", PlaybackItem.class);
        }
        return getArguments().getParcelable("EXTRA_VOD");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .removeObserver(this);
        // isPlaying is sampled before playerManager.stop, so trackStop reports the state at
        // teardown.
        boolean isPlaying = playerManager.getPlayer() != null ? playerManager.getPlayer().isPlaying() : false;
        analytics.trackStop(playbackItem, getPlaybackType(playbackItem), !TextUtils.isEmpty(downloadId), isPlaying);
        playerManager.stop();
        adsManager.destroy();
    }

    private void applyResizeModeValue(Integer value) {
        playerView.setResizeMode(value);
    }

    @Override
    public void onStop() {
        super.onStop();
        playerManager.stop();
        // The fragment stop always stops the player, but it reports a pause only when the device
        // is locked. A plain move to the background is covered by the process-level onStop.
        KeyguardManager myKM = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        if (myKM.isKeyguardLocked()) {
            analytics.trackPause(playbackItem, !TextUtils.isEmpty(downloadId), false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        playerView = view.findViewById(Ids.player_view);
        loadingSpinner = view.findViewById(
                Ids.player_loading);
        overlayFrame = playerView.getOverlayFrameLayout();
        topLeftImage = view.findViewById(Ids.image_top_left);
        topRightImage = view.findViewById(Ids.image_top_right);
        bottomLeftImage = view.findViewById(Ids.image_bottom_left);
        bottomRightImage = view.findViewById(Ids.image_bottom_right);
        centerImage = view.findViewById(Ids.image_center);
        progressBar = view.findViewById(Ids.play_next_progress);
        thumbnailView = view.findViewById(Ids.play_next_thumbnail);
        continueButton = view.findViewById(Ids.play_next_continue);
        countdownLabel = view.findViewById(Ids.play_next_countdown);
        titleLabel = view.findViewById(Ids.play_next_title);
        subtitleLabel = view.findViewById(Ids.play_next_subtitle);
        statusLabel = view.findViewById(Ids.play_next_status);
        overlayContainer = view.findViewById(Ids.play_next_overlay);
        slidingPanel = view.findViewById(Ids.play_next_panel);
        focusContainer = view.findViewById(Ids.play_next_focus);
        backgroundImage = view.findViewById(Ids.play_next_background);
        backIcon = view.findViewById(Ids.play_next_close);
        timeBar = view.findViewById(Ids.time_bar);
        // The controller stays off until a stream is ready; onStreamReady and resetPlayback turn
        // it on.
        playerView.setUseController(false);
        playerView.setControllerAutoShow(false);

        // Tapping the focus area starts the next item at once, skipping the countdown, and the
        // close icon finishes the activity.
        focusContainer.setOnClickListener(this::onStartAdsClick);
        backIcon.setOnClickListener(this::onCloseClick);
        overlayContainer.setOnClickListener(this::onFirstContinueClick);
        continueButton.setOnClickListener(this::onSecondContinueClick);

        timeBar.addListener(new TimeBar.OnScrubListener() {

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                analytics.trackPause(playbackItem, !TextUtils.isEmpty(downloadId), false);
            }

            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // No-op
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // No-op
            }
        });
    }

    private void onStartAdsClick(View view) {
        startAds();
    }

    private void onCloseClick(View view) {
        getActivity().finish();
    }

    /**
     * Both continue taps raise the ad flag. Past the offset and without a play-next request,
     * computePlayNextState then returns 2, which hides the overlay.
     */
    private void onFirstContinueClick(View view) {
        adPlayingSubject.onNext(Boolean.TRUE);
    }

    private void onSecondContinueClick(View view) {
        adPlayingSubject.onNext(Boolean.TRUE);
    }

    void hideOverlay() {
        // Hides the overlay container at once, then slides the panel down by
        // play_next_panel_offset over 200 ms and hides it at the end. updateOverlayUi slides it
        // back to minus the same offset.
        final float translation = getResources().getDimensionPixelSize(Dimens.play_next_panel_offset);
        overlayContainer.setVisibility(View.GONE);
        ObjectAnimator out = ObjectAnimator.ofFloat(slidingPanel, View.TRANSLATION_Y, translation);
        out.setDuration(200)
                .setAutoCancel(true);
        out.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                slidingPanel.setVisibility(View.GONE);
            }
        });
        out.start();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        final androidx.fragment.app.FragmentActivity activity = getActivity();

        if (activity != null) {
            // Adding an observer replays events up to the activity's current state, so onCreate
            // below runs even when the activity already exists. It builds viewModel and
            // adsManager, sets texts, and registers this fragment as the PlayerManager callbacks
            // along with the back handler. The ad listeners, the progress loop and releasePlayer
            // all rely on these fields.
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
                    viewModel = createViewModel();
                    statusLabel.setText(resourceProvider.getString(Strings.play_next_up));
                    continueButton.setText(resourceProvider.getString(Strings.play_next_continue));
                    countdownLabel.setText(resourceProvider.getString(Strings.play_next_up));

                    if (isTablet()) {
                        backIcon.setVisibility(View.GONE);
                        continueButton.setBackgroundResource(Drawables.continue_background);
                    } else {
                        backIcon.setVisibility(View.VISIBLE);
                        continueButton.setBackground(null);
                    }
                    observeResizeMode();
                    updateTimeoutForDevice();

                    adsManager = new AdsManager(getActivity(), (ViewGroup) rootView,
                            userSession, viewModel.adsRepository, playbackTracker);
                    playerManager.setCallbacks(BaseExoPlayerFragment.this);
                    // On back, the flag suppresses the error dialog. The callback then disables
                    // itself and re-dispatches, so the next handler or the default performs the
                    // back navigation.
                    activity.getOnBackPressedDispatcher().addCallback(new androidx.activity.OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            backPressed = true;
                            setEnabled(false);
                            activity.getOnBackPressedDispatcher().onBackPressed();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.c_2.e(this, owner);
    }

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.c_2.d(this, owner);
    }

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.c_2.c(this, owner);
    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.c_2.a(this, owner);
    }

    @Override
    public void onResume() {
        super.onResume();
        adsManager.onResume();
    }

    /**
     * Called by ProcessLifecycleOwner when the app goes to the background, separately from the
     * fragment's own onStop().
     */
    @Override
    public void onStop(androidx.lifecycle.LifecycleOwner owner) {
        analytics.trackPause(playbackItem, !TextUtils.isEmpty(downloadId), false);
    }

    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.c_2.b(this, owner);
    }

    @Override
    public void onPause() {
        adsManager.onPause();
        stopPlaybackTracking();
        super.onPause();
    }

    /**
     * Starts the next item. It hides playerView if i0() has reached Z() (compared in whole
     * seconds), registers resetPlayback once on the ready signal, then asks the view model to
     * start the current next item.
     */
    private void startAds() {
        // Hide the player once playback has reached the end.
        if (playerView.getPlayer() != null) {
            long currentPosition =
                    TimeUnit.MILLISECONDS.toSeconds(playerView.getPlayer().i0());
            long currentEndPosition =
                    TimeUnit.MILLISECONDS.toSeconds(playerView.getPlayer().Z());

            if (currentPosition >= currentEndPosition) {
                playerView.setVisibility(View.INVISIBLE);
            }
        }

        if (!viewModel.getPlayNextReady().hasObservers()) {
            viewModel.getPlayNextReady().observe(getViewLifecycleOwner(),
                    this::resetPlayback);
        }
        viewModel.startPlayNext(viewModel.getPlayNextItem().getValue(), isTablet());
    }

    /**
     * Runs when the view model signals that the next item is ready, and does nothing unless the
     * signal is true and the player exists with B() true. Subscriptions are disposed before the
     * overlay is hidden, so a running countdown cannot bring it back. The list drops its head, for
     * example [A, B, C] becomes [B, C], and resumePosition is zeroed so the new stream starts from
     * its own resume point.
     */
    private void resetPlayback(boolean isPlayback) {
        if (!isPlayback || playerView.getPlayer() == null
                || !playerView.getPlayer().B()) {
            return;
        }

        adsManager.reset();
        playNextDisposables.d();
        progressDisposables.d();
        hideOverlay();
        if (viewModel.getPlayNextList() != null && !viewModel.getPlayNextList().isEmpty()) {
            viewModel.setPlayNextList(viewModel.getPlayNextList().subList(1,
                    viewModel.getPlayNextList().size()));
        }
        bufferingController.reset();
        playerView.getPlayer().O();
        playerView.setVisibility(View.VISIBLE);
        playerView.getPlayer().e();
        playerView.setUseController(true);
        resumePosition = 0;
    }

    private void stopPlaybackTracking() {

    }

    @Override
    protected void releasePlayer() {
        // Order matters here: the progress loop and all subscriptions stop before the player is
        // released, and the resume point is read from the player before playerManager.release.
        viewModel.stopPlayback();
        adsManager.release();
        handler.removeCallbacks(progressRunnable);
        disposables.d();
        playNextDisposables.d();
        progressDisposables.d();
        if (playerView.getPlayer() != null) {
            resumePosition = playerView.getPlayer().i0();
            resumeWindow = playerView.getPlayer().m0();
        }
        playerManager.release();
    }

    @Override
    protected void startPlayer() {
        // Runs only while the activity is alive. A null downloadId selects the stream player with
        // ads and play next; a non-null one plays the download directly with the controller on.
        if (getActivity() != null && AppUtils.isAlive(getActivity())) {
            ExoPlayer player;
            if (downloadId == null) {
                player = createAdPlayer();
                viewModel.initPlayback(playbackItem,
                        isTablet());
                ExoPlayer adPlayer = player;
                // Ad states drive this player through onAdStateChanged, and observePlayWhenReady
                // wires up the inactivity prompt.
                disposables.add(adsManager.stateObservable.subscribe(state -> onAdStateChanged(adPlayer, (AdsManager.State) state),
                        Throwable::printStackTrace));
                observePlayWhenReady();
            } else {
                player = createExoPlayer();
                playerManager.playDownload(downloadId);
                player.b();
                player.e();
                playerView.setUseController(true);
            }
            playerView.setPlayer(player);
        }
    }

    /**
     * Maps the final countdown tick to state 4, whatever its value.
     */
    private static Integer getDefaultPosition(Long l) {
        return 4;
    }

    private void updateProgress(Long seconds) {
        analytics.trackPosition(
                adjustPosition(seconds));
    }

    /**
     * VOD positions pass through unchanged. For LIVE, PROGRAMME and LIVE_EVENT, the value depends
     * on the last ad event: during an ad, a counter that rises on each call; after a break or with
     * no ad events, the wall clock in epoch seconds; and -1 for any other event type.
     */
    private long adjustPosition(Long position) {
        if (playbackItem.getType() == LiveType.LIVE
                || playbackItem.getType() == LiveType.PROGRAMME
                || playbackItem.getType() == LiveType.LIVE_EVENT) {

            if (playerManager.getLastAdEventType() == AdEvent.AdEventType.STARTED
                    || playerManager.getLastAdEventType() == AdEvent.AdEventType.AD_PROGRESS
                    || playerManager.getLastAdEventType() == AdEvent.AdEventType.FIRST_QUARTILE
                    || playerManager.getLastAdEventType() == AdEvent.AdEventType.MIDPOINT
                    || playerManager.getLastAdEventType() == AdEvent.AdEventType.THIRD_QUARTILE) {
                // While an ad is running, report an increasing counter instead of the clock.
                return adEventCounter++;
            } else if (playerManager.getLastAdEventType() == AdEvent.AdEventType.AD_BREAK_ENDED
                    || playerManager.getLastAdEventType() == AdEvent.AdEventType.ALL_ADS_COMPLETED
                    || playerManager.getLastAdEventType() == null) {
                return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            } else {
                return -1L;
            }
        } else {
            return position;
        }
    }

    /**
     * Receives the countdown steps 1 to 100 from createCountdown.
     */
    private void updateSecondaryProgress(Long seconds) {
        progressBar.setSecondaryProgress(seconds.intValue());
    }

    /**
     * Styles text of the form "price rest". Everything before the first space is bold, coloured
     * and 18 dp, and everything after it is normal and 14 dp. Example: "4.99 Rent" gives "4.99" as
     * the price part and "Rent" as the rest. An unparsable colour is logged and the other spans
     * still apply.
     */
    protected void applyPriceSpan(@NonNull Editable editable,
                                  @NonNull String priceColor) {
        String button = editable.toString();
        int priceSeparator = button.indexOf(" ");

        editable.setSpan(new StyleSpan(Typeface.BOLD), 0, priceSeparator,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        try {
            editable.setSpan(new ForegroundColorSpan(Color.parseColor(priceColor)), 0,
                    priceSeparator,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IllegalArgumentException e) {
            Timber.a("Can't parse price colour");
        }

        editable.setSpan(new AbsoluteSizeSpan(18, true), 0, priceSeparator,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.setSpan(new StyleSpan(Typeface.NORMAL), priceSeparator + 1, editable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.setSpan(new AbsoluteSizeSpan(14, true), priceSeparator + 1,
                editable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Fills and animates the play-next panel. The title falls back from the show title to the item
     * title, and when a show title exists the item title becomes the episode slug for the
     * subtitle. The background falls back to the thumbnail. State 1 slides the panel up by the
     * negative offset over 1000 ms and requests focus, and showSmallPanel picks the compact layout
     * (countdown and background) or the full one (button, title and subtitle).
     */
    private void updateOverlayUi(d_2 state, PlaybackItem item) {

        String title =
                !TextUtils.isEmpty(item.getShowTitle()) ? item.getShowTitle()
                        : item.getTitle();
        String slug =
                !TextUtils.isEmpty(item.getShowTitle()) ? item.getTitle()
                        : "";

        String background = !TextUtils.isEmpty(item.getBackgroundUrl())
                ? item.getBackgroundUrl()
                : item.getThumbnailUrl();
        String thumbnail =
                item.getThumbnailUrl();

        int episodeNumber = item.getEpisodeNumber();
        int seasonNumber = item.getSeasonNumber();
        float overlay = -getResources().getDimensionPixelSize(Dimens.play_next_panel_offset);
        boolean showSmallPanel = (Boolean) state.b;

        switch ((Integer) state.a) {
            case 1:
                overlayContainer.setVisibility(View.VISIBLE);
                slidingPanel.setVisibility(View.VISIBLE);
                ObjectAnimator in = ObjectAnimator.ofFloat(slidingPanel, View.TRANSLATION_Y, overlay)
                        .setDuration(1000);
                in.setAutoCancel(true);
                in.start();
                focusContainer.requestFocus();
                continueButton.setVisibility(showSmallPanel ? View.INVISIBLE : View.VISIBLE);
                titleLabel.setVisibility(showSmallPanel ? View.GONE : View.VISIBLE);
                subtitleLabel.setVisibility(showSmallPanel ? View.GONE : View.VISIBLE);
                statusLabel.setVisibility(showSmallPanel ? View.INVISIBLE : View.VISIBLE);
                backgroundImage.setVisibility(showSmallPanel ? View.VISIBLE : View.INVISIBLE);
                countdownLabel.setVisibility(showSmallPanel ? View.VISIBLE : View.GONE);
                playerView.setUseController(false);
                titleLabel.setText(title);
                // Without a slug, the subtitle keeps its earlier text.
                if (!TextUtils.isEmpty(slug)) {
                    String formattedLabel = resourceProvider.formatString(Strings.play_next_episode, slug
                            , episodeNumber,
                            seasonNumber);
                    subtitleLabel.setText(formattedLabel);
                }
                int radius =
                        (int) getResources().getDimension(Dimens.play_next_corner_radius);
                ((com.bumptech.glide.j_2) com.bumptech.glide.c_2.v(thumbnailView)
                        .s(thumbnail)
                        .g0(new e5.h0_2(radius)))
                        .v0(thumbnailView);
                // The full panel runs E0() on the background request instead of loading it into
                // the view. The compact panel loads it into backgroundImage with a transformation
                // that sets the bitmap height to the view's height.
                if (!showSmallPanel) {
                    com.bumptech.glide.c_2.v(backgroundImage).s(background)
                            .E0();
                    break;
                } else {
                    ((com.bumptech.glide.j_2) com.bumptech.glide.c_2.v(backgroundImage).s(background)
                            .g0(new e5.g_2() {
                                @Override
                                public void b(MessageDigest messageDigest) {

                                }

                                @Override
                                protected Bitmap c(y4.d_2 pool, Bitmap bitmap, int i, int i1) {
                                    bitmap.setHeight(backgroundImage.getHeight());
                                    return bitmap;
                                }
                            })).v0(backgroundImage);
                    break;
                }
            // States 0 and 2 restore the controller and hide the panel, except in the compact
            // layout, where the panel stays.
            case 0:
            case 2:
                if (!showSmallPanel) {
                    playerView.setUseController(true);
                    hideOverlay();
                }
                break;
            case 3:
            case 4:
            case 5:
            default:
                break;
        }
    }

    private void subscribeToPlayNext(io.reactivex.Observable<Long> videoProgressSeconds, io.reactivex.Observable<Boolean> adPlayingSeconds,
                                     io.reactivex.Observable<Boolean> playNextSeconds, MediaItem mediaItem, PlaybackItem item) {

        // The config gives seconds and the countdown works in milliseconds, so 10 becomes 10000.
        long playNextCountdownSeconds =
                TimeUnit.SECONDS.toMillis(viewModel.appConfig.getPlayNextConfig().getPlayNextCountdown());

        // combineLatest waits for a value from each source. startOverlayCheck prepends false to
        // both flags, so the state is computed as soon as positionSeconds has a value.
        io.reactivex.Observable<Integer> playNextStates = io.reactivex.Observable.combineLatest(videoProgressSeconds,
                        adPlayingSeconds, playNextSeconds,
                        (secondsProgress, isAdPlaying, isPlayNext) -> computePlayNextState(secondsProgress,
                                isAdPlaying, isPlayNext))
                .distinctUntilChanged()
                .switchMap(state -> createCountdown(playNextCountdownSeconds, state));

        // The play-next flag is joined again so that handleAdEvent sees it beside the state.
        // Results are handled on the main thread because they touch views.
        playNextDisposables.add(io.reactivex.Observable.combineLatest(playNextStates, playNextSeconds,
                (state, isPlayNext) -> new d_2(state, isPlayNext))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(state -> handleAdEvent(mediaItem, item, state),
                        Throwable::printStackTrace));
    }

    public boolean isCurrentNearEnd() {
        return isNearEnd(playerView.getPlayer());
    }

    // Counts the timeout down once per tick and emits true once it has run out.
    private void tickCountdown() {
        // The count drops only while U() is true. Once it reaches 0, true is emitted on every
        // tick, and observePlayWhenReady lets it through once until a false resets it. With 10800,
        // it takes three hours of qualifying ticks.
        if (timeoutRemaining.intValue() > 0 && playerView.getPlayer().U()) {
            timeoutRemaining.getAndDecrement();
            playWhenReadySubject.onNext(false);
        } else if (timeoutRemaining.intValue() <= 0) {
            playWhenReadySubject.onNext(true);
        }
    }

    private void observePlayWhenReady() {
        // distinctUntilChanged plus the true filter show the dialog only on a change from false to
        // true, not on every tick after the timeout.
        disposables.add(playWhenReadySubject.distinctUntilChanged()
                .filter(BaseExoPlayerFragment::asBoolean)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showPlayNextDialog,
                        Throwable::printStackTrace));
    }

    @Override
    public void subscribeProgress() {
        // Subscribes analytics position updates to distinct durationSeconds values.
        // disposeProgress, resetPlayback and releasePlayer clear the subscription.
        if (!durationSeconds.l()) {
            progressDisposables.add(durationSeconds.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .subscribe(this::updateProgress,
                            Throwable::printStackTrace));
        }
    }

    /**
     * Called when a next item arrives. Each call on a tagged item adds a new pipeline to
     * playNextDisposables, which resetPlayback and releasePlayer clear.
     */
    private void startOverlayCheck(PlaybackItem item) {
        Player player = playerManager.getPlayer();
        MediaItem mediaItem = player.getCurrentMediaItem();

        if (mediaItem != null && mediaItem.b != null) {
            Object tag = mediaItem.b.i;
            if (tag instanceof TileItemUiModel
                    || tag instanceof PlaybackItem
                    || tag instanceof PlayerStream) {
                updatePlayNextOffset(player);
                subscribeToPlayNext(
                        positionSeconds, adPlayingSubject.startWith(false),
                        playNextSubject.startWith(false), mediaItem, item);
                return;
            }
        }

        // No stream metadata: hide the overlay UI.
        updateOverlayUi(new d_2(2, false), item);
    }

    protected abstract void bindOverlayProduct(ExternalProductOverlayData data, boolean isLive);

    protected abstract void bindOverlayAd(ExternalProductOverlayData data, boolean isLive);

    protected abstract void showProductHeader(ExternalProductOverlayData data);

    protected abstract void showProductDetails(ExternalProductOverlayData data);

    /**
     * Live types (LIVE, PROGRAMME, LIVE_EVENT) get only the product tile and the ad. Other types
     * also get the header and details, bound between those two.
     */
    protected void showProductOverlay(ExternalProductOverlayData data) {

        boolean showProductTile =
                playbackItem.getType() == LiveType.LIVE
                        || playbackItem.getType() == LiveType.PROGRAMME
                        || playbackItem.getType() == LiveType.LIVE_EVENT;

        bindOverlayProduct(data, showProductTile);
        if (!showProductTile) {
            showProductHeader(data);
            showProductDetails(data);
        }
        bindOverlayAd(data, showProductTile);
    }

    /**
     * Empty text hides the view. Otherwise the view is shown, and so is the container c when it is
     * given and not yet visible.
     */
    protected void setTextOrHide(String text, ConstraintLayout c, int id) {
        TextView t = rootView.findViewById(id);

        if (!TextUtils.isEmpty(text)) {
            if (c != null && c.getVisibility() != View.VISIBLE) {
                c.setVisibility(View.VISIBLE);
            }
            t.setVisibility(View.VISIBLE);
            t.setText(text);
        } else {
            t.setVisibility(View.GONE);
        }
    }

    // Resize mode values: 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom.
    private void applyResizeMode(String resizeMode) {
        int resizeModeValue;

        if (TextUtils.isEmpty(resizeMode)) {
            resizeModeValue = 0;
        } else {
            switch (resizeMode) {
                case "RESIZE_MODE_FIXED_HEIGHT":
                    resizeModeValue = 2;
                    break;

                case "RESIZE_MODE_FIXED_WIDTH":
                    resizeModeValue = 1;
                    break;

                case "RESIZE_MODE_FILL":
                    resizeModeValue = 3;
                    break;

                case "RESIZE_MODE_ZOOM":
                    resizeModeValue = 4;
                    break;

                default:
                    resizeModeValue = 0;
            }
        }

        // A null playerView leaves the mode unapplied.
        if (playerView != null) {
            playerView.setResizeMode(resizeModeValue);
        }
    }

    /**
     * Stops progress tracking and reports a pause and then a stop, both flagged true and not as
     * downloads.
     */
    protected void stopPlayback() {
        disposeProgress();
        analytics.trackPause(playbackItem, false, true);
        analytics.trackStop(playbackItem, getPlaybackType(playbackItem), false, true);
    }

    /**
     * Analytics label: RADIO counts as live along with LIVE and PROGRAMME, and any unlisted type
     * is reported as show.
     */
    private String getPlaybackType(PlaybackItem item) {
        String type;

        switch (item.getType()) {
            case REPLAY:
                type = "replay";
                break;

            case LIVE:
            case PROGRAMME:
            case RADIO:
                type = "live";
                break;

            case LIVE_EVENT:
                type = "event";
                break;

            case SERIES:
                type = "series";
                break;

            default:
                type = "show";
        }

        return type;
    }

    @Override
    public void setPlaybackItem(PlaybackItem item) {
        playbackItem = item;
    }

    @Override
    public PlaybackItem getPlaybackItem2() {
        return playbackItem;
    }

    @Override
    public void resetAdEventCounter() {
        adEventCounter = 0L;
    }

    protected abstract void trackPlayback(String eventName, PlaybackItem item);

    protected abstract boolean isTablet();

    protected abstract void setTrackIndexes(int audioIndex, int i);

    protected abstract PlayNextPendingState getPlayNextPendingState();

    protected abstract void loadOverlayAds(String overlayAds);

    protected abstract void onStreamLoaded(PlayerStream stream, Player player);

    private void onStreamUpdated(PlayerStream stream) {
    }

    /**
     * Clears only the analytics progress subscription; the one-second loop keeps running.
     */
    public void disposeProgress() {
        progressDisposables.d();
    }

    private void onMediaItemChanged(ExoPlayer exoPlayer, MediaItem mediaItem) {
        onStreamReady(exoPlayer, mediaItem);
    }

    /**
     * Sets up each new stream, skipping items without a PlayerStream tag or a playback item. Ads
     * are cleared and set up afresh from the item's config. When an ident url is set and m0() is
     * 0, it stops after turning off the controller, before any seek or play-next setup. Live types
     * call o() and may hand the stream to the channel changer, while other types seek and track a
     * vod event. The view model and subclass are then told, overlay ads load, and play next is
     * fetched for items outside a playlist.
     */
    private void onStreamReady(ExoPlayer exoPlayer, MediaItem mediaItem) {
        if (mediaItem.b == null
                || mediaItem.b.i instanceof PlayerStream == false) {
            return;
        }

        PlayerStream stream = (PlayerStream) mediaItem.b.i;

        if (stream.getPlaybackItem() == null) {
            return;
        }

        onStreamUpdated(stream);
        applyResizeMode(stream.getResizeMode());
        playbackItem = stream.getPlaybackItem();
        playbackItem.youboraAnalyticsResponse = stream.getYouboraAnalyticsResponse();
        adsManager.clear();
        adsManager.setup(playbackItem.getAdsConfig(),
                (int) playbackItem.getDuration(), playbackItem.getType(), stream.getPauseAds());

        if (!TextUtils.isEmpty(stream.getIdentUrl())
                && exoPlayer.m0() == 0) {
            playerView.setUseController(false);
            return;
        }

        playerView.setUseController(true);
        if (playbackItem.getType() == LiveType.LIVE || playbackItem.getType() == LiveType.PROGRAMME || playbackItem.getType() == LiveType.LIVE_EVENT) {
            exoPlayer.o();
            if (remoteConfig.getChannelChangerConfig() != null && remoteConfig.getChannelChangerConfig().getChannelChangerEnabled()) {
                viewModel.setLiveStream(stream);
            }
        } else {
            // A saved resumePosition wins. Otherwise an item more than 95% watched starts at 0,
            // and any other item resumes at its stored position; for example, 0.97 watched gives
            // 0, while 0.5 gives getResumePosition().
            exoPlayer.g(resumePosition == 0L
                    ? stream.getPlaybackItem().getWatchedProgress() > 0.95
                    ? 0L : stream.getPlaybackItem().getResumePosition() : resumePosition);
            // Cleared so that a later stream does not reuse this position.
            resumePosition = 0L;
            trackPlayback("vod", playbackItem);
        }

        viewModel.onStreamReady(stream, exoPlayer);
        onPlaybackItemReady(stream.getPlaybackItem(), exoPlayer);
        onStreamLoaded(stream, exoPlayer);

        maybeLoadOverlayAds(stream);

        if (remoteConfig.getPlayNextConfig() != null && remoteConfig.getPlayNextConfig().getPlayNextEnabled() && TextUtils.isEmpty(playbackItem.getPlaylistId())) {
            viewModel.fetchPlayNext(playbackItem);
            // The response observer is registered once, although fetchPlayNext runs for each
            // stream.
            if (!viewModel.getPlayNextResponse().hasObservers()) {
                viewModel.getPlayNextResponse().observe(getViewLifecycleOwner(),
                        this::handlePlayNextResponse);
            }
        }
    }
}
