/*
 * Runs a TV player screen on top of BaseExoPlayerFragment. It wires the audio and captions buttons
 * to a track selection dialog, changes the time bar's key step while scrubbing, and routes remote
 * keys among the player controls, an overlay container and an optional horizontal channel changer.
 * Most setup waits for an activity lifecycle observer, which gets viewModel2 through the shared
 * view model, reads whether the channel changer is enabled, registers an HDMI audio plug receiver
 * and loads either a channel or a VOD item. The channel changer opens on DPAD_UP during live
 * playback and closes on DPAD_DOWN, back, a channel pick, or a five-second inactivity timeout run
 * on handler2. External product data arrives through a LiveData observer that inflates the overlay
 * layout and fills the price, part payment and description views.
 */
package com.welmeren.presentation.player;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.TimeBar;

import com.bumptech.glide.Glide;
import com.welmeren.common.data.models.api.PlayerStream;
import com.welmeren.common.data.models.api.models.ChannelChanger;
import com.welmeren.common.data.models.api.models.ExternalProductOverlayData;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.presentation.player.BaseExoPlayerFragment;
import com.welmeren.common.presentation.player.BasePlayerViewModel;
import com.welmeren.common.presentation.player.TrackSelectionDialog;
import com.welmeren.common.presentation.player.model.PlaybackItem;
import com.zensario.tsliveen.R;

import channels.ChannelItem;
import di.ViewModelCreator;
import di.ViewModelHelper;
import playback.LiveType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.media3.common.Player;

import timber.log.Timber;

public class ExoPlayerFragment extends BaseExoPlayerFragment {
    /**
     * Delay in milliseconds passed to postDelayed, so the channel changer hides itself 5 seconds
     * after it is shown or last used.
     */
    private static final int CHANNEL_CHANGER_TIMEOUT = 5000;
    private final Handler handler2 = new Handler();
    /**
     * Last audio track index from setTrackIndexes, passed unchanged to TrackSelectionDialog;
     * values of -1 and below hide the audio button.
     */
    private int audioTrackIndex;
    private int captionsTrackIndex;
    private ImageButton audioTrackButton;
    private ImageButton captionsButton;
    private HorizontalGridView channelChangerGrid;
    private PlayerViewModel viewModel2;
    private ChannelChangerAdapter channelChangerAdapter;
    /**
     * Set only in the lifecycle observer. While it is false, channelChangerGrid and
     * channelChangerAdapter stay null, so every use of the grid checks this flag first and relies
     * on && short-circuiting.
     */
    private boolean channelChangerEnabled;
    private SsPlayerControlsTv playerControls;
    private BroadcastReceiver hdmiReceiver;
    /**
     * Time bar position at the start of a scrub, used as the reference point for the distance
     * measured in onScrubMove.
     */
    private long currentPosition;
    /**
     * Kept as one field so removeCallbacks can find the exact instance that was posted before a
     * new timeout is posted.
     */
    private final Runnable hideChannelChangerRunnable = this::onHideChannelChangerTimeout;

    /**
     * Slides and fades the grid out, then clears every pending callback and message on handler2
     * (null token), so a queued timeout cannot run again. The controller is not re-enabled here;
     * callers that need it call setUseController(true) themselves.
     */
    private void hideChannelChanger() {
        TransitionSet transition = new TransitionSet()
                .addTarget(channelChangerGrid)
                .addTransition(new Slide())
                .addTransition(new Fade());
        TransitionManager.beginDelayedTransition(playerView, transition);
        channelChangerGrid.setVisibility(View.GONE);
        handler2.removeCallbacksAndMessages(null);
    }

    /**
     * The timeout path must turn the controller back on, because showChannelChanger turned it off.
     */
    private void onHideChannelChangerTimeout() {
        hideChannelChanger();
        playerView.setUseController(true);
    }

    /**
     * Shows the grid positioned on the playing channel, keeps the player controller from appearing
     * over it, and starts the auto-hide countdown.
     */
    private void showChannelChanger() {
        // Move the selection to the channel that is currently playing
        for (int i = 0; i < channelChangerAdapter.getItems().size(); i++) {
            if (channelChangerAdapter.getItems().get(i).isSelected()) {
                // The first selected item's index is passed to B1 and the loop stops; if no item
                // is selected, the loop ends without any call.
                channelChangerGrid.B1(i);
                break;
            }
        }

        // Turned off before the grid appears so key presses while the grid is open do not bring up
        // the controller; hideChannelChanger's callers turn it back on.
        playerView.setUseController(false);
        TransitionSet transition = new TransitionSet()
                .addTarget(channelChangerGrid)
                .addTransition(new Slide())
                .addTransition(new Fade());
        TransitionManager.beginDelayedTransition(playerView, transition);
        channelChangerGrid.setVisibility(View.VISIBLE);
        // Removing before posting keeps at most one pending timeout, so repeated shows restart the
        // 5-second countdown instead of stacking timers.
        handler2.removeCallbacks(hideChannelChangerRunnable);
        handler2.postDelayed(hideChannelChangerRunnable, CHANNEL_CHANGER_TIMEOUT);
    }

    /**
     * Called only when channelChangerEnabled is true. It runs from the lifecycle observer after
     * onViewCreated, so getView() has a view to search.
     */
    private void setupChannelChanger() {
        channelChangerAdapter = new ChannelChangerAdapter(Glide.with(this),
                viewModel2.getResourceProvider(), new ChannelChangerAdapter.Listener() {
            @Override
            public void onInteraction() {
                // Any interaction with the grid restarts the 5-second countdown, so the grid stays
                // open while the user is browsing.
                handler2.removeCallbacks(hideChannelChangerRunnable);
                handler2.postDelayed(hideChannelChangerRunnable, CHANNEL_CHANGER_TIMEOUT);
            }

            @Override
            public void onChannelClicked(ChannelItem item) {
                // A channel whose first tile is a placeholder ignores clicks, and the grid stays
                // open.
                if (((TileItemUiModel) item.getChannel().getTiles().get(0)).isPlaceholder()) {
                    return;
                }

                // For an accessible channel the view model switches and loads it, the grid closes,
                // I() is called and the current playback stops. Otherwise only a short toast
                // appears and the grid stays open.
                if (item.isAccessible()){
                    viewModel2.changeChannel(item.getChannel(), isTablet());
                    viewModel2.loadChannel(item.getChannel().getId());
                    hideChannelChanger();
                    playerView.I();
                    stopPlayback();
                } else {
                    Toast.makeText(getContext(),
                            viewModel2.getResourceProvider().getString(R.string.you_are_not_allowed_to_access_content),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Observed against the view lifecycle so updates stop when the fragment's view is
        // destroyed.
        viewModel2.channels.observe(getViewLifecycleOwner(), this::onChannelsChanged);
        channelChangerGrid = getView().findViewById(R.id.channelChangerRecycler);
        channelChangerGrid.setAdapter(channelChangerAdapter);
    }

    /**
     * A null or empty list is ignored, and the adapter keeps its previous items. Alignment depends
     * on the count: one item uses NO_EDGE; two use LOW_EDGE with the keyline preferred at a 65%
     * offset; three or more use BOTH_EDGE.
     */
    private void onChannelsChanged(List<ChannelItem> channels) {
        if (channels != null && !channels.isEmpty()) {
            channelChangerAdapter.setItems(channels);
            channelChangerAdapter.notifyDataSetChanged();
            if (channelChangerAdapter.getItemCount() == 0 || channelChangerAdapter.getItemCount() == 1) {
                channelChangerGrid.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
            } else if (channelChangerAdapter.getItemCount() == 2) {
                channelChangerGrid.setWindowAlignment(BaseGridView.WINDOW_ALIGN_LOW_EDGE);
                channelChangerGrid.setWindowAlignmentPreferKeyLineOverLowEdge(true);
                channelChangerGrid.setWindowAlignmentOffsetPercent(65f);
            } else {
                channelChangerGrid.setWindowAlignment(BaseGridView.WINDOW_ALIGN_BOTH_EDGE);
            }
        }
    }

    /**
     * Click handler for the audio track button; it opens the same settings dialog as the captions
     * button.
     */
    private void onCloseClick(View view) {
        showPlayerSettings();
    }

    /**
     * The player is cast to ExoPlayer and its track selector to DefaultTrackSelector, then the
     * stored audio and captions indexes are passed in. If v0() returns false, playback is paused
     * while the dialog is open and onSettingsDismissed calls e() on dismiss. If v0() returns true,
     * nothing is paused and no dismiss listener is set.
     */
    private void showPlayerSettings() {
        ExoPlayer player = (ExoPlayer) playerView.getPlayer();
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector trackSelector = (androidx.media3.exoplayer.trackselection.DefaultTrackSelector) player.getTrackSelector();
        boolean isLive = player.v0();

        Dialog dialog = new TrackSelectionDialog(getActivity(),
                trackSelector,
                viewModel2.getResourceProvider(),
                audioTrackIndex,
                captionsTrackIndex,
                isLive);

        dialog.show();

        if (!isLive) {
            // The dismiss listener is set after show(), which still works because it only runs
            // once the dialog is dismissed.
            dialog.setOnDismissListener(this::onSettingsDismissed);
            playerView.getPlayer().pause();
        }
    }

    private void onSettingsDismissed(DialogInterface dialog) {
        playerView.getPlayer().e();
    }

    /**
     * Click handler for the captions button; it opens the same dialog as the audio button.
     */
    private void onFirstContinueClick(View view) {
        showPlayerSettings();
    }

    /**
     * Packs the playback item under "EXTRA_VOD" and the play-next list under "EXTRA_PLAY_NEXT".
     * The raw ArrayList must hold Parcelable elements for putParcelableArrayList.
     */
    public static ExoPlayerFragment newInstance(ShowUiModel show, ArrayList playNext,
                                                long startPositionMs, String trackingId,
                                                String titleName, String seasonAndEpisode) {
        ExoPlayerFragment fragment = new ExoPlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_VOD", PlaybackItem.create(show, startPositionMs, trackingId, titleName, seasonAndEpisode));
        arguments.putParcelableArrayList("EXTRA_PLAY_NEXT", playNext);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exo_player, container, false);
    }

    @Override
    protected boolean isTablet() {
        return true;
    }

    @Override
    protected BasePlayerViewModel createViewModel() {
        // Returns whatever viewModel2 holds at call time. The field is assigned only inside the
        // lifecycle observer's onCreate.
        return viewModel2;
    }

    @Override
    protected PlayNextPendingState getPlayNextPendingState() {
        // playerControls acts as the play-next state and is null until onViewCreated looks it up.
        return playerControls;
    }

    @Override
    protected void setTrackIndexes(int audioTrack, int captionsTrack) {
        audioTrackIndex = audioTrack;
        captionsTrackIndex = captionsTrack;

        audioTrackButton.setVisibility(audioTrack > -1 ? View.VISIBLE : View.GONE);
        captionsButton.setVisibility(captionsTrack > -1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPlaybackItemReady(PlaybackItem playbackItem, Player player) {
        boolean isLive = false;

        if (playbackItem.getLiveType() == LiveType.LIVE
                || playbackItem.getLiveType() == LiveType.PROGRAMME
                || playbackItem.getLiveType() == LiveType.LIVE_EVENT) {
            isLive = true;
        }

        if (isLive) {
            playerControls.setLive(isNearEnd(player));
        } else {
            playerControls.setVod(viewModel2.configProvider.getConfig().getAmazonSsaiVodSettings());
        }
    }

    @Override
    protected void showProductHeader(ExternalProductOverlayData externalProductData) {
        ConstraintLayout priceContainer = rootView.findViewById(R.id.pricingContainer);
        if (!TextUtils.isEmpty(externalProductData.getSubPrice1Heading()) || !TextUtils.isEmpty(externalProductData.getSubPrice1())) {
            if (priceContainer.getVisibility() != View.VISIBLE) {
                priceContainer.setVisibility(View.VISIBLE);
            }

            TextView priceHeaderView = rootView.findViewById(R.id.priceHeaderTextView);
            priceHeaderView.setVisibility(View.VISIBLE);
            String priceHeaderText = Objects.toString(externalProductData.getSubPrice1Heading(), "")
                    + Objects.toString(externalProductData.getSubPrice1(), "");
            SpannableString priceHeaderSpan = new SpannableString(priceHeaderText);
            priceHeaderSpan.setSpan(new StrikethroughSpan(), 0, priceHeaderText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceHeaderView.setText(priceHeaderSpan);
        }

        setTextOrHide(externalProductData.getStrapText3(), priceContainer, R.id.priceOfferTextView);
        TextView priceOfferText = rootView.findViewById(R.id.priceOfferTextView);

        if (!TextUtils.isEmpty(externalProductData.getStrapColor3())) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unknown color string. The
                // error is logged and the tint is left unchanged.
                priceOfferText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(externalProductData.getStrapColor3())));
            } catch (IllegalArgumentException e) {
                Timber.a("Can't parse StrapColor3");
            }
        }

        if (!TextUtils.isEmpty(externalProductData.getPriceTextColor())) {
            try {
                priceOfferText.setTextColor(Color.parseColor(externalProductData.getPriceTextColor()));
            } catch (IllegalArgumentException e) {
                Timber.a("Can't parse PriceTextColor");
            }
        }

        // The price line is the price, a space, then the postage text on a new line. A "Delivery "
        // prefix is added unless the postage already contains "delivery" in any case. For example,
        // "19.99" with "Free" gives "19.99 \nDelivery Free", and with "Free delivery" gives "19.99
        // \n Free delivery".
        if (!TextUtils.isEmpty(externalProductData.getPrice())) {
            if (priceContainer.getVisibility() != View.VISIBLE) {
                priceContainer.setVisibility(View.VISIBLE);
            }

            TextView priceText = rootView.findViewById(R.id.priceTextView);
            priceText.setVisibility(View.VISIBLE);
            StringBuilder priceDescription = new StringBuilder();
            priceDescription.append(externalProductData.getPrice()).append(" ");

            if (externalProductData.getPostageAndHandling() != null) {
                if (!externalProductData.getPostageAndHandling().toLowerCase().contains("delivery")) {
                    priceDescription.append("\nDelivery ");
                } else {
                    priceDescription.append("\n ");
                }
                priceDescription.append(externalProductData.getPostageAndHandling());
            }
            // The text is set as EDITABLE so getEditableText returns an Editable that
            // applyPriceSpan can change in place; the result is then set back on the view.
            priceText.setText(priceDescription.toString(), TextView.BufferType.EDITABLE);
            Editable priceSpan = priceText.getEditableText();
            applyPriceSpan(priceSpan, externalProductData.getPriceTextColor());
            priceText.setText(priceSpan, TextView.BufferType.EDITABLE);
        }
    }

    @Override
    protected void showProductDetails(ExternalProductOverlayData externalProductData) {
        ConstraintLayout partPaymentContainer = rootView.findViewById(R.id.partPaymentContainer);
        setTextOrHide(externalProductData.getPartPaymentHeader(), partPaymentContainer,
                R.id.partPaymentHeaderTextView);
        setTextOrHide(externalProductData.getPartPayment(), partPaymentContainer,
                R.id.partPaymentTextView);

    }

    @Override
    protected void trackPlayback(String trackingId, PlaybackItem playbackItem) {
    }

    @Override
    protected void loadOverlayAds(String url) {

    }

    @Override
    protected boolean shouldKeepPlaying() {
        // Always false for this fragment.
        return false;
    }

    @Override
    protected void onStreamLoaded(final PlayerStream stream,
                                  final Player player) {

    }

    /**
     * When isVisible is true, the first visible layer wins in this order: player controls (I() is
     * called, key consumed), subtitle label (not consumed), overlay (true is emitted on
     * adPlayingSubject and the controller re-enabled), then the channel changer (hidden). When
     * isVisible is false, the event drives the channel changer or falls through to
     * hideControllerIfNeeded.
     */
    boolean handleKeyEvent(KeyEvent event, boolean isVisible) {
        if (isVisible) {
            // Backward
            if (playerControls.getVisibility() == View.VISIBLE) {
                playerView.I();
                return true;
            } else if (subtitleLabel.getVisibility() == View.VISIBLE) {
                return false;
            } else if (overlayContainer.getVisibility() == View.VISIBLE) {
                adPlayingSubject.onNext(true);
                playerView.setUseController(true);
                return true;
            } else if (channelChangerEnabled && channelChangerGrid.getVisibility() == View.VISIBLE) {
                hideChannelChanger();
                playerView.setUseController(true);
                return true;
            }

            return false;
        }

        // Unlike the other live checks in this class, LIVE_EVENT is left out here, so DPAD_UP does
        // not open the channel changer for live events.
        boolean isLive = playbackItem != null
                && (playbackItem.getLiveType() == LiveType.LIVE
                || playbackItem.getLiveType() == LiveType.PROGRAMME);

        // DPAD_UP opens the channel changer only for live items, only when the feature is enabled,
        // and only while K() returns false.
        if (isLive
                && channelChangerEnabled
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                && !playerView.K()) {
            showChannelChanger();
            return true;
        } else if (channelChangerEnabled
                && channelChangerGrid.getVisibility() == View.VISIBLE
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            hideChannelChanger();
            playerView.setUseController(true);
            return true;
        } else if (channelChangerEnabled && channelChangerGrid.getVisibility() == View.VISIBLE) {
            handler2.removeCallbacksAndMessages(null);
            handler2.postDelayed(hideChannelChangerRunnable, CHANNEL_CHANGER_TIMEOUT);
            return true;
        } else if (overlayContainer.getVisibility() == View.VISIBLE) {
            return false;
        }

        hideControllerIfNeeded();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the HDMI receiver that the lifecycle observer registered on the activity.
        getActivity().unregisterReceiver(hdmiReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        audioTrackButton = view.findViewById(R.id.audio_track_btn);
        captionsButton = view.findViewById(R.id.captions_btn);
        audioTrackButton.setOnClickListener(this::onCloseClick);
        captionsButton.setOnClickListener(this::onFirstContinueClick);

        playerControls = view.findViewById(com.npaw.plugin.R.id.exo_controller);

        ViewGroup controlsRoot = view.findViewById(R.id.player_controls_root);
        ViewGroup parent = (ViewGroup) controlsRoot.getParent();
        // Lets children of the controls root's parent draw outside its bounds and padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);

        View playControlsGroup = view.findViewById(R.id.exo_player_controls_group);
        View controlsBackground = view.findViewById(R.id.controlsBackground);

        // Change time bar step to 5 seconds on start
        timeBar.setKeyTimeIncrement(5 * 1000);

        // Scrubbing starts at a 5 s step. A move more than 60 s from the start position sets 30 s;
        // any smaller move sets 10 s unless the step is already 30 s, so 30 s holds until the
        // scrub stops. For example, starting at 120000 ms: a move to 125000 gives 10 s, then
        // 200000 gives 30 s, and a return to 130000 keeps 30 s.
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar scrubBar, long position) {
                // Scan start
                currentPosition = position;
                timeBar.setKeyTimeIncrement(5 * 1000);

                TransitionSet transition = new TransitionSet()
                        .setDuration(100)
                        .addTarget(playControlsGroup)
                        .addTarget(controlsBackground)
                        .addTransition(new Slide(Gravity.TOP))
                        .addTransition(new Fade());
                // The 100 ms slide-up and fade hide the play controls and their background so they
                // do not cover the scrub; onScrubStop reverses this.
                TransitionManager.beginDelayedTransition(controlsRoot, transition);
                playControlsGroup.setVisibility(View.INVISIBLE);
                controlsBackground.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrubMove(TimeBar scrubBar, long position) {
                // On scan move
                final long timeDiff = Math.abs(currentPosition - position);
                if (timeDiff > 60 * 1000) {
                    timeBar.setKeyTimeIncrement(30 * 1000);
                } else if (timeBar.getKeyTimeIncrement() != 30 * 1000) {
                    timeBar.setKeyTimeIncrement(10 * 1000);
                }
            }

            @Override
            public void onScrubStop(TimeBar scrubBar, long position, boolean canceled) {
                // On scan stop
                // Change time bar step back to default 5 seconds
                timeBar.setKeyTimeIncrement(5 * 1000);

                TransitionSet transition = new TransitionSet()
                        .setDuration(100)
                        .addTarget(playControlsGroup)
                        .addTarget(controlsBackground)
                        .addTransition(new Slide(Gravity.TOP))
                        .addTransition(new Fade());
                TransitionManager.beginDelayedTransition(controlsRoot, transition);
                playControlsGroup.setVisibility(View.VISIBLE);
                controlsBackground.setVisibility(View.VISIBLE);
            }
        });

        registerLifecycleObserver();
    }

    /**
     * If there is no activity yet, the method returns and none of the observer's setup runs, so
     * viewModel2 stays null.
     */
    private void registerLifecycleObserver() {
        ComponentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                // The observer removes itself first, so this setup runs once per registration.
                owner.getLifecycle().removeObserver(this);
                // The shared view model is scoped to the activity. The fragment attaches to it
                // before viewModel2 is created from it.
                PlayerSharedViewModel parentViewModel =
                        ViewModelHelper.get(getActivity(), PlayerSharedViewModel.class);
                parentViewModel.attach(ExoPlayerFragment.this);
                viewModel2 = ViewModelCreator.create(PlayerViewModel.class, parentViewModel,
                        ExoPlayerFragment.this);
                getView().findViewById(R.id.play_next_image_group);
                // A focused container grows to 1.1 times its size on both axes and returns to
                // normal size when it loses focus.
                focusContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ObjectAnimator.ofFloat(view, "scaleX", 1.1f).start();
                            ObjectAnimator.ofFloat(view, "scaleY", 1.1f).start();
                        } else {
                            ObjectAnimator.ofFloat(view, "scaleX", 1f).start();
                            ObjectAnimator.ofFloat(view, "scaleY", 1f).start();
                        }
                    }
                });

                ChannelChanger settings = viewModel2.getSettings().getChannelChanger();
                // Settings without a channel changer section count as disabled.
                channelChangerEnabled = settings != null && settings.getChannelChangerEnabled();

                if (channelChangerEnabled) {
                    setupChannelChanger();
                }

                // Listen to HDMI audio plug/unplug
                if (hdmiReceiver == null) {
                    hdmiReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // A missing extra reads as -1 and is ignored, as are events that
                            // arrive when the player view has no player.
                            int playerState = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                            if (playerState == 0) { // HDMI audio unplugged
                                if (playerView.getPlayer() != null) {
                                    if (playerView.getPlayer().v0()) {
                                        // exit if it's on live
                                        getActivity().finish();
                                    } else {
                                        // Pause if it's VOD
                                        playerView.getPlayer().pause();
                                    }
                                }
                            }
                        }
                    };
                    getActivity().registerReceiver(hdmiReceiver,
                            new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
                }

                // This check includes LIVE_EVENT. Live items load by channel id; everything else
                // loads as VOD by item id. playbackItem must already be set when this runs.
                boolean isLive = playbackItem.getLiveType() == LiveType.LIVE
                        || playbackItem.getLiveType() == LiveType.PROGRAMME
                        || playbackItem.getLiveType() == LiveType.LIVE_EVENT;
                observeExternalProduct();

                if (isLive) {
                    viewModel2.loadChannel(playbackItem.getChannelId());
                } else {
                    viewModel2.loadVod(playbackItem.getId());
                }
            }
        });
    }

    /**
     * Called by PlayerStateListener when playback reaches its ready state. If the container is not
     * in the layout, nothing happens.
     */
    protected void showExternalProductInfo() {
        ConstraintLayout externalProductInfoContainer =
                rootView.findViewById(R.id.externalProductInfoContainer);

        if (externalProductInfoContainer != null) {
            externalProductInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls X() when isNearEnd is true or either track button is visible; otherwise the controller
     * is left alone.
     */
    public void hideControllerIfNeeded() {
        if (isNearEnd(playerView.getPlayer())
                || audioTrackButton.getVisibility() == View.VISIBLE
                || captionsButton.getVisibility() == View.VISIBLE) {
            playerView.X();
        }
    }

    protected void observeExternalProduct() {
        // Observed against the view lifecycle, so overlay updates stop with the view.
        viewModel2.externalProductOverlay.observe(getViewLifecycleOwner(), this::showExternalProductOverlay);
    }

    /**
     * Each emission adds a new PlayerStateListener, which reveals the container once and then
     * removes itself. The overlay layout is inflated only while the container is empty, so later
     * emissions reuse the same views before showProductOverlay fills them.
     */
    private void showExternalProductOverlay(ExternalProductOverlayData productOverlayData) {
        final Player player = playerView.getPlayer();
        if (player != null) {
            player.addListener(new PlayerStateListener(this, player));
        }

        ViewGroup externalProductContainer = rootView.findViewById(R.id.externalProductInfoContainer);

        if (externalProductContainer.getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.external_product_overlay,
                    externalProductContainer, true);
        }

        showProductOverlay(productOverlayData);
    }

    public boolean dispatchControlsKeyEvent(KeyEvent event) {
        return playerControls.dispatchKeyEvent(event);
    }

    /**
     * && binds tighter than ||, so this is true while the view model is loading, or when a player
     * exists and c() returns true.
     */
    public boolean isPlaybackActive() {
        return viewModel2.isLoading() || playerView.getPlayer() != null && playerView.getPlayer().c();
    }

    /**
     * True for every non-live item, and for live items when isNearEnd is true, either track button
     * is visible, or the channel changer is open.
     */
    public boolean isOverlayVisible() {
        boolean isLive = playbackItem != null
                && (playbackItem.getLiveType() == LiveType.LIVE
                || playbackItem.getLiveType() == LiveType.PROGRAMME
                || playbackItem.getLiveType() == LiveType.LIVE_EVENT);

        return isNearEnd(playerView.getPlayer())
                || !isLive
                || audioTrackButton.getVisibility() == View.VISIBLE
                || captionsButton.getVisibility() == View.VISIBLE
                || channelChangerEnabled && channelChangerGrid.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void bindOverlayAd(ExternalProductOverlayData externalProductData, boolean isTablet) {
        if (!isTablet) {
            loadImageInto(R.id.contactImageView, externalProductData.getCallNowImageUrl());
            loadImageInto(R.id.orderImageView, externalProductData.getOrderNowImageUrl());
            loadImageInto(R.id.logoImageView, externalProductData.getLogoUrl());
        }

        loadImageInto(R.id.qrCodeImageView, externalProductData.getInstantBuyImageUrl());
    }

    @Override
    protected void bindOverlayProduct(ExternalProductOverlayData externalProductData, boolean isTablet) {
        if (!isTablet) {
            ConstraintLayout productDescriptionContainer =
                    rootView.findViewById(R.id.productDescriptionContainer);
            setTextOrHide(externalProductData.getSkn(), productDescriptionContainer, R.id.sknTextView);

            setTextOrHide(externalProductData.getDescription1(), productDescriptionContainer,
                    R.id.description1TextView);
            setTextOrHide(externalProductData.getDescription2(), productDescriptionContainer,
                    R.id.description2TextView);
            setTextOrHide(externalProductData.getDescription3(), productDescriptionContainer,
                    R.id.description3TextView);
            setTextOrHide(externalProductData.getDescription4(), productDescriptionContainer,
                    R.id.description4TextView);
            setTextOrHide(externalProductData.getDescription5(), productDescriptionContainer,
                    R.id.description5TextView);
        }

        setTextOrHide(externalProductData.getInstantBuyText(), null, R.id.instantBuyTextView);
    }

    /**
     * Only key-down events move focus, so each press moves it once. Keys other than play/pause,
     * rewind and fast-forward are ignored.
     */
    public void requestFocusForKey(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    playPauseButton.requestFocus();
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    rewindButton.requestFocus();
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    fastForwardButton.requestFocus();
                    break;
            }
        }
    }
}
