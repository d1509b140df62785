/*
 * A media control bar that binds a MediaControllerCompat to play/pause, rewind and fast-forward
 * buttons, a seek bar and elapsed/total time labels. setMediaController swaps the controller,
 * registers a callback from createCallback and starts updateRunnable, which reads metadata and
 * playback state and reposts itself on the view's handler every updateInterval ms while a
 * controller is set. Child views are found lazily and wire their listeners on first access, so
 * initViews forces each lookup before the first update. Detaching from the window clears the
 * controller, after which the runnable stops reposting. The style methods recolor icons and the
 * seek bar and apply text styles to the labels.
 */
package com.sylavel.newskit.audio.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.AdViewProvider
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.dpToPx
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.news.screens.util.styles.TextStyleHelper
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.R
import com.sylavel.newskit.audio.audioSubcomponent
import com.wd.mobile.core.ext.DebouncedOnClickListener
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class AudioControlView : ConstraintLayout, AdViewProvider {
    /**
     * Each constructor fills the Injected holder through the application's audio subcomponent, so
     * the application context must be a NewsKitApplication or the cast throws.
     */
    constructor(context: Context) : super(context) {
        (context.applicationContext as NewsKitApplication).audioSubcomponent()
                .inject(injected)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        (context.applicationContext as NewsKitApplication).audioSubcomponent()
                .inject(injected)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        (context.applicationContext as NewsKitApplication).audioSubcomponent()
                .inject(injected)
    }

    /**
     * Changed only through setMediaController, which also moves the callback and the poll loop.
     */
    var mediaController: MediaControllerCompat? = null
        private set

    private val injected = Injected()
    private val textStyleHelper get() = injected.textStyleHelper

    /**
     * Kept so the same callback instance can be unregistered when the controller is replaced or
     * cleared.
     */
    var callback: MediaControllerCompat.Callback? = null
        private set

    /**
     * Cached instances are compared by reference in updatePlaybackState, so the icon is only set
     * again when it really changes.
     */
    private val playDrawable by lazyNotThreadSafe {
        ContextCompat.getDrawable(context, R.drawable.nk_audio_play)
    }

    private val pauseDrawable by lazyNotThreadSafe {
        ContextCompat.getDrawable(context, R.drawable.nk_audio_pause)
    }

    /**
     * The lookup and listener wiring run on first access; if the layout lacks this id the value is
     * null and every use below is skipped.
     */
    open val btnPlayPause by lazyNotThreadSafe {
        findViewById<ImageButton>(R.id.play_pause)?.also {
            it.setOnClickListener(onPlayPause)
        }
    }

    open val btnRewind by lazyNotThreadSafe {
        findViewById<ImageButton>(R.id.rewind)?.also {
            it.setOnClickListener(onRewind)
        }
    }

    open val btnFastForward by lazyNotThreadSafe {
        findViewById<ImageButton>(R.id.fast_forward)?.also {
            it.setOnClickListener(onFastForward)
        }
    }

    open val tvTimeElapsed by lazyNotThreadSafe {
        findViewById<TextView>(R.id.time_elapsed)
    }

    open val tvTimeTotal by lazyNotThreadSafe {
        findViewById<TextView>(R.id.time_total)
    }

    open val tvTimeDivider by lazyNotThreadSafe {
        findViewById<TextView>(R.id.time_divider)
    }

    open val sbProgress by lazyNotThreadSafe {
        findViewById<SeekBar>(R.id.progress)?.also {
            it.setOnSeekBarChangeListener(onSeek)
        }
    }

    open val tvAdTag by lazyNotThreadSafe {
        findViewById<TextView>(R.id.txt_Ad_Tag)
    }

    /**
     * Touching each lazy property here makes the click and seek listeners get attached; overrides
     * must call super or the buttons may stay unwired.
     */
    @CallSuper
    open fun initViews() {
        btnPlayPause
        btnRewind
        btnFastForward
        tvTimeElapsed
        tvTimeTotal
        tvTimeDivider
        sbProgress
        tvAdTag
    }

    /**
     * Each call returns a new, empty FrameLayout that is not added to this view.
     */
    override fun getAdViewGroup(): ViewGroup? {
        return FrameLayout(context)
    }

    /**
     * The choice follows the controller's current state: with no playback state it sends play, and
     * with no controller a click does nothing.
     */
    open val onPlayPause: View.OnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.run {
                val transportControls = transportControls
                if (playbackState?.isPlaying() == true) {
                    transportControls.pause()
                } else {
                    transportControls.play()
                }
            }
        }
    }

    open val onRewind: View.OnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.transportControls?.rewind()
        }
    }

    open val onFastForward: View.OnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.transportControls?.fastForward()
        }
    }

    open val onSeek: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }

        // Only drags by the user seek, so the progress set by updatePlaybackState does not loop
        // back into seekTo; progress is in milliseconds because max is the duration in
        // milliseconds.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                mediaController?.transportControls?.seekTo(progress.toLong())
            }
        }
    }

    /**
     * Only STATE_PLAYING counts, so buffering or paused states show the play icon and make the
     * button send play.
     */
    open fun PlaybackStateCompat.isPlaying(): Boolean {
        return state == PlaybackStateCompat.STATE_PLAYING
    }

    /**
     * Delay in milliseconds between polls of the controller.
     */
    open var updateInterval = 200L

    /**
     * Reposts itself only while a controller is set and the view has a handler; when either is
     * missing, the run ends the loop.
     */
    open val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            mediaController?.let { mediaController ->
                updateMetadata(mediaController.metadata)
                mediaController.playbackState?.let { updatePlaybackState(it) }
                handler?.postDelayed(this, updateInterval)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the controller removes pending runs and unregisters the callback.
        setMediaController(null)
    }

    /**
     * Goes through updateTextViewValue so styled spanned text keeps its spans, unlike
     * resetTextStyle, which assigns plain strings.
     */
    private fun clearTextViews() {
        tvTimeElapsed?.updateTextViewValue(context?.getString(R.string.nk_audio_time_label) ?: "")
        tvTimeTotal?.updateTextViewValue(context?.getString(R.string.nk_audio_time_label) ?: "")
        tvTimeDivider?.updateTextViewValue(context?.getString(R.string.nk_audio_time_divider) ?: "")
    }

    fun resetTextStyle() {
        tvTimeElapsed?.text = context?.getString(R.string.nk_audio_time_label) ?: ""
        tvTimeTotal?.text = context?.getString(R.string.nk_audio_time_label) ?: ""
        tvTimeDivider?.text = context?.getString(R.string.nk_audio_time_divider) ?: ""

        setTimeLabelsMeasuredDimensions()
    }

    /**
     * Clears labels, both progress bars and the icon but leaves the controller and poll loop in
     * place.
     */
    fun reset() {
        clearTextViews()
        with(sbProgress) {
            this?.progress = 0
            this?.secondaryProgress = 0
        }

        btnPlayPause?.run {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nk_audio_play))
        }
    }

    open fun createCallback(): MediaControllerCompat.Callback = Callback()

    /**
     * Order matters: pending runs are removed and the old callback unregistered before the swap,
     * so a stale loop or callback never updates this view for the old controller; passing the same
     * controller re-registers a new callback.
     */
    @CallSuper
    open fun setMediaController(mediaController: MediaControllerCompat?) {
        handler?.removeCallbacks(updateRunnable)
        this.mediaController?.run {
            callback?.let {
                unregisterCallback(it)
                callback = null
            }
        }

        this.mediaController = mediaController

        mediaController?.let { mediaController ->
            initViews()
            createCallback().let { cb ->
                mediaController.registerCallback(cb)
                this.callback = cb
            }
            // Runs once now so the views show current values immediately, then keeps polling.
            updateRunnable.run()
        }
    }

    open fun updateMetadata(metadata: MediaMetadataCompat?) {
        // MediaMetadataCompat.getLong gives 0 for a missing key, so duration is null only when
        // metadata itself is null.
        val duration = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        val durationSeconds = if (duration != null) {
            TimeUnit.MILLISECONDS.toSeconds(duration)
        } else {
            0L
        }

        // Example: 185000 ms becomes 185 s, formatted as 03:05.
        tvTimeTotal?.updateTextViewValue(DateUtils.formatElapsedTime(durationSeconds))

        sbProgress?.run {
            // The seek bar works in milliseconds, matching the positions set in
            // updatePlaybackState and passed to seekTo.
            max = duration?.toInt() ?: 0
        }
    }

    /**
     * Pins each label's layout size to the measured size of its current text, so later values are
     * laid out within that size.
     */
    private fun setTimeLabelsMeasuredDimensions() {
        if (tvTimeElapsed != null) {
            setMeasuredDimensions(tvTimeElapsed!!)
        }

        if (tvTimeTotal != null) {
            setMeasuredDimensions(tvTimeTotal!!)
        }
    }

    private fun setMeasuredDimensions(view: View) {
        // A spec of 0 is UNSPECIFIED, so the text measures at its natural size; layoutParams must
        // already be set or the next lines throw.
        view.measure(0, 0)
        view.layoutParams.width = view.measuredWidth
        view.layoutParams.height = view.measuredHeight
    }

    /**
     * For spanned text the characters are replaced inside a builder made from the current text
     * instead of assigning a plain String, which would carry no spans.
     */
    private fun TextView.updateTextViewValue(value: String) {
        val newValue = if (text is SpannableString) {
            SpannableStringBuilder(text).apply { replace(0, length, value) }
        } else {
            value
        }

        text = newValue
    }

    open fun updatePlaybackState(state: PlaybackStateCompat) {
        // The session reports the position as of its last update; while playing, the time since
        // then is added at the state's speed, so the poll loop moves the position on.
        val position = if (state.isPlaying()) {
            // Example: position 60000 ms reported 2000 ms ago at speed 1.0 gives 62000 ms; at
            // speed 1.5 it gives 63000 ms.
            state.position + ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
        } else {
            state.position
        }

        tvTimeElapsed?.run {
            val positionSeconds = TimeUnit.MILLISECONDS.toSeconds(position)
            updateTextViewValue(DateUtils.formatElapsedTime(positionSeconds))
        }

        sbProgress?.run {
            progress = position.toInt()
            // Buffered position is shown as secondary progress in the same millisecond units.
            secondaryProgress = state.bufferedPosition.toInt()
        }

        // The reference check avoids setting the same drawable on every tick of the poll loop.
        btnPlayPause?.run {
            (if (state.isPlaying()) pauseDrawable else playDrawable)
                    ?.takeIf { newDrawable -> newDrawable != drawable }
                    ?.let(::setImageDrawable)
        }
    }

    /**
     * Shows the ad tag while an ad is loaded and removes it from layout otherwise.
     */
    open fun viewAdListner(isAdLoaded: Boolean) {
        tvAdTag?.visibility = if (isAdLoaded) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Tints the three transport buttons; the seek bar and labels are styled separately.
     */
    fun setIconColor(@ColorInt color: Int) {
        btnPlayPause?.setColorFilter(color)
        btnRewind?.setColorFilter(color)
        btnFastForward?.setColorFilter(color)
    }

    /**
     * Each null argument restores a default: thumb filter cleared, progress and secondary progress
     * tinted with colorAccent, background tint removed; given colors use SRC mode and defaults use
     * SRC_IN.
     */
    fun setSeekBarStyle(@ColorInt trackProgressColor: Int?, @ColorInt trackSecondaryProgressColor: Int?,
                        @ColorInt trackBackgroundColor: Int?, progressBarHeight: Int?,
                        @ColorInt progressIndicatorColor: Int?) {
        sbProgress?.run {
            if (progressIndicatorColor != null) {
                thumb.colorFilter = PorterDuffColorFilter(progressIndicatorColor, PorterDuff.Mode.SRC_IN)
            } else {
                thumb.clearColorFilter()
            }

            if (trackProgressColor != null) {
                progressTintList = ColorStateList.valueOf(trackProgressColor)
                progressTintMode = PorterDuff.Mode.SRC
            } else {
                progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent))
                progressTintMode = PorterDuff.Mode.SRC_IN
            }

            if (trackSecondaryProgressColor != null) {
                secondaryProgressTintList = ColorStateList.valueOf(trackSecondaryProgressColor)
                secondaryProgressTintMode = PorterDuff.Mode.SRC
            } else {
                secondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent))
                secondaryProgressTintMode = PorterDuff.Mode.SRC_IN
            }

            if (trackBackgroundColor != null) {
                progressBackgroundTintList = ColorStateList.valueOf(trackBackgroundColor)
                progressBackgroundTintMode = PorterDuff.Mode.SRC
            } else {
                progressBackgroundTintList = null
                progressBackgroundTintMode = PorterDuff.Mode.SRC_IN
            }

            if (progressBarHeight != null) {
                // The min and max height setters exist only from Android Q, so older versions keep
                // the layout's height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    minHeight = context.dpToPx(progressBarHeight)
                    maxHeight = context.dpToPx(progressBarHeight)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // These defaults are raw pixels, while a given height is converted from dp.
                    minHeight = 24
                    maxHeight = 48
                }
            }
        }
    }

    /**
     * An unknown style id leaves everything unchanged; the time labels are styled from a Text
     * carrying the placeholder time label, then remeasured so their pinned size matches the new
     * style.
     */
    fun setTextStyle(textStyleId: String, styles: Map<String, FrameTextStyle>, colorStyles: Map<String, ColorStyle>) {
        styles[textStyleId]?.run {
            val timeStamp = Text().apply {
                textStyle = this@run.textStyle
                textInset = this@run.textInset
                textAlignment = this@run.textAlignment
                text = context.getString(R.string.nk_audio_time_label)
            }

            tvTimeTotal?.let {
                textStyleHelper.applyToTextView(it, timeStamp, 1.0f, colorStyles)
            }

            tvTimeElapsed?.let {
                textStyleHelper.applyToTextView(it, timeStamp, 1.0f, colorStyles)
            }

            tvTimeDivider?.let {
                // The divider and the ad tag take the style's textStyle directly, without the
                // inset and alignment copied for the time labels.
                textStyleHelper.applyToTextView(it, this.textStyle, 1.0f, colorStyles)
            }

            //txt_Ad_Tag
            tvAdTag?.let {
                textStyleHelper.applyToTextView(it, this.textStyle, 1.0f, colorStyles)
            }

            setTimeLabelsMeasuredDimensions()
        }
    }

    /**
     * Forwards controller events to the same update methods the poll loop uses; subclasses can
     * swap it through createCallback.
     */
    open inner class Callback : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            updateMetadata(metadata)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            super.onPlaybackStateChanged(state)
            updatePlaybackState(state)
        }
    }

    /**
     * Holds the injected helper so injection works on a plain object from any constructor.
     */
    class Injected {
        @Inject
        lateinit var textStyleHelper: TextStyleHelper
    }
}
