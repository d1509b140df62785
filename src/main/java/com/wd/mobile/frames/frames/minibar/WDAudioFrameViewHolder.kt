/*
 * Drives one audio player bar that has two forms, a compact minibar and an expanded fullscreen
 * player, for live, catch-up and podcast media. bind subscribes the activity-scoped
 * AudioFrameViewModel with the frame's params. Its Loaded state runs handleAudioFrameUiModel,
 * which picks a setup path by media type, styles the progress bars, wires the buttons and sleep
 * timer, and then initialises both AudioPlayerViews. PlayerViewModel's Attached state hands over
 * the player, whose seek events feed slider tracking. Activity lifecycle events start and stop a
 * 2-second progress refresher, and MinibarAnimation callbacks swap the two layouts and toggle
 * window fullscreen; the item view stays GONE until a non-Empty model arrives.
 */
package com.wd.mobile.frames.frames.minibar

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.sylavel.newskit.frame.audio.AudioFrame
import com.wd.mobile.core.data.player.PlayerAdapterProvider
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.providers.FrameUiFactory
import com.wd.mobile.frames.common.tools.WDTimeRemainingFormatter
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.tools.safeUseActivity
import com.wd.mobile.frames.common.views.player.AudioPlayerListener
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.common.views.player.PlayerViewModel
import com.wd.mobile.frames.common.views.player.model.PlayerUiState
import com.wd.mobile.frames.frames.minibar.model.AudioFrameUiModel
import com.wd.mobile.frames.frames.minibar.model.AudioFrameViewState
import com.wd.mobile.frames.frames.minibar.model.LiveBadgeType
import com.wd.mobile.frames.frames.minibar.model.SeekBarParams
import com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Besides binding as a frame view holder, it receives animation callbacks
 * (MinibarAnimationListener), play and stop callbacks from its AudioPlayerViews
 * (AudioPlayerListener), seek discontinuities from the player (Player.Listener) and activity
 * lifecycle events (LifecycleObserver). viewType is handed to the UI factory, which uses it to
 * choose the view provider.
 */
class WDAudioFrameViewHolder(itemView: View, private val viewType: String?) :
    AudioFrame.ViewHolder(itemView),
    MinibarAnimation.MinibarAnimationListener, AudioPlayerView.AudioPlayerViewHolder,
    Player.Listener,
    AudioPlayerListener, LifecycleObserver {

    /**
     * Set by appComponent.inject at the start of init. Every lateinit field here is readable only
     * after that call; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var frameUiFactory: FrameUiFactory

    /**
     * Read again each time PlayerViewModel reports Attached, because onPause drops the adapter.
     */
    @Inject
    lateinit var playerAdapterProvider: PlayerAdapterProvider

    /**
     * Animates minibarPlayerControllerLayout between the minibar height and the full display
     * height, and reports start and completion back to this holder.
     */
    @Inject
    lateinit var playerAnimation: MinibarAnimation

    /**
     * Turns the milliseconds left in the current live show into the text shown in the
     * timeRemaining view.
     */
    @Inject
    lateinit var timeRemainingFormatter: WDTimeRemainingFormatter

    /**
     * Builds both view models. They are requested with the FragmentActivity as owner, so every
     * holder in the same activity shares one instance of each.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the sleep-timer end time under SleepTimerFrame.TIMESTAMP. Changes to that key re-run
     * checkSleepTimer through sharedPreferencesListener.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, and
     * without this reference the listener could be collected. It is replaced on every Loaded model
     * and cleared by unregisterSleepTimerListener.
     */
    var sharedPreferencesListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * True from the click that starts expansion until collapseFullScreenPlayer runs. It decides
     * whether back collapses the player or leaves the activity, and whether sleep-timer ticks
     * notify MinibarActionListener.
     */
    private var isMinibarExpanded = false

    /**
     * Last model received from Loaded or AnalyticsEntityUpdated; the refresher, onPlay, onStop and
     * the collapse and expand completions read it. It is null before the first model and after
     * ON_DESTROY, and then those paths skip all model-specific work.
     */
    private var audioFrameUiModel: AudioFrameUiModel? = null

    /**
     * Created on first use, which must come after injection because it needs frameUiFactory. A
     * null viewType is passed as an empty string.
     */
    internal val audioFrameUiProvider: AudioFrameUiProvider by lazy {
        frameUiFactory.provideAudioFrameUiProvider(itemView, viewType.orEmpty())
    }

    /**
     * Bound to the main looper, so the refresh runnable touches views on the UI thread.
     */
    internal val progressBarRefreshHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Shared at activity scope; emits the AudioFrameViewState values handled by
     * handleAudioFrameStatus.
     */
    internal val audioFrameViewModel: AudioFrameViewModel
    /**
     * Shared at activity scope; emits PlayerUiState and stores seek positions sent by
     * setPositionForMediaId.
     */
    private val playerViewModel: PlayerViewModel

    // refreshes the progress bars periodically while resumed
    private val runnable: Runnable by lazy {
        // Reposts itself after every run, so it repeats every 2 s until onPause removes it. Live
        // media use the show's wall-clock times, and other media read the player's position.
        object : Runnable {
            override fun run() {
                // A null model, as before the first Loaded, takes the catch-up/podcast branch,
                // which does nothing unless a player with a positive duration is attached.
                if (audioFrameUiModel?.mediaType == MediaType.Live) {
                    updateLiveProgressBar()
                } else {
                    updateCatchUpPodCastProgressBar()
                }
                progressBarRefreshHandler.postDelayed(this, PROGRESS_BAR_REFRESH_INTERVAL_IN_MILLIS)
            }
        }
    }
    /**
     * Requires the item view's context to be a FragmentActivity; any other context makes this cast
     * throw on first access, which init already triggers.
     */
    private val fragmentActivity: FragmentActivity by lazy { itemView.context as FragmentActivity }
    /**
     * Set by handleSeek so that the next seek discontinuity is not tracked as a slider
     * interaction; onSeekProcessed clears it.
     */
    private var isSeekTriggeredByButton = false
    /**
     * Position of the last tracked seek; a later seek that lands on this same position is not
     * reported again.
     */
    private var lastProgressTrackingPosition: Long = 0L
    /**
     * Params from the latest bind. onResume reuses them to resubscribe, and updateTimer reads the
     * sleep-timer text object from them; ON_DESTROY clears them.
     */
    private var wdAudioFrameParams: WDAudioFrameParams? = null
    /**
     * At most one countdown runs at a time, because each start in checkSleepTimer is preceded by
     * stopCountDown, which cancels the timer and nulls this field.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Physical display size including system bars, as getRealSize reports it. Its y is the target
     * height when the minibar expands to fullscreen.
     */
    internal val realDisplaySize: Point by lazy {
        Point().also {
            val windowManager: WindowManager = fragmentActivity.windowManager

            windowManager.defaultDisplay.getRealSize(it)
        }
    }

    /*
      Companion
     */
    companion object {
        /**
         * Theater route name passed to the router when the sleep-timer button is clicked.
         */
        const val THEATER_SLEEP_TIMER = "sleep-timer"
        /**
         * Delay before the first refresh posted in onResume and between every repost after that.
         */
        private const val PROGRESS_BAR_REFRESH_INTERVAL_IN_MILLIS = 2_000L // 2 Seconds
    }


    /*
     init method injects the dependencies, adds the lifecycle observer and observes the view models
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication)
            .appComponent.inject(this)

        (itemView.context as LifecycleOwner).lifecycle.addObserver(this) // add lifecycle observer
        // Called before any player is set; handlePlayerUiModelChange calls it again once a player
        // is attached.
        playerView.showController()  // show the player controller

        // Needs viewModelFactory, which is why injection has to run first in init.
        audioFrameViewModel =
            ViewModelProvider(fragmentActivity, viewModelFactory).get(AudioFrameViewModel::class.java)

        playerViewModel =
            ViewModelProvider(fragmentActivity, viewModelFactory).get(PlayerViewModel::class.java)

        // Both observers follow the activity lifecycle, not bind and unbind. They stay active
        // across rebinds until the activity is destroyed.
        audioFrameViewModel.audioFrameViewState.observe(fragmentActivity, Observer {
            // handling audioframe state
            handleAudioFrameStatus(it)
        })

        playerViewModel.playerState.observe(fragmentActivity, Observer {
            // attach player state to view
            handlePlayerUiModelChange(it)
        })

        // Hidden until handlePlayerView receives a model whose media type is not Empty.
        itemView.visibility = View.GONE
    }

    /**
     * Shows the view with the bound text only for WDFrameText.Success. Any other variant sets the
     * view to GONE, so it also gives up its layout space.
     */
    private fun applyWDFrameText(
        textView: TextView,
        text: WDFrameText
    ) {
        when (text) {
            is WDFrameText.Success -> {
                textView.visibility = View.VISIBLE
                bindTextView(textView, text.text)
            }
            else -> {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     *  checking the local time stamp for sleep timer
     *  if that don't exist the timer icon will switch to state inactive
     *
     */
    private fun checkSleepTimer(audioFrameUiModel: AudioFrameUiModel) {
        // The stored value is treated as an absolute end time in epoch milliseconds: any value
        // above zero counts as a running timer, and the countdown length is that value minus now.
        // Example: a stored value of now + 90 000 starts a 90 000 ms countdown shown as 01:30.
        if (sharedPreferences.getLong("SleepTimerFrame.TIMESTAMP", 0) > 0) {
            // Cancels any earlier countdown first, so a repeated preference change restarts the
            // display from the new end time.
            stopCountDown()
            applyImageRequest(
                audioFrameUiProvider.sleepTimerMoonIcon,
                audioFrameUiModel.sleepTimerMoonIconActive
            )
            startCountdown(
                sharedPreferences.getLong("SleepTimerFrame.TIMESTAMP", 0) -  System.currentTimeMillis(),
                audioFrameUiModel
            )
        } else {
            // With no timer stored, the texts are reset and the inactive moon icon is shown.
            stopCountDown()
            applyImageRequest(
                audioFrameUiProvider.sleepTimerMoonIcon,
                audioFrameUiModel.sleepTimerMoonIconInactive
            )
        }
    }

    /**
     * Tells the view model first, with the current model, and then animates down to minibarHeight.
     * The also block clears isMinibarExpanded before animate is called, so a back press during the
     * collapse already takes the leave-activity path.
     */
    internal fun collapseFullScreenPlayer() {
        Timber.d("Arrow down clicked >>>")
        audioFrameViewModel.onMinibarCollapsed(audioFrameUiModel, "collapseMinibar")
        itemView.context.safeUseActivity {
            val minibarHeight = audioFrameUiProvider.minibarHeight
            playerAnimation.animate(
                it,
                audioFrameUiProvider.minibarPlayerControllerLayout,
                minibarHeight,
                this@WDAudioFrameViewHolder,
                false.also { value ->
                    isMinibarExpanded = value
                }
            )
        }
    }

    /*
    fun to calculate the time
    converting milli seconds to minutes and seconds
     */
    private fun formatTime(timeout: Long): String =
        String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(timeout),
            TimeUnit.MILLISECONDS.toSeconds(timeout % 60000)
        )

    /*
     * minibar,fullscreen data handling
     */
    private fun handleAudioFrameStatus(audioFrameStatus: AudioFrameViewState) {
        // Each branch handles one state. Failed only logs, so the views keep whatever the previous
        // model set.
        when (audioFrameStatus) {
            is AudioFrameViewState.Loaded -> {
                handleAudioFrameUiModel(audioFrameStatus.audioFrameUiModel) // set the data to minibar and fullscreen
            }
            is AudioFrameViewState.UpdateLiveShow -> {
                handleLiveShowUpdate(audioFrameStatus.audioFrameUiModel) // live show update
            }
            AudioFrameViewState.BackPressed -> {
                handleBackPressed() // handle back button press
            }
            AudioFrameViewState.Failed -> {
                Timber.e("minibar information loaded failed")
            }
            is AudioFrameViewState.SeekTo -> {
                handleSeek(audioFrameStatus)
            }
            is AudioFrameViewState.AnalyticsEntityUpdated -> {
                // Only swaps the stored model, so later tracking calls use its eventsTrackingInfo
                // without any view being redrawn.
                audioFrameUiModel = audioFrameStatus.audioFrameUiModel
            }
        }
    }

    /**
     * handleAudio frame
     * setting all the data to minibar and full screen
     */
    private fun handleAudioFrameUiModel(
        audioFrameUiModel: AudioFrameUiModel
    ) {
        // Stored first so that the refresher and player callbacks see the new media type straight
        // away.
        this.audioFrameUiModel = audioFrameUiModel

        // Live uses liveProgressBar, disabled so it cannot be scrubbed; Podcast and CatchUp use
        // progressBar. Any other type, such as Empty, runs no setup path but still gets
        // progressBar styled.
        val progressBar =
            if (audioFrameUiModel.mediaType == MediaType.Live) {
                audioFrameUiProvider.liveProgressBar.apply {
                    isEnabled = false
                }
                setupLiveFullscreenPlayer(audioFrameUiModel)

                setupLiveMinibarPlayer(audioFrameUiModel)
                audioFrameUiProvider.liveProgressBar
            } else {
                if (audioFrameUiModel.mediaType == MediaType.Podcast) {
                    setupPodcastFullscreenPlayer(audioFrameUiModel)
                    setupPodcastMinibarPlayer(audioFrameUiModel)
                } else if (audioFrameUiModel.mediaType == MediaType.CatchUp) {
                    setupCatchUpFullscreenPlayer(audioFrameUiModel)
                    setupCatchUpPlayerMinibarPLayer(audioFrameUiModel)
                }
                audioFrameUiProvider.progressBar
            }

        // The minibar bar is display-only; the refresher and setupMinibarProgressBarPosition push
        // its position.
        val minibarProgressBar = audioFrameUiProvider.minibarProgressBar.apply {
            isEnabled = false
        }

        // Skipped when no frame is bound, which leaves the close arrow unchanged.
        frame?.let { audioFrameUiProvider.showFullScreenArrowDown(it, audioFrameUiModel.closeButtonImage) }

        audioFrameUiProvider.collapseImageView.setOnClickListener {
            collapseFullScreenPlayer()
        }

        applyWDFrameText(
            audioFrameUiProvider.fullScreenTitleTextView,
            audioFrameUiModel.titleFullscreen
        )

        applyWDFrameText(
            audioFrameUiProvider.fullScreenShowDateTextView,
            audioFrameUiModel.showTimeFullscreen
        )

        // The colour strings must be accepted by Color.parseColor; otherwise the call throws
        // IllegalArgumentException.
        progressBar.setFullScreenProgressBarColor(audioFrameUiModel.showProgressGradient)

        progressBar.setFullScreenUnplayedProgressBarColor(audioFrameUiModel.showUpPlayedProgressTintColorInHex)

        progressBar.setScrubberColor(audioFrameUiModel.scrubberTintColorHex)

        minibarProgressBar.setFullScreenProgressBarColor(audioFrameUiModel.showProgressGradient)

        // The same model is passed for both parameters: the first supplies icons and media, the
        // second the tracking info.
        initRewindFastForwardBtns(audioFrameUiModel, audioFrameUiModel)

        applyWDFrameText(
            audioFrameUiProvider.titleTextView,
            audioFrameUiModel.title
        )

        applyWDFrameText(
            audioFrameUiProvider.showTimeTextView,
            audioFrameUiModel.showTime
        )

        // hide or show sleep timer button based on flag
        if (audioFrameUiModel.sleepTimerFlag) {
            audioFrameUiProvider.sleepTimerBtnLayout.visibility = View.VISIBLE
        } else {
            audioFrameUiProvider.sleepTimerBtnLayout.visibility = View.GONE
        }

        // checking the local time stamp for sleep timer
        // if that don't exits the timer icon will switch to in active
        checkSleepTimer(audioFrameUiModel)

        applyWDFrameText(
            audioFrameUiProvider.sleepTimerBtnText,
            audioFrameUiModel.sleepTimerBtnText
        )

        // this is able the listen the sleepTimer data and update the UI
        unregisterSleepTimerListener()
        // Unregistering first keeps at most one listener per holder even when Loaded arrives
        // repeatedly. The lambda captures this model, so later timestamp changes use its moon
        // icons until the next Loaded replaces the listener.
        sharedPreferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "SleepTimerFrame.TIMESTAMP")
                checkSleepTimer(audioFrameUiModel)
        }

        sharedPreferences.registerOnSharedPreferenceChangeListener(
            sharedPreferencesListener
        )

        // Opens the sleep-timer theater through the bound frame's router; nothing happens when no
        // frame is bound.
        audioFrameUiProvider.sleepTimerBtnLayout.setOnClickListener {
            frame?.router?.goToTheater(
                context,
                THEATER_SLEEP_TIMER,
                emptyMap(), "navigate-sleep-timer",
                null,
                null
            )
        }

        // Runs last, so both player views are initialised only after the text, colour and timer
        // setup is done.
        handlePlayerView(audioFrameUiModel)
    }

    /**
     * collapse the fullscreen player if it is expanded, otherwise navigate back
     */
    private fun handleBackPressed() {
        if (isMinibarExpanded) {
            collapseFullScreenPlayer()
        } else {
            itemView.context.safeUseActivity { it.onBackPressed() }
        }
    }

    /**
     * Live show update
     * refreshes the live minibar, the fullscreen bubble, thumbnail
     * and presenter images and the fullscreen texts
     */
    private fun handleLiveShowUpdate(audioFrameUiModel: AudioFrameUiModel) {

        // Redraws only the live minibar, fullscreen images and texts. Progress styling, buttons
        // and the sleep timer from the last Loaded stay as they were, and the stored model is not
        // replaced.
        setupLiveMinibarPlayer(audioFrameUiModel)

        audioFrameUiProvider.bubbleImageView?.apply {
            applyImageRequest(this, audioFrameUiModel.showThumbnailBackgroundImage)

            // Only a non-empty station colour is parsed, so an empty value leaves the current tint
            // in place.
            if (audioFrameUiModel.stationColor.isNotEmpty()) {
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            audioFrameUiModel.stationColor
                        )
                    )
                )
            }
        }

        // Without a logo URL, the placeholder goes into the square view and the bubble and
        // presenter images are hidden. With one, the square view is hidden and the logo is loaded
        // into presenterImageView.
        if (audioFrameUiModel.fullScreenStationLogoUrl.isEmpty()) {
            audioFrameUiProvider.presenterImageView?.visibility = View.INVISIBLE

            applyImageRequest(
                audioFrameUiProvider.squareImageView,
                audioFrameUiModel.thumbnailPlaceholder
            )
            audioFrameUiProvider.bubbleImageView?.visibility = View.GONE
        } else {
            audioFrameUiProvider.squareImageView.visibility = View.GONE
            audioFrameUiProvider.presenterImageView?.apply {
                visibility = View.VISIBLE
                itemView.context.safeUseActivity { activity ->
                    Glide.with(activity).load(audioFrameUiModel.fullScreenStationLogoUrl).into(this)
                }
            }
        }

        applyWDFrameText(
            audioFrameUiProvider.fullScreenTitleTextView,
            audioFrameUiModel.titleFullscreen
        )

        applyWDFrameText(
            audioFrameUiProvider.fullScreenShowDateTextView,
            audioFrameUiModel.showTimeFullscreen
        )
    }

    /**
     * player state
     * attaching the player to the player view once it is available
     */
    private fun handlePlayerUiModelChange(playerUiState: PlayerUiState) {
        // Other states are ignored, so the player view keeps its previous player until another
        // Attached arrives.
        if (playerUiState is PlayerUiState.Attached) {
            // Fetched again here because onPause sets playerAdapter to null.
            playerAdapter = playerAdapterProvider.getPlayerAdapter()
            playerAdapter?.player?.let {
                playerView.player = it
                // Registers this holder for onPositionDiscontinuity; without it, slider tracking
                // and the minibar position sync after seeks never run.
                playerView.player?.addListener(this)
                playerView.showController()
            }
        }
    }

    /**
     * Handling the play pause icon in minibar and fullscreen
     * adding the click event for expanding the minibar
     */
    private fun handlePlayerView(audioFrameUiModel: AudioFrameUiModel) {
        // The minibar player view delivers onPlay and onStop to this holder.
        audioFrameUiProvider.minibarPlayerView.setAudioPlayerListener(this)

        audioFrameUiProvider.setPlayerBackground(audioFrameUiModel)

        // Empty media keeps the whole holder hidden; every other type shows it.
        if (audioFrameUiModel.mediaType == MediaType.Empty) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
        }

        // Re-armed for each model, so a collapsed minibar is clickable again.
        setAudioMiniBarClick()

        // Live media use stop images where the other types use pause images. The minibar and
        // fullscreen params differ only in these images.
        val minibarParms = AudioPlayerView.Params(
            audioFrameUiModel.contentUrl,
            audioFrameUiModel.playButtonImage,
            if (audioFrameUiModel.mediaType == MediaType.Live) audioFrameUiModel.stopButtonImage else audioFrameUiModel.pauseButtonImage,
            audioFrameUiModel.media,
            audioFrameUiModel.playButtonContentDescription,
            audioFrameUiModel.stopButtonContentDescription,
            true
        )

        // Both views get this holder as AudioPlayerViewHolder, whose loadImage resolves their
        // WDFrameImage icons.
        audioFrameUiProvider.minibarPlayerView.initView(minibarParms, this)

        val fullScreenParams = AudioPlayerView.Params(
            audioFrameUiModel.contentUrl,
            audioFrameUiModel.fullScreenPlayButtonImage,
            if (audioFrameUiModel.mediaType == MediaType.Live) audioFrameUiModel.fullScreenStopButtonImage else audioFrameUiModel.fullScreenPauseButtonImage,
            audioFrameUiModel.media,
            audioFrameUiModel.playButtonContentDescription,
            audioFrameUiModel.stopButtonContentDescription,
            true
        )

        audioFrameUiProvider.fullScreenPlayerView.initView(fullScreenParams, this)
    }

    /**
     * handle seek ,this method call while user perform click event for forward and rewind
     */
    private fun handleSeek(audioFrameStatus: AudioFrameViewState.SeekTo) {
        // The flag and the baseline are set before seeking, so the discontinuity that follows is
        // recognised as a button seek and not tracked as a slider interaction.
        isSeekTriggeredByButton = true
        lastProgressTrackingPosition = audioFrameStatus.currentPos

        // Without an adapter, for example after ON_PAUSE and before the next Attached, the seek is
        // dropped.
        playerAdapter?.seekTo(audioFrameStatus.seekToPosition)
    }

    /**
     * init rewind/fast forward Icons in minibar and fullscreen
     *
     * call audioFrameViewModel.onSeekButtonPressed(SeekBarParams.FastForward) to forward the audio
     * call audioFrameViewModel.onSeekButtonPressed(SeekBarParams.Rewind) to rewind the audio
     */
    private fun initRewindFastForwardBtns(
        audioFrameUiModel: AudioFrameUiModel,
        audioFrameUiModel1: AudioFrameUiModel
    ) {
        // Icons load only when safeUseActivity provides an activity.
        itemView.context.safeUseActivity {
            Glide.with(it).load(audioFrameUiModel.forwardControlImage).fitCenter()
                .into(audioFrameUiProvider.forwardButton)
        }

        itemView.context.safeUseActivity {
            Glide.with(it).load(audioFrameUiModel.rewindControlImage).fitCenter()
                .into(audioFrameUiProvider.rewindButton)
        }

        // Each click first stores the current position for this media in PlayerViewModel and then
        // asks the view model for the jump. When no player is attached, duration and position are
        // sent as 0.
        audioFrameUiProvider.forwardButton.setOnClickListener {
            setPositionForMediaId(
                audioFrameUiModel.media?.id,
                playerAdapter?.player?.currentPosition,
                audioFrameUiModel.media?.contentUrl,
                playerAdapter?.player?.playbackState
            )

            // FastForward carries both duration and position; Rewind below carries position only.
            audioFrameViewModel.onSeekButtonPressed(
                SeekBarParams.FastForward(
                    playerAdapter?.player?.duration ?: 0L,
                    playerAdapter?.player?.currentPosition ?: 0L,
                    audioFrameUiModel1.eventsTrackingInfo
                )
            )
        }

        audioFrameUiProvider.rewindButton.setOnClickListener {

            setPositionForMediaId(
                audioFrameUiModel.media?.id,
                playerAdapter?.player?.currentPosition,
                audioFrameUiModel.media?.contentUrl,
                playerAdapter?.player?.playbackState
            )

            audioFrameViewModel.onSeekButtonPressed(
                SeekBarParams.Rewind(
                    playerAdapter?.player?.currentPosition ?: 0L,
                    audioFrameUiModel1.eventsTrackingInfo
                )
            )
        }
    }

    /**
     * Runs after the collapse animation. It puts minibarLayout back over the controller, restores
     * the minibar elements and re-enables tap-to-expand.
     */
    private fun onFullScreenCollapse() {
        val miniBar = audioFrameUiProvider.minibarLayout

        // When the activity implements MinibarActionListener, the controller's current y is copied
        // into its translationY before the layout changes.
        if (itemView.context is MinibarActionListener) {
            (itemView.context as MinibarActionListener).apply {
                audioFrameUiProvider.minibarPlayerControllerLayout.translationY =
                    audioFrameUiProvider.minibarPlayerControllerLayout.y
            }
        }

        // Posted so that the controller's x and y are read after the pending layout pass, once its
        // final position is known.
        audioFrameUiProvider.minibarPlayerControllerLayout.post {
            miniBar.layoutParams =
                audioFrameUiProvider.collapseScreenLayoutParams
            miniBar.translationX = audioFrameUiProvider.minibarPlayerControllerLayout.x
            miniBar.translationY = audioFrameUiProvider.minibarPlayerControllerLayout.y
        }

        audioFrameUiModel?.let {
            audioFrameUiProvider.showMinibarElements(it)
        }

        setAudioMiniBarClick()
    }

    /**
     * Runs after expansion. It moves minibarLayout to the position of playPauseControlsFullscreen,
     * hides the minibar-only elements and removes the expand click; if that control view is null,
     * the layout is not moved.
     */
    private fun onFullScreenLoad() {

        val destinationView = audioFrameUiProvider.playPauseControlsFullscreen

        destinationView?.post {
            val miniBar = audioFrameUiProvider.minibarLayout
            miniBar.layoutParams = audioFrameUiProvider.fullScreenLayoutParams
            miniBar.translationX = destinationView.x
            miniBar.translationY = destinationView.y
        }

        audioFrameUiModel?.let {
            audioFrameUiProvider.hideMinibarElements(it)
        }

        // Removed so that taps on the expanded controller cannot start another expand animation.
        removeAudioMiniBarClick()
    }

    private fun removeAudioMiniBarClick() {
        audioFrameUiProvider.minibarPlayerControllerLayout.setOnClickListener(null)
    }

    // expands the minibar to the fullscreen player on click
    private fun setAudioMiniBarClick() {
        // The flag is set before the animation starts, so callbacks and timer ticks during
        // expansion already see the expanded state. The target height is the full physical display
        // height.
        audioFrameUiProvider.minibarPlayerControllerLayout.setOnClickListener {
            itemView.context.safeUseActivity { activity ->
                isMinibarExpanded = true
                playerAnimation.animate(
                    activity,
                    audioFrameUiProvider.minibarPlayerControllerLayout,
                    realDisplaySize.y,
                    this,
                    isMinibarExpanded
                )
            }
        }
    }

    /**
     * The gradient value is already an Int colour, so it is passed to setPlayedColor unchanged.
     */
    private fun DefaultTimeBar.setFullScreenProgressBarColor(showProgressGradient: Int) {
        this.setPlayedColor(showProgressGradient)
    }

    private fun DefaultTimeBar.setFullScreenUnplayedProgressBarColor(showUpPlayedProgressTintColorInHex: String) {
        this.setUnplayedColor(Color.parseColor(showUpPlayedProgressTintColorInHex))
    }

    /**
     * All four values are required; if any is null, for instance because no player is attached,
     * nothing is stored.
     */
    internal fun setPositionForMediaId(id: String?, time: Long?, url: String?, playbackState: Int?) {

        if (time != null && id != null && url != null && playbackState != null) {

            playerViewModel.seekTo(id, time, url, playbackState)
        }

    }

    /**
     * The inner call passes an Int, so Kotlin resolves it to DefaultTimeBar's own member instead
     * of recursing into this String extension.
     */
    private fun DefaultTimeBar.setScrubberColor(hexColor: String) {
        this.setScrubberColor(Color.parseColor(hexColor))
    }

    /**
     * Catch-up uses the seekable progressBar with position and duration texts, and hides every
     * live-only view.
     */
    private fun setupCatchUpFullscreenPlayer(audioFrameUiModel: AudioFrameUiModel) {

        // Visibility
        audioFrameUiProvider.progressBar.visibility = View.VISIBLE
        audioFrameUiProvider.timeDuration.visibility = View.VISIBLE
        audioFrameUiProvider.timePosition.visibility = View.VISIBLE

        audioFrameUiProvider.liveProgressBar.visibility = View.GONE
        audioFrameUiProvider.liveIndicatorBadge.visibility = View.GONE
        audioFrameUiProvider.liveIndicatorBadgeStation2.visibility = View.GONE
        audioFrameUiProvider.timeRemaining.visibility = View.GONE
        audioFrameUiProvider.squareImageView.visibility = View.GONE
        audioFrameUiProvider.liveAnimationLayout.visibility = View.GONE

        // Bubble Image
        audioFrameUiProvider.bubbleImageView?.apply {
            applyImageRequest(this, audioFrameUiModel.showThumbnailBackgroundImage)

            if (audioFrameUiModel.stationColor.isNotEmpty()) {
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            audioFrameUiModel.stationColor
                        )
                    )
                )
            }
        }

        // Station Logo
        if (audioFrameUiModel.fullScreenStationLogoUrl.isEmpty()) {
            // Without a logo URL, the bubble and presenter images are hidden. Otherwise the logo
            // goes into presenterImageView and the bubble keeps the background image set above.
            applyImageRequest(
                audioFrameUiProvider.squareImageView,
                audioFrameUiModel.thumbnailPlaceholder
            )
            audioFrameUiProvider.bubbleImageView?.isVisible = false
            audioFrameUiProvider.presenterImageView?.isVisible = false
        } else {
            audioFrameUiProvider.presenterImageView?.apply {
                visibility = View.VISIBLE
                itemView.context.safeUseActivity { activity ->
                    Glide.with(activity).load(audioFrameUiModel.fullScreenStationLogoUrl).into(this)
                }
            }
        }
    }

    /**
     * Catch-up minibar: no station title and no live badges, the progress bar is shown, the round
     * logo or placeholder is drawn, and the bar is synced to the player.
     */
    private fun setupCatchUpPlayerMinibarPLayer(audioFrameUiModel: AudioFrameUiModel) {

        audioFrameUiProvider.stationTitleTextView.visibility = View.GONE

        audioFrameUiProvider.minibarTSLiveBadge.visibility = View.GONE
        audioFrameUiProvider.minibarTS2LiveBadge.visibility = View.GONE
        audioFrameUiProvider.minibarProgressBar.visibility = View.VISIBLE
        audioFrameUiProvider.showTimeTextView.visibility = View.VISIBLE
        audioFrameUiProvider.titleTextView.visibility = View.VISIBLE

        setupMinibarRoundImageView(
            audioFrameUiModel.fullScreenStationLogoUrl,
            audioFrameUiModel.thumbnailPlaceholder
        )

        // Only takes effect when a player is already attached to playerView.
        setupMinibarProgressBarPosition()
    }

    /**
     * Default shows the fullscreen badge image and AnimationBadge shows the animated layout. Any
     * other badge type changes nothing here.
     */
    private fun setupLiveBadge(liveBadgeType: LiveBadgeType, liveBadgeImage: WDFrameImage) {
        if (liveBadgeType is LiveBadgeType.Default) {
            audioFrameUiProvider.liveIndicatorBadge.visibility = View.VISIBLE
            applyImageRequest(
                audioFrameUiProvider.liveIndicatorBadge,
                liveBadgeImage
            )
        } else if (liveBadgeType is LiveBadgeType.AnimationBadge) {
            audioFrameUiProvider.liveAnimationLayout.visibility = View.VISIBLE
        }
    }

    /**
     * progressBar becomes INVISIBLE, so it keeps its layout space, while liveProgressBar is shown.
     * Both static badges are hidden before setupLiveBadge picks one.
     */
    private fun setupLiveFullscreenPlayer(audioFrameUiModel: AudioFrameUiModel) {
        audioFrameUiProvider.timeDuration.visibility = View.GONE
        audioFrameUiProvider.squareImageView.visibility = View.GONE

        audioFrameUiProvider.progressBar.visibility = View.INVISIBLE
        audioFrameUiProvider.liveProgressBar.visibility = View.VISIBLE
        audioFrameUiProvider.liveIndicatorBadge.visibility = View.GONE
        audioFrameUiProvider.liveIndicatorBadgeStation2.visibility = View.GONE

        setupLiveBadge(audioFrameUiModel.liveBadgeType, audioFrameUiModel.fullScreenliveBadgeImage)

        audioFrameUiProvider.bubbleImageView?.apply {
            applyImageRequest(this, audioFrameUiModel.showThumbnailBackgroundImage)

            if (audioFrameUiModel.stationColor.isNotEmpty()) {
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            audioFrameUiModel.stationColor
                        )
                    )
                )
            }
        }

        if (audioFrameUiModel.fullScreenStationLogoUrl.isEmpty()) {
            audioFrameUiProvider.presenterImageView?.visibility = View.INVISIBLE

            applyImageRequest(
                audioFrameUiProvider.squareImageView,
                audioFrameUiModel.thumbnailPlaceholder
            )
            audioFrameUiProvider.bubbleImageView?.visibility = View.GONE
        } else {
            audioFrameUiProvider.presenterImageView?.apply {
                visibility = View.VISIBLE

                itemView.context.safeUseActivity { activity ->
                    Glide.with(activity).load(audioFrameUiModel.fullScreenStationLogoUrl).into(this)
                }
            }
        }

        // The elapsed position is hidden. The remaining-time text starts empty and is filled by
        // updateLiveProgressBar on the next refresh.
        audioFrameUiProvider.timePosition.visibility = View.GONE
        audioFrameUiProvider.timeRemaining.visibility = View.VISIBLE
        audioFrameUiProvider.timeRemaining.text = ""
    }

    /**
     * Both badges are hidden first, so setupMinibarBadge shows only the one that matches the
     * current type.
     */
    private fun setupLiveMinibarPlayer(audioFrameUiModel: AudioFrameUiModel) {
        audioFrameUiProvider.minibarTSLiveBadge.visibility = View.GONE
        audioFrameUiProvider.minibarTS2LiveBadge.visibility = View.GONE
        audioFrameUiProvider.minibarProgressBar.visibility = View.VISIBLE
        audioFrameUiProvider.titleTextView.visibility = View.VISIBLE
        audioFrameUiProvider.showTimeTextView.visibility = View.VISIBLE

        setupMinibarRoundImageView(
            audioFrameUiModel.fullScreenStationLogoUrl,
            audioFrameUiModel.thumbnailPlaceholder
        )
        setupMinibarBadge(
            audioFrameUiModel.liveBadgeType,
            audioFrameUiModel.minibarLiveBadgeImage
        )
    }

    private fun setupMinibarBadge(liveBadgeType: LiveBadgeType, liveBadgeImage: WDFrameImage) {
        // Default is compared by equality and the other types by type check. For StationBadge,
        // index 1 selects the second station badge and any other index, such as 0 or 2, selects
        // the first.
        if (liveBadgeType == LiveBadgeType.Default) {
            audioFrameUiProvider.minibarTSLiveBadge.visibility = View.VISIBLE
            applyImageRequest(
                audioFrameUiProvider.minibarTSLiveBadge,
                liveBadgeImage
            )
        } else if (liveBadgeType is LiveBadgeType.StationBadge) {
            audioFrameUiProvider.minibarVerticalLineView.visibility = View.VISIBLE

            if (liveBadgeType.stationIndex != 1) {
                audioFrameUiProvider.minibarTSLiveBadge.visibility = View.VISIBLE
            } else {
                audioFrameUiProvider.minibarTS2LiveBadge.visibility = View.VISIBLE
            }
        } else if (liveBadgeType is LiveBadgeType.AnimationBadge) {
            audioFrameUiProvider.minibarVerticalLineView.visibility = View.GONE
            audioFrameUiProvider.liveAnimationMinibarLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when playerView has no player; otherwise the duration and position are copied
     * once.
     */
    private fun setupMinibarProgressBarPosition() {
        val player = playerView.player
        if (player != null) {

            audioFrameUiProvider.minibarProgressBar.setDuration(player.contentDuration)

            audioFrameUiProvider.minibarProgressBar.setPosition(player.currentPosition)
        }

    }

    /**
     * Round variant used by live and catch-up, with both image views hidden first. Without a logo
     * URL only a Success placeholder is shown, and any other placeholder leaves nothing visible;
     * with a URL the thumbnail background is drawn behind a circle-cropped logo.
     */
    private fun setupMinibarRoundImageView(
        fullScreenStationLogoUrl: String,
        placeHolder: WDFrameImage
    ) {
        audioFrameUiProvider.minibarRoundImageView.visibility = View.GONE
        audioFrameUiProvider.minibarSquareImageView.visibility = View.GONE
        if (fullScreenStationLogoUrl.isEmpty()) {
            audioFrameUiProvider.minibarThumbnailBackground.visibility = View.GONE
            (placeHolder as? WDFrameImage.Success)?.let { successfulImage ->
                audioFrameUiProvider.minibarRoundImageView.apply {
                    visibility = View.VISIBLE
                    itemView.context.safeUseActivity {
                        addImageRequest(
                            successfulImage.imageLoader.loadInto(successfulImage.loadedImage, this)
                        )
                    }
                }
            }
        } else {
            val thumbnailBackgroundDrawable = audioFrameUiProvider.thumbnailBackgroundView()
            audioFrameUiProvider.minibarThumbnailBackground.visibility = View.VISIBLE
            audioFrameUiProvider.minibarThumbnailBackground.setImageDrawable(thumbnailBackgroundDrawable)
            audioFrameUiProvider.minibarRoundImageView.apply {
                visibility = View.VISIBLE
                itemView.context.safeUseActivity { activity ->
                    Glide.with(activity).load(fullScreenStationLogoUrl).circleCrop().into(this)
                }
            }
        }
    }

    /**
     * Square variant used by podcasts. It follows the same rules but has no thumbnail background,
     * and the logo is fit-centred.
     */
    private fun setupMinibarSquareImageView(
        fullScreenStationLogoUrl: String,
        placeHolder: WDFrameImage
    ) {
        audioFrameUiProvider.minibarThumbnailBackground.visibility = View.GONE
        audioFrameUiProvider.minibarRoundImageView.visibility = View.GONE

        if (fullScreenStationLogoUrl.isEmpty()) {
            (placeHolder as? WDFrameImage.Success)?.let { wdFrameImage ->
                audioFrameUiProvider.minibarSquareImageView.apply {
                    visibility = View.VISIBLE

                    itemView.context.safeUseActivity {
                        addImageRequest(
                            wdFrameImage.imageLoader.loadInto(wdFrameImage.loadedImage, this)
                        )
                    }
                }
            }

        } else {
            audioFrameUiProvider.minibarSquareImageView.apply {
                visibility = View.VISIBLE
                itemView.context.safeUseActivity { activity ->
                    Glide.with(activity).load(fullScreenStationLogoUrl).fitCenter().into(this)
                }
            }
        }
    }

    // Podcast Player
    private fun setupPodcastFullscreenPlayer(audioFrameUiModel: AudioFrameUiModel) {
        audioFrameUiProvider.progressBar.visibility = View.VISIBLE
        audioFrameUiProvider.timeDuration.visibility = View.VISIBLE
        audioFrameUiProvider.timePosition.visibility = View.VISIBLE
        audioFrameUiProvider.liveProgressBar.visibility = View.GONE
        audioFrameUiProvider.liveIndicatorBadge.visibility = View.GONE
        audioFrameUiProvider.liveIndicatorBadgeStation2.visibility = View.GONE
        audioFrameUiProvider.timeRemaining.visibility = View.GONE
        audioFrameUiProvider.liveAnimationLayout.visibility = View.GONE

        audioFrameUiProvider.bubbleImageView?.isVisible = false
        audioFrameUiProvider.presenterImageView?.isVisible = false

        // An Empty container image falls back to the placeholder and forces the square view
        // visible. Otherwise the container image is loaded without changing the view's visibility.
        if (audioFrameUiModel.showThumbnailContainerImage == WDFrameImage.Empty) {
            audioFrameUiProvider.squareImageView.visibility = View.VISIBLE
            applyImageRequest(
                audioFrameUiProvider.squareImageView,
                audioFrameUiModel.thumbnailPlaceholder
            )
        } else {
            applyImageRequest(
                audioFrameUiProvider.squareImageView,
                audioFrameUiModel.showThumbnailContainerImage
            )
        }
        // Lets the square view size itself to the image's aspect ratio.
        audioFrameUiProvider.squareImageView.adjustViewBounds = true
    }

    /**
     * Podcast minibar: square image and no thumbnail background; otherwise it matches the catch-up
     * minibar.
     */
    private fun setupPodcastMinibarPlayer(audioFrameUiModel: AudioFrameUiModel) {
        audioFrameUiProvider.stationTitleTextView.visibility = View.GONE
        audioFrameUiProvider.minibarTSLiveBadge.visibility = View.GONE
        audioFrameUiProvider.minibarTS2LiveBadge.visibility = View.GONE
        audioFrameUiProvider.minibarThumbnailBackground.visibility = View.GONE
        audioFrameUiProvider.minibarProgressBar.visibility = View.VISIBLE
        audioFrameUiProvider.showTimeTextView.visibility = View.VISIBLE
        audioFrameUiProvider.titleTextView.visibility = View.VISIBLE

        setupMinibarSquareImageView(
            audioFrameUiModel.fullScreenStationLogoUrl,
            audioFrameUiModel.thumbnailPlaceholder
        )

        setupMinibarProgressBarPosition()
    }

    /**
     * On ON_RESUME, resubscribes with the last bound params, if any, and schedules the first
     * refresh 2 s later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        wdAudioFrameParams?.let {
            audioFrameViewModel.subscribeAudioFrameUiModel(it)
        }
        progressBarRefreshHandler.postDelayed(runnable, PROGRESS_BAR_REFRESH_INTERVAL_IN_MILLIS)
    }

    /**
     * start the count down of sleep timer
     * update the timer text with an interval of 50 ms
     * and change the moon icon to inactive after count 0
     */
    private fun startCountdown(time: Long, audioFrameUiModel: AudioFrameUiModel) {
        // Ticks every 50 ms with the remaining time, and onFinish restores the inactive icon.
        // Example: a 90 000 ms countdown gives about 1 800 ticks.
        countDownTimer = object : CountDownTimer(time, 50) {

            override fun onFinish() {
                stopCountDown()
                applyImageRequest(
                    audioFrameUiProvider.sleepTimerMoonIcon,
                    audioFrameUiModel.sleepTimerMoonIconInactive
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                updateTimer(millisUntilFinished)
            }
        }

        countDownTimer?.start()
    }

    /**
     * stop the countdown timer
     * show the inactive sleep timer text instead of the active one
     * UI bind update
     */
    private fun stopCountDown() {
        // Does nothing to the timer when none is running; the texts are reset either way.
        countDownTimer?.cancel()
        countDownTimer = null

        audioFrameUiProvider.sleepTimerBtnTextActive.visibility = View.GONE
        audioFrameUiProvider.sleepTimerBtnText.visibility = View.VISIBLE
        // Also writes 00:00 into the active text object, which stays hidden because the value is
        // not positive.
        updateTimer(0L)
    }

    /**
     * Non-Success images are ignored, so the view keeps its current image.
     */
    override fun loadImage(imageView: AudioPlayerView, image: WDFrameImage) {
        if (image is WDFrameImage.Success)
            addImageRequest(
                image.imageLoader.loadInto(image.loadedImage, imageView)
            )
    }

    /**
     * Clears the controller background and switches back to the minibar layout before
     * onFullScreenCollapse repositions it.
     */
    override fun onCollapseAnimationComplete() {
        audioFrameUiProvider.minibarPlayerControllerLayout.background = null
        audioFrameUiProvider.fullScreenLayout.visibility = View.GONE
        audioFrameUiProvider.minibarLayout.visibility = View.VISIBLE

        onFullScreenCollapse()
    }

    override fun onCollapseAnimationStarted() {
        audioFrameUiProvider.fullScreenLayout.animate().apply {
            alpha(0f)
            duration = MinibarAnimation.DURATION_ALPHA_FRAME_ANIMATION
        }.start()

        // Leaving window fullscreen mode when the collapse starts lets the system bars return
        // during the animation.
        fragmentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clears the model and params so later callbacks do nothing model-specific, then stops the
        // countdown and the preference listener. The refresh runnable was already removed on
        // ON_PAUSE.
        audioFrameUiModel = null
        wdAudioFrameParams = null
        countDownTimer?.cancel()
        countDownTimer = null
        unregisterSleepTimerListener()
    }

    /**
     * Expansion finished: moves the controls into the fullscreen layout.
     */
    override fun onExpandAnimationComplete() {
        onFullScreenLoad()
    }

    override fun onExpandAnimationStarted() {

        if (itemView.context is MinibarActionListener) {
            (itemView.context as MinibarActionListener).apply {
                audioFrameUiProvider.minibarPlayerControllerLayout.translationY =
                    audioFrameUiProvider.minibarPlayerControllerLayout.y
            }
        }

        // Fades the fullscreen layout in over the same duration that the collapse uses to fade it
        // out.
        audioFrameUiProvider.fullScreenLayout.animate().apply {
            alpha(1f)
            duration = MinibarAnimation.DURATION_ALPHA_FRAME_ANIMATION
        }.start()

        audioFrameUiProvider.minibarLayout.visibility = View.GONE

        audioFrameUiProvider.fullScreenLayout.visibility = View.VISIBLE

        // Window fullscreen mode stays on while the player is expanded; onCollapseAnimationStarted
        // clears it.
        fragmentActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Drops the adapter, so rewind and forward seeks are ignored until the next Attached state
        // restores it, and stops the refresher.
        playerAdapter = null
        progressBarRefreshHandler.removeCallbacks(runnable)
    }

    /**
     * Player listener callback. Live media asks the view model again, with its last params, for
     * the live show's update instead of rebuilding the minibar here.
     */
    override fun onPlay() {

        audioFrameUiProvider.stationTitleTextView.visibility = View.GONE

        // The progress bar is shown again for every type, because onStop hides it for live media.
        audioFrameUiProvider.minibarProgressBar.visibility = View.VISIBLE
        audioFrameUiModel?.let {
            if (it.mediaType == MediaType.Live) {
                audioFrameViewModel.subscribeAudioFrameUiModel(updateMedia = true)
            } else if (it.mediaType == MediaType.CatchUp) {
                // Catch-up and podcast rebuild their minibar from the stored model and resync the
                // bar with the player.
                setupCatchUpPlayerMinibarPLayer(it)
            } else if (it.mediaType == MediaType.Podcast) {
                setupPodcastMinibarPlayer(it)
            }
        }
    }

    // Player.Listener reports a finished seek as a seek discontinuity.
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // Other discontinuity reasons, such as automatic transitions, are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) onSeekProcessed()
    }

    /**
     * A seek away from the last tracked position with no button flag is reported once as a slider
     * interaction. Example: last tracked 30 000, the slider lands on 45 000, so the event is
     * tracked and the baseline becomes 45 000. A button seek instead clears the flag and moves the
     * baseline without tracking.
     */
    fun onSeekProcessed() {
        setupMinibarProgressBarPosition()
        if ((playerView.player?.currentPosition ?: 0L) != lastProgressTrackingPosition && !isSeekTriggeredByButton) {
            audioFrameViewModel.trackMinibarEvent(
                audioFrameUiModel?.eventsTrackingInfo,
                "interactionWithSlider"
            )
            lastProgressTrackingPosition = (playerView.player?.currentPosition ?: 0L)
        } else if (isSeekTriggeredByButton) {
            lastProgressTrackingPosition = (playerView.player?.currentPosition ?: 0L)
            isSeekTriggeredByButton = false
        }
    }

    /**
     * Called when playback stops. Live reduces to the station title, catch-up and podcast keep
     * their progress, texts and image view, and Empty shows the stop title only when it is
     * Success, also hiding the show-time layout.
     */
    override fun onStop() {
        audioFrameUiProvider.minibarVerticalLineView.visibility = View.GONE
        audioFrameUiProvider.minibarTSLiveBadge.visibility = View.GONE
        audioFrameUiProvider.minibarTS2LiveBadge.visibility = View.GONE
        audioFrameUiProvider.liveAnimationMinibarLayout.visibility = View.GONE


        audioFrameUiModel?.let {
            if (it.mediaType == MediaType.Live) {
                audioFrameUiProvider.minibarProgressBar.visibility = View.GONE
                audioFrameUiProvider.titleTextView.visibility = View.GONE
                audioFrameUiProvider.minibarRoundImageView.visibility = View.GONE
                audioFrameUiProvider.minibarSquareImageView.visibility = View.GONE
                audioFrameUiProvider.minibarThumbnailBackground.visibility = View.GONE
                audioFrameUiProvider.showTimeTextView.visibility = View.GONE
                audioFrameUiProvider.stationTitleTextView.visibility = View.VISIBLE
                applyWDFrameText(
                    audioFrameUiProvider.stationTitleTextView,
                    it.stationTitle
                )
            } else if (it.mediaType == MediaType.CatchUp) {
                audioFrameUiProvider.minibarProgressBar.visibility = View.VISIBLE
                audioFrameUiProvider.minibarRoundImageView.visibility = View.VISIBLE
                audioFrameUiProvider.minibarThumbnailBackground.visibility = View.VISIBLE
                audioFrameUiProvider.showTimeTextView.visibility = View.VISIBLE
                audioFrameUiProvider.titleTextView.visibility = View.VISIBLE

            } else if (it.mediaType == MediaType.Podcast) {
                audioFrameUiProvider.minibarThumbnailBackground.visibility = View.GONE
                audioFrameUiProvider.minibarRoundImageView.visibility = View.GONE
                audioFrameUiProvider.minibarProgressBar.visibility = View.VISIBLE
                audioFrameUiProvider.minibarSquareImageView.visibility = View.VISIBLE
                audioFrameUiProvider.showTimeTextView.visibility = View.VISIBLE
                audioFrameUiProvider.titleTextView.visibility = View.VISIBLE
            } else if (it.mediaType == MediaType.Empty && it.listenLiveStopTitle is WDFrameText.Success) {
                audioFrameUiProvider.stationTitleTextView.visibility = View.VISIBLE
                applyWDFrameText(
                    audioFrameUiProvider.stationTitleTextView,
                    it.listenLiveStopTitle
                )
                audioFrameUiProvider.showTimeLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * call the live progress bar
     * sync the live data from audioFrameUiModel to TimeBar
     * stop the progress bar for last show
     * remaining time and progress update for current show
     */
    internal fun updateLiveProgressBar() {
        // The show start is endTimeInMillis minus liveShowLength. Example: length 3 600 000 with
        // the end 600 000 ms away gives duration 3 600 000, remaining 600 000 and position 3 000
        // 000. Once the end time passes, both bars get duration 0 and the remaining text keeps its
        // last value.
        audioFrameUiModel?.let {
            if (it.endTimeInMillis > System.currentTimeMillis()) {
                audioFrameUiProvider.liveProgressBar.setDuration(it.liveShowLength)
                audioFrameUiProvider.minibarProgressBar.setDuration(it.liveShowLength)

                val timeRemaining = it.endTimeInMillis - System.currentTimeMillis()
                audioFrameUiProvider.timeRemaining.text =
                    timeRemainingFormatter.formatTime(timeRemaining)

                val timePosition = System.currentTimeMillis() - (it.endTimeInMillis - it.liveShowLength)
                audioFrameUiProvider.liveProgressBar.setPosition(timePosition)
                audioFrameUiProvider.minibarProgressBar.setPosition(timePosition)
            } else {
                audioFrameUiProvider.liveProgressBar.setDuration(0L)
                audioFrameUiProvider.minibarProgressBar.setDuration(0L)
            }
        }
    }

    /**
     * Skipped while the duration is not positive, so an unset or unknown duration leaves the bar
     * untouched.
     */
    internal fun updateCatchUpPodCastProgressBar() {
        playerView.player?.let {
            if (it.duration > 0) {
                audioFrameUiProvider.minibarProgressBar.setDuration(it.duration)
                audioFrameUiProvider.minibarProgressBar.setPosition(it.currentPosition)
            }
        }
    }

    /**
     * sleep timer
     * its time format for display in minibar and fullscreen
     */
    private fun updateTimer(milliSecond: Long) {
        // Only positive values switch to the active text; the zero sent by stopCountDown leaves
        // the inactive text shown.
        if (milliSecond > 0L) {
            audioFrameUiProvider.sleepTimerBtnTextActive.visibility = View.VISIBLE
            audioFrameUiProvider.sleepTimerBtnText.visibility = View.GONE
        }

        // The formatted time is written into the params' own WDFrameText and then bound, and
        // nothing is bound without params. Example: 125 000 ms gives 02:05; minutes are not
        // wrapped, so 3 725 000 ms gives 62:05.
        val wdFrameText = wdAudioFrameParams?.player?.sleepTimerButtonTextActive
        wdFrameText?.text = formatTime(milliSecond)

        wdFrameText?.let {
            bindTextView(audioFrameUiProvider.sleepTimerBtnTextActive, it)
        }

        // While expanded, every tick calls onAudioMiniBarExpandStarted on an activity that
        // implements MinibarActionListener.
        if (isMinibarExpanded) {
            (itemView.context as? MinibarActionListener)?.onAudioMiniBarExpandStarted()
        }
    }

    /**
     * With a null field nothing is unregistered, so repeated calls do nothing more.
     */
    private fun unregisterSleepTimerListener() {
        sharedPreferencesListener?.let { sharedPreferences.unregisterOnSharedPreferenceChangeListener(it) }
        sharedPreferencesListener = null
    }

    /**
     * Stops preference updates and unbinds the provider's views. The countdown and the
     * activity-scoped observers are not touched here.
     */
    override fun unbind() {
        super.unbind()
        unregisterSleepTimerListener()
        audioFrameUiProvider.unbind()
    }

    override fun bind(frame: AudioFrame) {
        super.bind(frame)

        // The cast requires params to be WDAudioFrameParams; any other type throws
        // ClassCastException.
        wdAudioFrameParams = frame.params as WDAudioFrameParams

        // The view model replies through audioFrameViewState, which this holder has observed since
        // init.
        audioFrameViewModel.subscribeAudioFrameUiModel(wdAudioFrameParams)


    }

    /**
     * Always reports that the player view is shown.
     */
    override fun showPlayerView(): Boolean = true
}
