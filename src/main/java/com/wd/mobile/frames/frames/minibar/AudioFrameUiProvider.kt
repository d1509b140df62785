/*
 * Declares the views and view operations that an audio frame UI must supply, on top of
 * FrameUiProvider. These cover the full-screen player, the collapsed minibar, live badges and
 * animations, seek buttons, time labels, progress bars and the sleep timer button. The methods
 * that take an AudioFrameUiModel let an implementation show, hide or style elements per model, and
 * unbind is the only member with a default body.
 */
package com.wd.mobile.frames.frames.minibar

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.news.screens.ui.misc.AsyncTextView
import com.sylavel.newskit.frame.audio.AudioFrame
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.providers.FrameUiProvider
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.frames.minibar.model.AudioFrameUiModel

interface AudioFrameUiProvider : FrameUiProvider {

    val fullScreenPlayerView: AudioPlayerView
    val fullScreenTitleTextView: AsyncTextView
    val fullScreenShowDateTextView: AsyncTextView
    val fullScreenLayout: ViewGroup
    val fullScreenLayoutParams: ConstraintLayout.LayoutParams
    /**
     * Nullable, unlike most view handles here, so callers must cope with a layout that the
     * implementation does not provide.
     */
    val showTimeLayout: ViewGroup?
    val showTimeTextView: AsyncTextView
    val liveTextView: TextView
    val liveMinibarTextView: TextView
    val liveIndicatorBadge: ImageView
    val liveIndicatorBadgeStation2: ImageView
    val mediaTypeBadgeImageView: ImageView
    /**
     * Nullable, so an implementation may supply no thumbnail container image and callers must
     * check before use.
     */
    val showThumbnailContainerImage: ImageView?
    val presenterImageView: ImageView
    val stationTitleTextView: TextView
    val collapseScreenLayoutParams: ConstraintLayout.LayoutParams
    val collapseImageView: ImageView
    val squareImageView: ImageView
    val bubbleImageView: ImageView
    val playPauseControlsFullscreen: ImageView
    val rewindButton: ImageButton
    val forwardButton: ImageButton
    val timePosition: TextView
    val timeDuration: TextView
    /**
     * A separate time bar from liveProgressBar, so callers pick one of the two bars rather than
     * sharing one view.
     */
    val progressBar: DefaultTimeBar
    val liveProgressBar: DefaultTimeBar
    val minibarPlayerControllerLayout: ViewGroup
    val minibarTS2LiveBadge: ImageView
    val minibarTSLiveBadge: ImageView
    val minibarPlayerView: MiniBarPlayerView
    val minibarLayout: ViewGroup
    val minibarVerticalLineView: View
    val minibarThumbnailBackground: ImageView
    val minibarRoundImageView: ImageView
    val minibarSquareImageView: ImageView
    val minibarProgressBar: DefaultTimeBar
    val titleTextView: AsyncTextView
    val liveAnimationLayout: LinearLayout
    val liveAnimationMinibarLayout: LinearLayout
    val timeRemaining: TextView
    val sleepTimerBtnLayout: ConstraintLayout
    val sleepTimerBtnText: TextView
    val sleepTimerBtnTextActive: TextView
    val sleepTimerMoonIcon: ImageView

    val minibarHeight: Int

    fun showPresenterImage(showThumbnailContainerImage: WDFrameImage)
    fun showFullScreenArrowDown(frame: AudioFrame, closeButtonImage: WDFrameImage)
    /**
     * May return null, so callers must handle a missing background drawable.
     */
    fun thumbnailBackgroundView(): Drawable?
    fun setPlayerBackground(audioFrameUiModel: AudioFrameUiModel)
    /**
     * Takes the whole UI model so an implementation can decide from its data which minibar
     * elements to hide; showMinibarElements is the matching call.
     */
    fun hideMinibarElements(audioFrameUiModel: AudioFrameUiModel)
    fun showMinibarElements(audioFrameUiModel: AudioFrameUiModel)
    /**
     * The empty default body means implementations override it only when they have teardown work
     * of their own.
     */
    fun unbind() {}
}
