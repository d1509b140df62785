package com.zensario.tsliveen.ui.player

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentFullScreenPlayerBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.zensario.tsliveen.ui.view.hideThumb
import com.zensario.tsliveen.ui.view.showThumb
import com.wd.mobile.core.data.model.NowPlayingItem
import com.wd.mobile.core.domain.casting.initializeCasting
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.sleeptimer.model.SleepTimerState
import com.wd.mobile.core.model.IdleState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class NativeFullscreenPlayerFragment : Fragment(R.layout.fragment_full_screen_player) {
    private val binding: FragmentFullScreenPlayerBinding by viewBinding(FragmentFullScreenPlayerBinding::bind)
    /**
     * The controller is looked up once per fragment instance and reused afterwards.
     */
    private val navController by lazy { findNavController() }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val playerViewModel: NativeFullscreenPlayerViewModel by viewModels { factory }
    private var sleepTimerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before playerViewModel is first read, because viewModels builds it
        // lazily from factory. If getAppComponent returns null, factory stays uninitialized and
        // that first read throws.
        getAppComponent(this)?.inject(this)
    }

    override fun onDestroyView() {
        // The sleep timer job runs on the fragment's lifecycleScope, not the view's, so it
        // outlives the view. Cancelling it here, before super, keeps its collector from writing to
        // a binding whose view is gone.
        sleepTimerJob?.cancel()
        sleepTimerJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setAccessibility()
        // Casting is set up only when a context is available. With no context, the cast button is
        // left unconfigured.
        context?.let {
            initializeCasting(
                context = it,
                buttonCasting = binding.casting
            )
        }

        playerViewModel.trackPage(
            screen = AppScreen.FULL_SCREEN
        )

        binding.sleepTimerView.setOnClickListener {
            playerViewModel.trackAction(
                action = AnalyticsAction.SLEEP_TIMER_BUTTON,
                sendMediaName = false
            )

            // The click is tracked before navigating, so the event is recorded even if the sleep
            // timer screen fails to open.
            navController.navigate(
                NativeFullscreenPlayerFragmentDirections.actionNativeFullscreenPlayerIdToSleepTimerId()
            )
        }

        setSleepTimer()

        // Both collectors stop when the view drops below STARTED and start again when it returns.
        // Each start restarts collection of state and progressFlow from the beginning.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                launch {
                    playerViewModel.state.collect { uiState ->
                        binding.durationText.isVisible = uiState !is FullScreenPlayerUiState.Live
                        binding.liveTag.isVisible = uiState is FullScreenPlayerUiState.Live
                        updateUiState(
                            uiState = uiState
                        )
                    }
                }

                launch {
                    playerViewModel.progressFlow
                        .filterNotNull()
                        .collect { progressState ->
                            updateProgress(
                                progressState = progressState
                            )
                        }
                }
            }
        }


        binding.closeBtn.setOnClickListener {
            playerViewModel.trackAction(
                action = AnalyticsAction.BACK_BUTTON,
                sendMediaName = true
            )

            // Goes back to whichever destination opened this screen.
            navController.popBackStack()
        }
        binding.playButton.playButtonAction = {
            playerViewModel.play()
        }
        binding.playButton.stopButtonAction = {
            playerViewModel.stop()
        }
    }

    /**
     * Updates the full-screen player UI based on the current playback state.
     *
     * ### Behavior:
     *
     * - **Live Playback (`FullScreenPlayerUiState.Live`):**
     * - Sets the background gradient and background image.
     * - Shows the show title and show interval.
     * - Sets presenter image.
     * - Hides the scrubber thumb.
     * - Sets play/stop icons.
     * - Shows the now playing view when a now playing list is available, otherwise hides it.
     *
     * - **Catch-up Playback (`FullScreenPlayerUiState.Catchup`):**
     * - Sets the background gradient and background image.
     * - Shows the episode and podcast titles.
     * - Shows presenter image.
     * - Sets play/pause icons.
     * - Enables scrubbing and makes Forward/Rewind visible.
     *
     * - **Podcast Playback (`FullScreenPlayerUiState.Podcast`):**
     * - Sets the background gradient.
     * - Shows the podcast title and date.
     * - Shows podcast image.
     * - Sets play/pause icons.
     * - Enables scrubbing and makes Forward/Rewind visible.
     *
     * - **Loading State (`FullScreenPlayerUiState.Loading`):**
     * No-op.
     *
     * @param uiState The current playback state containing all the necessary information to update the UI.
     */
    private fun updateUiState(uiState: FullScreenPlayerUiState) {
        when (uiState) {
            is FullScreenPlayerUiState.Live -> {
                // setBackgroundGradient hides the background image view, so setBackgroundImage
                // must come after it for the image to show. Podcast has no image call, so its
                // background stays hidden.
                setBackgroundGradient(uiState.backgroundGradient)
                setBackgroundImage(uiState.backgroundImage)
                setText(
                    title = uiState.title,
                    date = uiState.showInterval
                )
                setPresenterImage(
                    presenterImageUri = uiState.presenterImageUrl,
                    presenterPlaceholder = uiState.presenterPlaceholder
                )
                // Live cannot seek: the thumb is hidden and the scrubber and Forward/Rewind are
                // removed. The bar still shows progress from updateProgress.
                binding.seekBar.hideThumb()
                binding.seekBar.setOnSeekBarChangeListener(null)
                binding.forward.isVisible = false
                binding.rewind.isVisible = false

                setButtonIcons(true)
                // A null list hides the row entirely. A non-null list shows it and makes it open
                // the full list when tapped.
                if (uiState.nowPlayingList != null) {
                    setNowPlaying(uiState.nowPlayingList)
                } else {
                    binding.nowPlayingView.isGone = true
                }
            }

            is FullScreenPlayerUiState.Podcast -> {
                setBackgroundGradient(uiState.backgroundGradient)
                setText(
                    title = uiState.title,
                    date = uiState.date
                )
                setPodcastImage(uiState.imageUrl)
                setButtonIcons(false)
                setSeekControls()
            }

            is FullScreenPlayerUiState.Catchup -> {
                setBackgroundGradient(uiState.backgroundGradient)
                setBackgroundImage(uiState.backgroundImage)
                setText(
                    title = uiState.episodeTitle,
                    date = uiState.podcastTitle
                )
                setPresenterImage(
                    presenterImageUri = uiState.presenterImageUrl,
                    presenterPlaceholder = uiState.presenterPlaceholder
                )
                setButtonIcons(false)
                setSeekControls()
            }

            is FullScreenPlayerUiState.Loading -> {
                // No-op
            }
        }
    }

    /**
     * Seek bar listener that seeks once the user releases the thumb, and seeks directly
     * for user-driven changes made outside of a drag.
     */
    private val scrubberListener = object : SeekBar.OnSeekBarChangeListener {
        // Set while the user is dragging the thumb, so no seek is issued for every drag step.
        private var seekBarTouched = false

        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            // Only seek for user-made changes that are not part of a drag.
            if (fromUser && !seekBarTouched) {
                playerViewModel.seekToPosition(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Mark that the user has started dragging.
            seekBarTouched = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Seek to the position where the user dropped the thumb.
            playerViewModel.seekToPosition(seekBar.progress)
            // Reset the flag once the drag is over.
            seekBarTouched = false
        }
    }

    private fun setAccessibility() {
        binding.casting.setAccessibility(
            text = getString(R.string.player_cast_button_accessibility),
            description = getString(R.string.player_cast_button_description_accessibility)
        )
        binding.closeBtn.setAccessibility(
            text = getString(R.string.player_close_button_accessibility),
            description = getString(R.string.player_close_button_description_accessibility)
        )
        binding.forward.setAccessibility(
            text = getString(R.string.player_forward_button_accessibility),
            description = getString(R.string.player_forward_button_description_accessibility)
        )
        binding.rewind.setAccessibility(
            text = getString(R.string.player_backward_button_accessibility),
            description = getString(R.string.player_backward_button_description_accessibility)
        )
        // No description is given here, so these views keep whatever content description they
        // already have.
        binding.sleepTimerView.setAccessibility(text = getString(R.string.player_sleep_timer_button_accessibility))
        binding.remainingTimeTv.setAccessibility(text = getString(R.string.player_duration_view_accessibility))

        binding.playButton.setAccessibilityText(
            getString(R.string.player_play_button_play_accessibility),
            getString(R.string.player_play_button_play_description_accessibility),
            getString(R.string.player_play_button_pause_accessibility),
            getString(R.string.player_play_button_pause_description_accessibility),
            getString(R.string.player_play_button_stop_accessibility),
            getString(R.string.player_play_button_stop_description_accessibility)
        )
    }

    private fun View.setAccessibility(
        text: String,
        description: String? = null
    ) {
        // This replaces any delegate already set on the view, so only the last call per view takes
        // effect.
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    // Set the view description
                    if (!description.isNullOrEmpty()) {
                        info.contentDescription = description
                    }

                    // Override the click action label
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            text
                        )
                    )
                }
            }
        )
    }

    private fun displayNowPlaying(nowPlayingItems: List<NowPlayingItem>) {
        binding.npLoading.isVisible = true
        binding.npLoading.isVisible = false
        // With no items, a generic error toast is shown instead of opening the list. The analytics
        // action and page are tracked only when navigation happens.
        if (nowPlayingItems.isNotEmpty()) {
            playerViewModel.trackAction(
                action = AnalyticsAction.NOW_PLAYING_BUTTON,
                sendMediaName = true
            )
            playerViewModel.trackPage(
                screen = AppScreen.NOW_PLAYING
            )
            navController.navigate(
                NativeFullscreenPlayerFragmentDirections.actionNativeFullscreenPlayerIdToNowPlayingId(
                    nowPlayingItems.toTypedArray()
                )
            )
        } else {
            Toast.makeText(
                context,
                getString(R.string.message_overlay_generic_error_title),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Hides the background image view and sets the given drawable as the background
     * of the fragment's root view.
     */
    private fun setBackgroundGradient(
        colorDrawable: Int
    ) {
        binding.background.isVisible = false
        context?.let {
            binding.root.background = ContextCompat.getDrawable(
                it,
                colorDrawable
            )
        }
    }

    /**
     * Sets the background image of the player.
     * This method ensures that the `background` image view is visible and
     * sets the provided [imageDrawable] as its source.
     *
     * @param imageDrawable The integer resource ID (e.g., R.drawable.my_image) of the
     * drawable image to be displayed in the background.
     */
    private fun setBackgroundImage(
        imageDrawable: Int
    ) {
        binding.background.isVisible = true
        binding.background.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                imageDrawable,
                null
            )
        )
    }

    /**
     * Sets the idle state of the play button: stop for live streams, pause otherwise.
     *
     * @param isLive `true` for a live stream, `false` for catch-up or podcast playback.
     */
    private fun setButtonIcons(isLive: Boolean) {
        // Live streams can only be stopped, so their idle icon is STOP. Catch-up and podcasts can
        // resume, so theirs is PAUSE.
        if(isLive){
            binding.playButton.idleState = IdleState.STOP
        } else {
            binding.playButton.idleState = IdleState.PAUSE
        }
    }

    private fun setNowPlaying(nowPlayingList: List<NowPlayingItem>) {
        binding.nowPlayingView.isVisible = true
        // sets initial artist / title
        val preview = nowPlayingList.firstOrNull()?.let { it.artist + " - " + it.title }.orEmpty()
        binding.npInformation.text = preview
        binding.nowPlayingView.setOnClickListener {
            displayNowPlaying(nowPlayingList)
        }
    }

    /**
     * Sets the profile image for a podcast from a URL using the Glide library.
     */
    private fun setPodcastImage(profileImageUrl: String) {
        binding.podcastImage.isVisible = true
        binding.presenterImage.isGone = true
        // requireContext throws when the fragment is not attached. Here it is only reached from
        // collectors tied to the view lifecycle.
        Glide.with(requireContext())
            .load(profileImageUrl)
            .into(binding.podcastImage)
    }

    /**
     * Sets the presenter's profile picture.
     * If the provided URI is null, a drawable placeholder is used instead.
     */
    private fun setPresenterImage(
        presenterImageUri: Uri?,
        @DrawableRes presenterPlaceholder: Int
    ) {
        // Presenter and podcast images share a spot. Exactly one of them is visible, and
        // setPodcastImage does the reverse.
        binding.podcastImage.isVisible = false
        binding.presenterImage.isVisible = true
        // A null URI shows the placeholder directly. Otherwise Glide loads the URI and falls back
        // to the placeholder if the load fails.
        if (presenterImageUri != null) {
            Glide.with(requireContext())
                .load(presenterImageUri)
                .error(presenterPlaceholder)
                .into(binding.presenterImage)
        } else {
            binding.presenterImage.setImageResource(presenterPlaceholder)
        }
    }

    /**
     * Configures and displays the player's seek controls for non-live contexts (Catch-up and Podcasts).
     *
     * 1.  **Shows the Seek Bar Thumb**: Makes the scrubber thumb visible.
     * 2.  **Connects the Seek Bar**: Attaches the [scrubberListener]
     * 3.  **Wires Up Skip Buttons**: Makes the forward and rewind buttons visible and connects
     * them to their respective ViewModel functions.
     */
    private fun setSeekControls() {
        binding.seekBar.showThumb()
        // Called on every Podcast or Catchup emission. Each call replaces the seek bar's listener
        // and the two click listeners, so repeated calls still leave exactly one of each.
        binding.seekBar.setOnSeekBarChangeListener(scrubberListener)
        binding.forward.isVisible = true
        binding.rewind.isVisible = true
        binding.forward.setOnClickListener {
            playerViewModel.seekForward()
        }

        binding.rewind.setOnClickListener {
            playerViewModel.seekBack()
        }
    }

    private fun setSleepTimer() {
        sleepTimerJob?.cancel()
        // Cancelling the previous job first keeps one collector per view, since onViewCreated runs
        // again each time the view is recreated. flowWithLifecycle pauses collection below STARTED
        // and resumes it when the fragment starts again.
        sleepTimerJob = lifecycleScope.launch {
            playerViewModel.remainingTime
                .flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.STARTED
                ).collect { state ->
                    when (state) {
                        is SleepTimerState.TimerNotRunning -> {
                            binding.sleepTimerIcon.setImageResource(
                                R.drawable.sleeptimer_half_moon_icon_outline
                            )
                            binding.sleepTimerText.text = getString(R.string.sleep_timer_stopped_text)
                        }

                        is SleepTimerState.TimerRunning -> {
                            binding.sleepTimerIcon.setImageResource(
                                R.drawable.sleeptimer_half_moon_icon_filled
                            )
                            // The remaining time is shown exactly as the state's string, with no
                            // formatting added here.
                            binding.sleepTimerText.text = state.remainingTime
                        }
                    }
                }
        }
    }

    /**
     * Updates the title and description text views in the player UI.
     */
    private fun setText(
        title: String,
        date: String
    ) {
        binding.timeTv.text = date
        binding.title.text = title
    }

    /**
     * Updates the primary playback UI elements based on a [FullScreenProgress] state object.
     *
     * This function takes a snapshot of the current playback progress and applies it to the
     * main player controls.
     *
     * It performs four main tasks:
     * 1.  Updates the displayed time (`remainingTimeTv`) with a formatted string.
     * 2.  Updates the displayed duration (`durationText`) with a formatted string.
     * 3.  Updates the play/stop button's visual state using the `buttonState` from the progress object.
     * 4.  Sets the progress of the seek bar scrubber.
     *
     * @param progressState The state object containing all necessary progress information.
     */
    private fun updateProgress(progressState: FullScreenProgress) {
        binding.remainingTimeTv.text = progressState.time
        binding.durationText.text = progressState.duration
        binding.playButton.state = progressState.buttonState
        // Setting progress in code reports fromUser = false to scrubberListener, so these updates
        // never trigger a seek.
        binding.seekBar.progress = progressState.barProgress
    }
}
