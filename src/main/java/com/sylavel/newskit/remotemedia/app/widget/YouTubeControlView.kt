/*
 * A FrameLayout overlay that draws playback controls for a YouTube player and sends play, pause
 * and seek actions back to it. Player state updates come in through setYouTubeState, which sets
 * one of four UI states and fills in the time labels and seek bar. Each UI state decides which
 * child views are visible. While the user drags the seek bar, the trackingSeek flag stops incoming
 * positions from moving the thumb or the current-time label.
 */
package com.sylavel.newskit.remotemedia.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.frame.YouTubeState
import com.sylavel.newskit.remotemedia.R
import com.sylavel.newskit.util.extensions.setDebouncedClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.TimeUtilities

open class YouTubeControlView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    var youTubePlayer: YouTubePlayer? = null
        set(value) {
            // Every assignment, including null, first clears the times, the seek bar and both
            // listeners, so a new player never shows the previous video's values.
            uiState = UiState.LOADING
            tvTotalTime?.text = null
            tvCurrentTime?.text = null
            seekBar?.max = 0
            seekBar?.progress = 0
            seekBar?.secondaryProgress = 0
            seekBar?.setOnSeekBarChangeListener(null)
            btnTogglePlayback?.setOnClickListener(null)

            // Listeners are attached again only when a player is present; with null, the seek bar
            // and toggle button stay inert.
            if (value != null) {
                seekBar?.setOnSeekBarChangeListener(seekListener)
                btnTogglePlayback?.setDebouncedClickListener { onTogglePlayback() }
            }

            field = value
        }

    /**
     * Each drawable and child view is resolved on first access, and every use goes through a safe
     * call.
     */
    open val drawablePlay by lazyNotThreadSafe {
        ContextCompat.getDrawable(context, R.drawable.ic_youtube_play)
    }
    open val drawablePause by lazyNotThreadSafe {
        ContextCompat.getDrawable(context, R.drawable.ic_youtube_pause)
    }
    open val btnTogglePlayback by lazyNotThreadSafe {
        findViewById<ImageView>(R.id.youtube_toggle_playback)
    }
    open val controlsBar by lazyNotThreadSafe {
        findViewById<View>(R.id.youtube_controls_bar)
    }
    open val progress by lazyNotThreadSafe {
        findViewById<ProgressBar>(R.id.youtube_progress_bar)
    }
    open val tvCurrentTime by lazyNotThreadSafe {
        findViewById<TextView>(R.id.youtube_current_time)
    }
    open val tvTotalTime by lazyNotThreadSafe {
        findViewById<TextView>(R.id.youtube_total_time)
    }
    open val seekBar by lazyNotThreadSafe {
        findViewById<SeekBar>(R.id.youtube_seek_bar)
    }
    open val btnOpen by lazyNotThreadSafe {
        findViewById<View>(R.id.youtube_open)
    }
    open val btnLogo by lazyNotThreadSafe {
        findViewById<ImageView>(R.id.youtube_icon_view)
    }

    var trackingSeek: Boolean = false

    /**
     * READY shows only the logo, PLAYING and PAUSED show the toggle and the controls bar, and
     * LOADING shows only the progress spinner.
     */
    var uiState: UiState = UiState.LOADING
        set(value) {
            field = value
            btnLogo?.isVisible = value == UiState.READY
            btnTogglePlayback?.let {
                it.isVisible = value == UiState.PLAYING || value == UiState.PAUSED
                it.setImageDrawable(
                    when (value) {
                        UiState.LOADING -> null
                        UiState.READY -> null
                        // The icon shows the action a tap will take: pause while playing, play
                        // while paused.
                        UiState.PLAYING -> drawablePause
                        UiState.PAUSED -> drawablePlay
                    }
                )
            }
            controlsBar?.isVisible = value == UiState.PLAYING || value == UiState.PAUSED
            progress?.isVisible = value == UiState.LOADING
        }

    open val seekListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Seek bar units are whole seconds, matching the max set from duration, so the label
            // follows the thumb while dragging.
            tvCurrentTime?.text = TimeUtilities.formatTime(progress.toFloat())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            trackingSeek = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Seeking happens only when the finger lifts, using the thumb's whole-second value;
            // the flag is then cleared so player updates drive the bar again.
            youTubePlayer?.seekTo(seekBar.progress.toFloat())
            trackingSeek = false
        }
    }

    open fun onTogglePlayback() {
        // Does nothing without a player. LOADING is ignored, because the button is hidden in that
        // state.
        val youTubePlayer: YouTubePlayer = youTubePlayer ?: return
        when (uiState) {
            UiState.READY, UiState.PAUSED -> youTubePlayer.play()
            UiState.PLAYING -> youTubePlayer.pause()
            else -> {}
        }
    }

    open fun setOnLogoClickListener(listener: OnClickListener?) {
        btnLogo?.setOnClickListener(listener)
    }

    open fun setOnOpenClickListener(listener: OnClickListener?) {
        btnOpen?.setOnClickListener(listener)
    }

    open fun setYouTubeState(playerState: YouTubeState) {
        // Updates that arrive while no player is assigned are dropped, so the LOADING state set by
        // the player setter stays in place.
        if (youTubePlayer == null) {
            return
        }

        uiState = when (playerState.state) {
            // Ended, unstarted and cued videos all show as READY, with the logo instead of the
            // toggle.
            PlayerState.ENDED, PlayerState.UNSTARTED, PlayerState.VIDEO_CUED -> UiState.READY
            PlayerState.PLAYING -> UiState.PLAYING
            PlayerState.PAUSED -> UiState.PAUSED
            PlayerState.UNKNOWN, PlayerState.BUFFERING -> UiState.LOADING
        }

        tvTotalTime?.text = TimeUtilities.formatTime(playerState.duration)
        // While dragging, only the current position is held back; the total time, max and buffered
        // amount keep updating.
        if (!trackingSeek) {
            tvCurrentTime?.text = TimeUtilities.formatTime(playerState.position)
        }
        // toInt truncates, so a duration of 212.7 s gives max 212, and a position of 75.9 s gives
        // progress 75.
        seekBar?.max = playerState.duration.toInt()
        seekBar?.secondaryProgress = playerState.buffered.toInt()
        if (!trackingSeek) {
            seekBar?.progress = playerState.position.toInt()
        }
    }

    /**
     * Lets callers force a state without a player update; a later setYouTubeState call overrides
     * it.
     */
    open fun showProgress() {
        uiState = UiState.LOADING
    }

    open fun showReady() {
        uiState = UiState.READY
    }

    enum class UiState {
        LOADING,
        READY,
        PLAYING,
        PAUSED
    }
}
