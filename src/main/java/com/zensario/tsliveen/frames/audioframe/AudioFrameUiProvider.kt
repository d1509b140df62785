/*
 * Supplies the views and backgrounds that an audio player frame draws with. Each view getter looks
 * its widget up in itemView by id on every read, so nothing is cached and initProvider must have
 * run first. setPlayerBackground builds a two-colour gradient from the model. It then keeps a
 * single global layout listener that swaps the gradient's corner radii whenever the minibar's
 * visibility flips, so the top corners follow the minibar. showFullScreenArrowDown either hides
 * the collapse arrow or loads its image with Glide after posting to the view's queue.
 */
package com.zensario.tsliveen.frames.audioframe

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.news.screens.ui.NCImageView
import com.news.screens.ui.misc.AsyncTextView
import com.sylavel.newskit.frame.audio.AudioFrame
import com.zensario.tsliveen.R
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.tools.safeUseActivity
import com.wd.mobile.frames.common.views.WDImageView
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.frames.minibar.MiniBarPlayerView
import com.wd.mobile.frames.frames.minibar.model.AudioFrameUiModel

import javax.inject.Inject

class AudioFrameUiProvider @Inject constructor() : BaseAudioFrameUiProvider() {
    /**
     * Eight zero radii, one x/y pair per corner in GradientDrawable's order (top-left, top-right,
     * bottom-right, bottom-left), give square corners.
     */
    private val arrayOfEmpties = floatArrayOf(EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE)
    /**
     * The first four values round the top-left and top-right corners by minibarCornerRadius on
     * both axes, while the bottom pair stays square.
     */
    private val arrayOfCornerRadiuses = floatArrayOf(minibarCornerRadius, minibarCornerRadius, minibarCornerRadius, minibarCornerRadius, 0.0f, 0.0f, 0.0f, 0.0f)

    /**
     * Holds the listener from the latest setPlayerBackground call so that the next call can remove
     * it; it is null until the first call.
     */
    private var minibarLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        /**
         * GradientDrawable applies this as raw pixels, so the radius is not scaled for screen
         * density.
         */
        private const val minibarCornerRadius = 34.0f
        private const val EMPTY_VALUE = 0.0f
    }

    /**
     * This getter and the ones below run findViewById on every read, so they need initProvider to
     * have run and return whatever view currently holds the id.
     */
    override val minibarPlayerControllerLayout get() = itemView.findViewById<ConstraintLayout>(R.id.playback_controller)

    override val playPauseControlsFullscreen get() = itemView.findViewById<AudioPlayerView>(R.id.play_pause_controls_fullscreen)

    override val fullScreenPlayerView get() = itemView.findViewById<AudioPlayerView>(R.id.play_pause_controls_fullscreen)

    override val rewindButton get() = itemView.findViewById<ImageButton>(R.id.exo_rew)

    override val liveMinibarTextView get() = itemView.findViewById<AsyncTextView>(R.id.minibarLiveTextView)

    override val liveTextView get() = itemView.findViewById<AsyncTextView>(R.id.liveTextView)

    override val liveAnimationLayout get() = itemView.findViewById<LinearLayout>(R.id.live_animation_layout)

    override val liveAnimationMinibarLayout get() = itemView.findViewById<LinearLayout>(R.id.minibar_live_animation_layout)

    override val fullScreenLayout get() = itemView.findViewById<ConstraintLayout>(R.id.minibar_fullscreen)

    override val minibarLayout get() = itemView.findViewById<ConstraintLayout>(R.id.minibar)

    override val bubbleImageView get() = itemView.findViewById<WDImageView>(R.id.fullScreenPlayerBubbleImage)

    override val minibarRoundImageView get() = itemView.findViewById<ImageView>(R.id.minibarPlayerRoundImage)

    override val squareImageView get() = itemView.findViewById<ImageView>(R.id.fullScreenPlayerSquareImage)

    override val liveIndicatorBadge get() = itemView.findViewById<ImageView>(R.id.ts_live_indicator_badge)

    override val liveIndicatorBadgeStation2 get() = itemView.findViewById<ImageView>(R.id.ts2_live_indicator_badge)

    override fun thumbnailBackgroundView() = ResourcesCompat.getDrawable(itemView.resources, R.drawable.minibar_rounded_image_background, null)

    override val minibarVerticalLineView get() = itemView.findViewById<View>(R.id.minibar_vertical_line)

    override val minibarTS2LiveBadge get() = itemView.findViewById<ImageView>(R.id.minibarTS2LiveBadge)

    override val minibarTSLiveBadge get() = itemView.findViewById<ImageView>(R.id.minibarTSLiveBadge)

    override val liveProgressBar get() = itemView.findViewById<DefaultTimeBar>(R.id.live_progress)

    override val minibarSquareImageView get() = itemView.findViewById<ImageView>(R.id.minibarPlayerSquareImage)

    override val progressBar get() = itemView.findViewById<DefaultTimeBar>(R.id.exo_progress)

    override val minibarProgressBar get() = itemView.findViewById<DefaultTimeBar>(R.id.minibarProgressBar)

    override val showTimeTextView get() = itemView.findViewById<AsyncTextView>(R.id.miniLabelShowTime)

    override val timeDuration get() = itemView.findViewById<TextView>(R.id.exo_duration)

    override val timePosition get() = itemView.findViewById<TextView>(R.id.exo_position)

    override val timeRemaining get() = itemView.findViewById<TextView>(R.id.time_remaining)

    override val titleTextView get() = itemView.findViewById<AsyncTextView>(R.id.miniLabelShowTitle)

    override val stationTitleTextView get() = itemView.findViewById<TextView>(R.id.miniLabelStationTitle)

    override val presenterImageView get() = itemView.findViewById<NCImageView>(R.id.fullscreenPlayerPresenterImage)

    /**
     * Both slots return null here, so callers get no view for the thumbnail container or the
     * show-time layout.
     */
    override val showThumbnailContainerImage: ImageView? get() = null

    override val showTimeLayout: ViewGroup? get() = null

    override val forwardButton get() = itemView.findViewById<ImageButton>(R.id.exo_ffwd)


    override val minibarPlayerView get() = itemView.findViewById<MiniBarPlayerView>(R.id.minibar_exo_player)

    override val minibarThumbnailBackground get() = itemView.findViewById<ImageView>(R.id.imageMinibarThumbnailBackground)


    override val fullScreenShowDateTextView get() = itemView.findViewById<AsyncTextView>(R.id.fullScreenPlayerMediaShowDate)

    override val fullScreenTitleTextView get() = itemView.findViewById<AsyncTextView>(R.id.fullScreenPlayerMediaShowTitle)

    override val mediaTypeBadgeImageView get() = itemView.findViewById<WDImageView>(R.id.fullScreenPlayerMediaTypeBadge)

    override val sleepTimerBtnLayout get() = itemView.findViewById<ConstraintLayout>(R.id.buttonSleepTimer)

    override val sleepTimerBtnText get() = itemView.findViewById<AsyncTextView>(R.id.sleepTimerBtnText)

    override val sleepTimerBtnTextActive get() = itemView.findViewById<AsyncTextView>(R.id.sleepTimerBtnTextActive)

    override val sleepTimerMoonIcon get() = itemView.findViewById<WDImageView>(R.id.sleepTimerMoonIcon)

    override val collapseImageView get() = itemView.findViewById<ImageView>(R.id.fullScreenPlayerArrowDown)

    /**
     * frame is not read. The outcome depends only on the subtype of closeButtonImage, and any
     * other subtype leaves the arrow unchanged.
     */
    override fun showFullScreenArrowDown(frame: AudioFrame, closeButtonImage: WDFrameImage) {
        if (closeButtonImage is WDFrameImage.Empty) {
            itemView.findViewById<ImageView>(R.id.fullScreenPlayerArrowDown).visibility = View.GONE
        } else if (closeButtonImage is WDFrameImage.Success) {
            // Posting defers the Glide load to the view's message queue, and the image is
            // requested at 64×64 pixels rather than at the view's measured size.
            itemView.post {
                itemView.context.safeUseActivity { context ->
                    Glide.with(context)
                        .load(closeButtonImage.loadedImage.url)
                        .apply(RequestOptions().override(64, 64))
                        .into(itemView.findViewById<ImageView>(R.id.fullScreenPlayerArrowDown))
                }
            }
        }
    }

    /**
     * The body is empty, so presenter images are not shown by this provider.
     */
    override fun showPresenterImage(showThumbnailContainerImage: com.wd.mobile.frames.common.model.WDFrameImage) {}

    override fun hideMinibarElements(audioFrameUiModel: AudioFrameUiModel) {
        // The model is not read. INVISIBLE hides the player but keeps its space in layout, unlike
        // GONE.
        val mainLayoutForMinibar: MiniBarPlayerView = itemView.findViewById(R.id.minibar_exo_player)
        mainLayoutForMinibar.visibility = View.INVISIBLE
    }

    override fun setPlayerBackground(audioFrameUiModel: AudioFrameUiModel) {
        // A non-empty minibarBackgroundColor wins and gives a flat colour as a gradient with equal
        // ends. Color.parseColor throws IllegalArgumentException if the string is not a colour
        // such as "#1A2B3C".
        val backgroundDrawable: GradientDrawable = if (audioFrameUiModel.minibarBackgroundColor.isNotEmpty()) {
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                intArrayOf(
                    Color.parseColor(audioFrameUiModel.minibarBackgroundColor),
                    Color.parseColor(audioFrameUiModel.minibarBackgroundColor)
                )
            )
        } else {
            // Otherwise the model's start and end gradient colour ints run from bottom-left to
            // top-right.
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                IntArray(2).also {
                    it[0] = audioFrameUiModel.backgroundStartGradient
                    it[1] = audioFrameUiModel.backgroundEndGradient
                }
            )
        }
        val minibarLayout = itemView.findViewById<ConstraintLayout>(
            R.id.minibar
        )
        // This is a var so the listener below can update it; it records the visibility that the
        // corners were last set for.
        var previousVisibilityState = minibarLayout.visibility == View.VISIBLE
        backgroundDrawable.cornerRadii = if (previousVisibilityState) arrayOfCornerRadiuses else arrayOfEmpties
        // Top corners are rounded only while the minibar is shown
        minibarLayoutListener?.let { itemView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Runs after every layout pass but only rebuilds the background when visibility differs
        // from previousVisibilityState. For example, VISIBLE to GONE sets square corners once, and
        // later passes with GONE do nothing.
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Any state other than VISIBLE, including INVISIBLE, counts as hidden.
                val currentVisibilityState = itemView.findViewById<ConstraintLayout>(R.id.minibar).visibility == View.VISIBLE
                if (previousVisibilityState != currentVisibilityState) {
                    previousVisibilityState = currentVisibilityState
                    if (currentVisibilityState) {
                        backgroundDrawable.cornerRadii = arrayOfCornerRadiuses
                        // setBackground runs again, so the parent's background is cleared again on
                        // every visibility change as well.
                        setBackground(backgroundDrawable)
                    } else {
                        backgroundDrawable.cornerRadii = arrayOfEmpties
                        setBackground(backgroundDrawable)
                    }
                }
            }
        }
        // Stored before registering so that a later call removes exactly this listener and only
        // one stays attached to the tree observer.
        minibarLayoutListener = layoutListener
        itemView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The first background is applied here with corners matching the minibar's visibility. The
        // listener above only reacts to later visibility changes.
        setBackground(backgroundDrawable)
    }

    private fun setBackground(gradientDrawable: GradientDrawable) {
        (itemView.parent as? ViewGroup)?.background = null
        itemView.background = gradientDrawable
    }

    override fun showMinibarElements(audioFrameUiModel: AudioFrameUiModel) {
        // Counterpart of hideMinibarElements; the model is likewise not read.
        val mainLayoutForMinibar: MiniBarPlayerView = itemView.findViewById(R.id.minibar_exo_player)
        mainLayoutForMinibar.visibility = View.VISIBLE
    }
}
