/*
 * Plays one YouTube video whose id comes from the navigation arguments, and it watches both the
 * network and the player to decide when to pause, resume or warn the user. When the player view is
 * ready, the listener cues the video and starts a loading timer, and a tracker records each later
 * player state. Network status from the view model is collected while the activity is started:
 * mobile data pauses playback behind an alert, Wi-Fi dismisses the alert and resumes, and a
 * disconnect starts the timer. When the timer finishes, it checks the tracker and the network and
 * may show a retry alert.
 */
package com.zensario.tsliveen.ui.player

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.ActivityPlayerBinding
import com.zensario.tsliveen.databinding.DialogCustomLayoutBinding
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveViewModel
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class PlayerActivity :
    AppCompatActivity(R.layout.activity_player) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val playerViewModel: PlayerBrightcoveViewModel by viewModels { factory }

    /**
     * Holds the latest player state once loadVideo attaches it to the player, and is read both by
     * the Wi-Fi branch and by the timer. If the video id is empty, it is never attached.
     */
    private val playerStateListener = YouTubePlayerTracker()

    /**
     * Stops repeated Disconnected emissions from restarting the countdown. It is set whenever the
     * timer is started and cleared only in onFinish.
     */
    private var isTimerRunning = false

    /**
     * The alert currently shown, if any. Each new alert dismisses it first, so at most one of
     * these dialogs is open at a time.
     */
    private var dialog: Dialog? = null

    private val args: PlayerActivityArgs by navArgs()

    private lateinit var binding: ActivityPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything reads playerViewModel, because the lazy viewModels
        // delegate needs factory to be set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view follows the activity lifecycle through this observer, which onDestroy removes
        // before the view is released.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(youtubePlayerListener)
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // is started again, so alerts are not shown while it is in the background.
            playerViewModel.networkStatusFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { networkStatus ->
                    when (networkStatus) {
                        is NetworkStatus.Mobile -> {
                            val alertTitle = getString(R.string.live_video_mobile_data_alert_title)
                            val alertMessage = getString(R.string.live_video_mobile_data_alert_message)
                            showVideoAlert(title = alertTitle, message = alertMessage)
                            // Playback stays paused until the user presses Continue in the alert,
                            // which calls play.
                            pause()
                        }
                        is NetworkStatus.Wifi -> {
                            dialog?.dismiss()
                            // Only a cued video that is not yet playing is started here. For
                            // example, a video the user paused has state PAUSED, so it stays
                            // paused when Wi-Fi returns.
                            if (playerStateListener.state == PlayerConstants.PlayerState.VIDEO_CUED) play()
                        }
                        is NetworkStatus.Disconnected -> {
                            // A disconnect does not alert at once. It starts the countdown, and
                            // onFinish then treats the offline state as a reason to alert.
                            if (!isTimerRunning) {
                                alertLoadingTimer.start()
                                isTimerRunning = true
                            }
                        }
                        else -> Unit
                    }
                }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroy() {
        // Cancelling first keeps onFinish from showing a dialog after teardown, and onFinish also
        // checks isDestroyed.
        alertLoadingTimer.cancel()
        dialog?.dismiss()
        super.onDestroy()
        lifecycle.removeObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.release()
    }

    /**
     * getYouTubePlayerWhenReady defers the call until the embedded player exists, so pause and
     * play are safe to call before onReady.
     */
    private fun pause() {
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youtubePlayer: YouTubePlayer) {
                youtubePlayer.pause()
            }
        })
    }

    private fun play() {
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youtubePlayer: YouTubePlayer) {
                youtubePlayer.play()
            }
        })
    }

    /**
     * Runs from onReady and again from the timeout alert's Continue button. If the id is empty,
     * nothing is cued and no timer starts.
     */
    private fun loadVideo(youTubePlayer: YouTubePlayer) {
        val videoId = args.videoId
        if (videoId.isNotEmpty()) {
            youTubePlayer.addListener(playerStateListener)
            // Cueing loads the video without playing it. The VIDEO_CUED branch of onStateChange
            // then starts playback only on Wi-Fi.
            youTubePlayer.cueVideo(videoId, 0f)
            // Cancel followed by start restarts the countdown, so each cue or retry gets the full
            // 30000 ms window.
            alertLoadingTimer.cancel()
            alertLoadingTimer.start()
            isTimerRunning = true
        }
    }

    /**
     * Continue either re-cues the video (addAdditionalAction true, used by the timeout alert) or
     * resumes playback (the mobile-data alert). Cancel closes the activity.
     */
    private fun showVideoAlert(title: String, message: String, addAdditionalAction: Boolean = false) {
        this.dialog?.dismiss()
        val dialog = Dialog(this@PlayerActivity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
        val dialogBinding: DialogCustomLayoutBinding = DialogCustomLayoutBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // The dialog cannot be dismissed with Back or an outside tap, so the user has to pick
        // Continue or Cancel.
        dialog.setCancelable(false)
        dialogBinding.labelPopupTitle.text = title
        dialogBinding.labelPopupText.text = message
        dialogBinding.buttonPopup02.apply {
            text = context.getString(R.string.continue_button)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            setOnClickListener {
                dialog.dismiss()
                if (addAdditionalAction)
                    binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            loadVideo(youTubePlayer)
                        }
                    })
                else play()
            }
        }
        dialogBinding.buttonPopup01.apply {
            text = context.getString(R.string.live_video_cancel_button)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            visibility = View.VISIBLE
            setOnClickListener {
                dialog.dismiss()
                finish()
            }
        }
        dialog.show()
        this.dialog = dialog
    }

    // Shows an alert if the video still hasn't started (or the network is gone) when the timer runs out
    private val alertLoadingTimer = object : CountDownTimer(SECONDS_LOADING_ALERT, 1000) {

        override fun onTick(millisUntilFinished: Long) = Unit

        // For example, after 30 s with the tracker at BUFFERING on Wi-Fi the alert appears. At
        // PLAYING on Wi-Fi nothing happens, while at PLAYING with status Disconnected the alert
        // still appears because isOffline is true.
        override fun onFinish() {
            isTimerRunning = false
            // An Unknown network status counts as offline, just like Disconnected.
            val isOffline = playerViewModel.networkStatusFlow.value == NetworkStatus.Disconnected
                    || playerViewModel.networkStatusFlow.value == NetworkStatus.Unknown
            if ((
                    playerStateListener.state == PlayerConstants.PlayerState.UNKNOWN
                            || playerStateListener.state == PlayerConstants.PlayerState.UNSTARTED
                            || playerStateListener.state == PlayerConstants.PlayerState.BUFFERING
                            || playerStateListener.state == PlayerConstants.PlayerState.VIDEO_CUED
                            || isOffline) && !isDestroyed
            ) {
                val alertTitle = getString(R.string.live_video_not_loading_alert_title)
                val alertMessage = getString(R.string.live_video_not_loading_alert_subtitle)
                // Passing true makes Continue call loadVideo, which re-cues the video and starts a
                // new countdown.
                showVideoAlert(title = alertTitle, message = alertMessage, true)
            }
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // The back action is tracked before the activity finishes.
            playerViewModel.trackAction(AnalyticsAction.BACK_BUTTON)
            finish()
        }
    }

    private val youtubePlayerListener = object : AbstractYouTubePlayerListener() {

        override fun onReady(youTubePlayer: YouTubePlayer) {
            // onReady is the first point at which a player instance exists, so cueing and the
            // first timer start happen here.
            loadVideo(youTubePlayer)
            playerViewModel.trackAction(AnalyticsAction.READY, true)
        }

        override fun onStateChange(
            youTubePlayer: YouTubePlayer,
            state: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
        ) {
            super.onStateChange(youTubePlayer, state)
            when (state) {
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PLAYING ->
                    playerViewModel.trackAction(AnalyticsAction.PLAY)
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PAUSED ->
                    playerViewModel.trackAction(AnalyticsAction.STOP)
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.VIDEO_CUED -> {
                    // On mobile data a cued video stays unplayed until the user presses Continue
                    // or Wi-Fi returns.
                    if (playerViewModel.networkStatusFlow.value is NetworkStatus.Wifi) youTubePlayer.play()
                }
                else -> Unit
            }
        }
    }

    companion object {

        /**
         * This is the total countdown passed to CountDownTimer in milliseconds, so 30000 is 30
         * seconds.
         */
        const val SECONDS_LOADING_ALERT = 30000L
    }
}
