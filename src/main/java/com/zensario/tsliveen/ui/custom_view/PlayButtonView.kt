/*
 * Draws a play/stop button that also shows a buffering spinner, and everything it shows is driven
 * by assigning state. The init block reads styled attributes for the play drawable, the spinner
 * colour and an optional tint. The state setter then swaps the image, test id, click listener and
 * accessibility delegate for Play or Stop, or hides the button and sizes the spinner for
 * Buffering. idleState decides whether Stop looks like stop or pause, and setAccessibilityText
 * supplies the spoken text; both take effect the next time state is assigned, so set them first.
 */
package com.zensario.tsliveen.ui.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.PlayButtonViewBinding
import com.zensario.tsliveen.utils.setIdForTest
import com.wd.mobile.core.model.IdleState
import com.wd.mobile.core.model.TransportControls

class PlayButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These six strings stay null until setAccessibilityText is called; while a pair is null, the
     * matching state keeps whatever accessibility delegate was set before.
     */
    private var playActionText: String? = null
    private var playDescriptionText: String? = null
    private var stopActionText: String? = null
    private var stopDescriptionText: String? = null
    private var pauseActionText: String? = null
    private var pauseDescriptionText: String? = null

    /**
     * Initialised to default playing drawable
     */
    @DrawableRes
    private var playButtonDrawable = com.zensario.tsliveen.R.drawable.button_play

    /**
     * Initialised to default stop drawable
     */
    @DrawableRes
    private var stopButtonDrawable = com.zensario.tsliveen.R.drawable.button_stop

    /**
     * Initialised to the default app colour
     */
    @ColorInt
    private var progressBarColor: Int = ContextCompat.getColor(context, R.color.uni_app_color)

    /**
     * Set the state for buffering, stop or play
     */
    var state: TransportControls = TransportControls.Play
        set(value) {
            field = value
            // While buffering, the button is hidden and only the spinner shows; every other state
            // makes the button visible again.
            binding.buttonPlayPause.isVisible = value !is TransportControls.Buffering
            when (value) {
                is TransportControls.Buffering -> {
                    // The spinner side is the larger of the padded height and width, each raised
                    // to at least the mini bar dimension; e.g. a 120x80 px view with 10 px top and
                    // bottom padding and a 48 px dimension gives max(100, 80) = 100. Before the
                    // first measure pass both sizes are 0, so the dimension is used.
                    val availableHeight = binding.root.measuredHeight - (paddingTop + paddingBottom)
                    val availableWidth = binding.root.measuredWidth - (paddingStart + paddingEnd)
                    val resizedHeight = availableHeight.coerceAtLeast(
                        context.resources.getDimensionPixelSize(R.dimen.mini_bar_play_view),
                    )
                    val resizedWidth = availableWidth.coerceAtLeast(
                        context.resources.getDimensionPixelSize(R.dimen.mini_bar_play_view),
                    )
                    binding.bufferingIndicator.setIndicatorSize(maxOf(resizedHeight, resizedWidth))
                    binding.bufferingIndicator.show()
                    // Clearing the listener makes taps do nothing while buffering; the Play and
                    // Stop branches install a listener again.
                    binding.buttonPlayPause.setOnClickListener(null)
                }

                is TransportControls.Stop -> {
                    binding.buttonPlayPause.setIdForTest(R.id.stop_button)
                    setButtonPlayPauseImage(stopButtonDrawable)
                    // The lambda reads stopButtonAction when it is clicked, so assigning a new
                    // action later is still picked up.
                    binding.buttonPlayPause.setOnClickListener { stopButtonAction() }

                    // Accessibility Code for Stop Button
                    when (idleState) {
                        // In the Stop state the spoken text follows idleState, so a button drawn
                        // as pause announces the pause pair rather than the stop pair.
                        IdleState.STOP -> {
                            if (stopActionText != null && stopDescriptionText != null) {
                                setAccessibility(stopActionText!!, stopDescriptionText!!)
                            }
                        }
                        IdleState.PAUSE -> {
                            if (pauseActionText != null && pauseDescriptionText != null) {
                                setAccessibility(pauseActionText!!, pauseDescriptionText!!)
                            }
                        }
                    }
                }

                is TransportControls.Play -> {
                    binding.buttonPlayPause.setIdForTest(R.id.play_button)
                    setButtonPlayPauseImage(playButtonDrawable)
                    binding.buttonPlayPause.setOnClickListener { playButtonAction() }

                    // Accessibility Code for Play Button
                    if (playActionText != null && playDescriptionText != null) {
                        setAccessibility(playActionText!!, playDescriptionText!!)
                    }
                }
            }

            // Both non-buffering branches end here, so the spinner is hidden only after the button
            // has been updated.
            if (value !is TransportControls.Buffering) {
                binding.bufferingIndicator.hide()
            }
        }

    /**
     * Changing idleState only swaps stopButtonDrawable; the image on screen changes the next time
     * state is set to Stop.
     */
    var idleState: IdleState = IdleState.STOP
        set(value) {
            field = value
            stopButtonDrawable = when (value) {
                IdleState.STOP -> com.zensario.tsliveen.R.drawable.button_stop
                IdleState.PAUSE -> com.zensario.tsliveen.R.drawable.button_pause
            }
        }

    /**
     * Inflating with this view as parent attaches the layout's views to it; the init block and
     * every state assignment depend on these views.
     */
    private val binding = PlayButtonViewBinding.inflate(LayoutInflater.from(context), this)
    var playButtonAction: () -> Unit = {}
        set(value) {
            field = value
            // The listener is rebound at once only when the view is already in Play; otherwise the
            // new callback is used once state becomes Play.
            if (state is TransportControls.Play) {
                binding.buttonPlayPause.setOnClickListener { value() }
            }
        }

    /**
     * This only stores the strings; nothing is announced differently until state is next assigned.
     */
    fun setAccessibilityText(
        playActionText: String,
        playDescriptionText: String,
        pauseActionText: String,
        pauseDescriptionText: String,
        stopActionText: String,
        stopDescriptionText: String,
    ) {
        this.playActionText = playActionText
        this.playDescriptionText = playDescriptionText

        this.pauseActionText = pauseActionText
        this.pauseDescriptionText = pauseDescriptionText

        this.stopActionText = stopActionText
        this.stopDescriptionText = stopDescriptionText
    }

    var stopButtonAction: () -> Unit = {}
        set(value) {
            field = value
            // This follows the same rule as playButtonAction, but for the Stop state.
            if (state is TransportControls.Stop) {
                binding.buttonPlayPause.setOnClickListener { value() }
            }
        }

    /**
     * Colour of the buffer arc if buffering
     */
    private fun setProgressBarColor(value: Int) {
        // Keeping the field in step with the indicator lets init apply it again below.
        progressBarColor = value
        binding.bufferingIndicator.setIndicatorColor(value)
    }

    @ColorInt
    private var playStopButtonColor: Int? = null

    init {
        // Attributes that are not set fall back to the defaults already held in the fields; e.g. a
        // missing playButtonDrawable keeps button_play.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayButtonView)
        /**
         * Drawables
         */
        playButtonDrawable =
            typedArray.getResourceId(R.styleable.PlayButtonView_playButtonDrawable, playButtonDrawable)

        /**
         * Color
         */
        setProgressBarColor(typedArray.getColor(R.styleable.PlayButtonView_progressColor, progressBarColor))
        // getColor returns NO_COLOR_SET when the attribute is absent, so a colour of exactly 0 is
        // also treated as unset and no tint is applied.
        playStopButtonColor =
            typedArray.getColor(R.styleable.PlayButtonView_playStopButtonColor, NO_COLOR_SET)

        if (playStopButtonColor != NO_COLOR_SET) {
            ImageViewCompat.setImageTintList(
                binding.buttonPlayPause,
                playStopButtonColor?.let { ColorStateList.valueOf(it) },
            )
        }
        // Apply the progress colour to the buffering indicator
        binding.bufferingIndicator.setIndicatorColor(progressBarColor)

        // The first image is the play drawable, matching the default Play state, because the state
        // setter does not run for the initial value.
        binding.buttonPlayPause.setImageResource(playButtonDrawable)
        // recycle returns the TypedArray to the framework, so it has to come after the last read.
        typedArray.recycle()
    }

    companion object {
        /**
         * This value stands for no tint; playStopButtonColor is compared against it in init and
         * every time the image changes.
         */
        const val NO_COLOR_SET = 0x00000000
    }

    private fun setAccessibility(
        actionText: String,
        descriptionText: String,
    ) {
        // Each call replaces any earlier delegate on the button, so the text from the most recent
        // state is the one announced.
        ViewCompat.setAccessibilityDelegate(
            binding.buttonPlayPause,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The description overrides what the framework filled in, and the click action
                    // is relabelled with actionText, so services announce that verb instead of a
                    // plain click.
                    info.contentDescription = descriptionText

                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, actionText))
                }
            },
        )
    }

    /**
     * The tint is applied again after each image swap, but only when a custom colour was given.
     */
    private fun setButtonPlayPauseImage(imageDrawable: Int) {
        binding.buttonPlayPause.setImageResource(imageDrawable)
        if (playStopButtonColor != NO_COLOR_SET) {
            ImageViewCompat.setImageTintList(
                binding.buttonPlayPause,
                playStopButtonColor?.let { ColorStateList.valueOf(it) },
            )
        }
    }
}
