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
     * Eight zero radii give square corners on all four sides. This is used while the minibar is
     * not visible.
     */
    private val arrayOfEmpties = floatArrayOf(EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE)
    /**
     * Corner radii come in (x, y) pairs for top-left, top-right, bottom-right and bottom-left.
     * Here the top two corners get a 34px radius and the bottom two stay square.
     */
    private val arrayOfCornerRadiuses = floatArrayOf(minibarCornerRadius, minibarCornerRadius, minibarCornerRadius, minibarCornerRadius, 0.0f, 0.0f, 0.0f, 0.0f)

    companion object {
        private const val minibarCornerRadius = 34.0f
        private const val EMPTY_VALUE = 0.0f
    }

    override fun getMinibarPlayerControllerLayout() = itemView.findViewById<ConstraintLayout>(R.id.playback_controller)

    override fun getPlayPauseControlsFullscreen() = itemView.findViewById<AudioPlayerView>(R.id.play_pause_controls_fullscreen)

    /**
     * Returns the same view as getPlayPauseControlsFullscreen.
     */
    override fun getFullScreenPlayerView() = itemView.findViewById<AudioPlayerView>(R.id.play_pause_controls_fullscreen)

    override fun getRewindButton() = itemView.findViewById<ImageButton>(R.id.exo_rew)

    override fun getLiveMinibarTextView() = itemView.findViewById<AsyncTextView>(R.id.minibarLiveTextView)

    override fun getLiveTextView() = itemView.findViewById<AsyncTextView>(R.id.liveTextView)

    override fun getLiveAnimationLayout() = itemView.findViewById<LinearLayout>(R.id.live_animation_layout)

    override fun getLiveAnimationMinibarLayout() = itemView.findViewById<LinearLayout>(R.id.minibar_live_animation_layout)

    override fun getFullScreenLayout() = itemView.findViewById<ConstraintLayout>(R.id.minibar_fullscreen)

    override fun getMinibarLayout() = itemView.findViewById<ConstraintLayout>(R.id.minibar)

    override fun getBubbleImageView() = itemView.findViewById<WDImageView>(R.id.fullScreenPlayerBubbleImage)

    override fun getMinibarRoundImageView() = itemView.findViewById<ImageView>(R.id.minibarPlayerRoundImage)

    override fun getSquareImageView() = itemView.findViewById<ImageView>(R.id.fullScreenPlayerSquareImage)

    override fun getLiveIndicatorBadge() = itemView.findViewById<ImageView>(R.id.ts_live_indicator_badge)

    override fun getLiveIndicatorBadgeStation2() = itemView.findViewById<ImageView>(R.id.ts2_live_indicator_badge)

    override fun thumbnailBackgroundView() = ResourcesCompat.getDrawable(itemView.resources, R.drawable.minibar_rounded_image_background, null)

    override fun getMinibarVerticalLineView() = itemView.findViewById<View>(R.id.minibar_vertical_line)

    override fun getMinibarTS2LiveBadge() = itemView.findViewById<ImageView>(R.id.minibarTS2LiveBadge)

    override fun getMinibarTSLiveBadge() = itemView.findViewById<ImageView>(R.id.minibarTSLiveBadge)

    override fun getLiveProgressBar() = itemView.findViewById<DefaultTimeBar>(R.id.live_progress)

    override fun getMinibarSquareImageView() = itemView.findViewById<ImageView>(R.id.minibarPlayerSquareImage)

    override fun getProgressBar() = itemView.findViewById<DefaultTimeBar>(R.id.exo_progress)

    override fun getMinibarProgressBar() = itemView.findViewById<DefaultTimeBar>(R.id.minibarProgressBar)

    override fun getShowTimeTextView() = itemView.findViewById<AsyncTextView>(R.id.miniLabelShowTime)

    override fun getTimeDuration() = itemView.findViewById<TextView>(R.id.exo_duration)

    override fun getTimePosition() = itemView.findViewById<TextView>(R.id.exo_position)

    override fun getTimeRemaining() = itemView.findViewById<TextView>(R.id.time_remaining)

    override fun getTitleTextView() = itemView.findViewById<AsyncTextView>(R.id.miniLabelShowTitle)

    override fun getStationTitleTextView() = itemView.findViewById<TextView>(R.id.miniLabelStationTitle)

    override fun getPresenterImageView() = itemView.findViewById<NCImageView>(R.id.fullscreenPlayerPresenterImage)

    /**
     * This layout has no such view, so callers must handle null.
     */
    override fun getShowThumbnailContainerImage() = null

    override fun getShowTimeLayout() = null

    override fun getForwardButton() = itemView.findViewById<ImageButton>(R.id.exo_ffwd)


    override fun getMinibarPlayerView() = itemView.findViewById<MiniBarPlayerView>(R.id.minibar_exo_player)

    override fun getMinibarThumbnailBackground() = itemView.findViewById<ImageView>(R.id.imageMinibarThumbnailBackground)


    override fun getFullScreenShowDateTextView() = itemView.findViewById<AsyncTextView>(R.id.fullScreenPlayerMediaShowDate)

    override fun getFullScreenTitleTextView() = itemView.findViewById<AsyncTextView>(R.id.fullScreenPlayerMediaShowTitle)

    override fun getMediaTypeBadgeImageView() = itemView.findViewById<WDImageView>(R.id.fullScreenPlayerMediaTypeBadge)

    override fun getSleepTimerBtnLayout() = itemView.findViewById<ConstraintLayout>(R.id.buttonSleepTimer)

    override fun getSleepTimerBtnText() = itemView.findViewById<AsyncTextView>(R.id.sleepTimerBtnText)

    override fun getSleepTimerBtnTextActive() = itemView.findViewById<AsyncTextView>(R.id.sleepTimerBtnTextActive)

    override fun getSleepTimerMoonIcon() = itemView.findViewById<WDImageView>(R.id.sleepTimerMoonIcon)

    override fun getCollapseImageView() = itemView.findViewById<ImageView>(R.id.fullScreenPlayerArrowDown)

    override fun showFullScreenArrowDown(frame: AudioFrame?, closeButtonImage: WDFrameImage) {
        // Only Empty and Success are handled. Any other image state leaves the arrow as it is.
        if (closeButtonImage is WDFrameImage.Empty) {
            itemView.findViewById<ImageView>(R.id.fullScreenPlayerArrowDown).visibility = View.GONE
        } else if (closeButtonImage is WDFrameImage.Success) {
            // Posting defers the load to the view's message queue, so the image request runs after
            // the current layout work.
            itemView.post {
                safeUseActivity(itemView.context) { context ->
                    Glide.with(context)
                        .load(closeButtonImage.loadedImage.url)
                        .apply(RequestOptions().override(64, 64))
                        .into(itemView.findViewById<ImageView>(R.id.fullScreenPlayerArrowDown))
                }
            }
        }
    }

    /**
     * Intentionally a no-op: this layout does not change the presenter image through this hook.
     */
    override fun showPresenterImage(showThumbnailContainerImage: com.wd.mobile.frames.common.model.WDFrameImage) {}

    override fun hideMinibarElements(audioFrameUiModel: AudioFrameUiModel) {
        val mainLayoutForMinibar: MiniBarPlayerView = itemView.findViewById(R.id.minibar_exo_player)
        // INVISIBLE keeps the player's layout space, so surrounding constraints do not shift the
        // way they would with GONE.
        mainLayoutForMinibar.visibility = View.INVISIBLE
    }

    override fun setPlayerBackground(audioFrameUiModel: AudioFrameUiModel) {
        // A non-empty hex colour is used for both gradient stops, which gives a solid fill.
        // Color.parseColor throws IllegalArgumentException if the string cannot be parsed.
        val backgroundDrawable: GradientDrawable = if (audioFrameUiModel.minibarBackgroundColor.isNotEmpty()) {
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                intArrayOf(
                    Color.parseColor(audioFrameUiModel.minibarBackgroundColor),
                    Color.parseColor(audioFrameUiModel.minibarBackgroundColor)
                )
            )
        } else {
            // Without a solid colour, the gradient runs from the start colour at the bottom-left
            // to the end colour at the top-right.
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                IntArray(2).also {
                    it[0] = audioFrameUiModel.backgroundStartGradient
                    it[1] = audioFrameUiModel.backgroundEndGradient
                }
            )
        }
        backgroundDrawable.cornerRadii = arrayOfCornerRadiuses
        val minibarLayout = itemView.findViewById<ConstraintLayout>(
            R.id.minibar
        )
        // The last seen minibar visibility is held here, so the listener only rebuilds the
        // background when visibility actually flips, not on every layout pass.
        var previousVisibilityState = minibarLayout.visibility == View.VISIBLE
        // Top corners are rounded only while the minibar is shown
        itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The minibar is looked up again on each pass instead of reusing the captured
                // reference.
                val currentVisibilityState = itemView.findViewById<ConstraintLayout>(R.id.minibar).visibility == View.VISIBLE
                if (previousVisibilityState != currentVisibilityState) {
                    previousVisibilityState = currentVisibilityState
                    if (currentVisibilityState) {
                        backgroundDrawable.cornerRadii = arrayOfCornerRadiuses
                        setBackground(backgroundDrawable)
                    } else {
                        backgroundDrawable.cornerRadii = arrayOfEmpties
                        setBackground(backgroundDrawable)
                    }
                }
            }
        })
        // The first background is applied here with rounded corners. The listener above only
        // reacts to later visibility changes.
        setBackground(backgroundDrawable)
    }

    /**
     * Clears the parent's background so nothing fills the area outside the rounded corners.
     */
    private fun setBackground(gradientDrawable: GradientDrawable) {
        (itemView.parent as? ViewGroup)?.background = null
        itemView.background = gradientDrawable
    }

    override fun showMinibarElements(audioFrameUiModel: AudioFrameUiModel) {
        val mainLayoutForMinibar: MiniBarPlayerView = itemView.findViewById(R.id.minibar_exo_player)
        mainLayoutForMinibar.visibility = View.VISIBLE
    }
}
