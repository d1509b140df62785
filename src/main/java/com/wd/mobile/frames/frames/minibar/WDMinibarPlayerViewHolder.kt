/*
 * Keeps a minibar player row in step with the media that is now playing. `bind` sets the stop
 * action and collects the mini bar state flow through `flowWithLifecycle`. Each emitted state goes
 * to `updateMiniBar`, which restyles the row from the frame params and shows or hides views from
 * the state's flags. It then fills text, thumbnail, badge and click actions according to whether
 * the state is `LiveState` or `ActiveState`. The progress bar is set once directly when no timer
 * exists; while the state is playing, a `CountDownTimer` redraws it every second.
 */
package com.wd.mobile.frames.frames.minibar

import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.news.screens.models.Image
import com.news.screens.util.extensions.dpToPx
import com.wd.mobile.core.Router
import com.wd.mobile.core.data.accessibility.rootAccessibilityItem
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import com.wd.mobile.core.ext.duration
import com.wd.mobile.core.ext.flowWithLifecycle
import com.wd.mobile.core.ext.getFSPScreenId
import com.wd.mobile.core.ext.getFSPTheaterId
import com.wd.mobile.core.ext.log
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.frames.home.PlayControlUseCase
import com.wd.mobile.frames.frames.home.model.toGradientDrawable
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.frames.view.setHeight
import com.wd.mobile.frames.view.setWidth
import com.wd.mobile.media.domain.usecase.GetMiniBarStateFromNowPlayingMediaUseCase
import com.wd.mobile.media.domain.usecase.GetPlaybackPositionUseCase
import com.wd.mobile.media.domain.usecase.PlaybackStateUseCase
import com.wd.mobile.media.presentation.view.ProgressBarView
import com.wd.mobile.media.domain.model.MiniBarState
import com.wd.mobile.media.domain.model.PlayMediaParams
import com.wd.mobile.media.domain.model.PlaybackPosition
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The generic arguments tie this holder to its own params and frame types, so `frame?.params` is
 * typed as `WDMinibarPlayerFrameParams`.
 */
class WDMinibarPlayerViewHolder(itemView: View) : WDFrameViewHolder<WDMinibarPlayerFrameParams, WDMinibarPlayerFrame>(itemView) {

    @Inject
    lateinit var wdGlideImageLoader: WDGlideImageLoader

    @Inject
    lateinit var playControlUseCase: PlayControlUseCase

    @Inject
    lateinit var playbackStateUseCase: PlaybackStateUseCase

    @Inject
    lateinit var getMiniBarStateFromNowPlayingMediaUseCase: GetMiniBarStateFromNowPlayingMediaUseCase

    @Inject
    lateinit var getPlaybackPositionUseCase: GetPlaybackPositionUseCase

    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    /**
     * Each view is looked up once, on first use, and then reused on every state update.
     */
    private val minibarShowImage by lazy { itemView.findViewById<ImageView>(R.id.minibarPresenterImage) }
    private val minibarLiveBadge by lazy { itemView.findViewById<ImageView>(R.id.minibarLiveTag) }
    private val miniLabelShowTitle by lazy { itemView.findViewById<TextView>(R.id.minibarShowTitle) }
    private val miniLabelShowTime by lazy { itemView.findViewById<TextView>(R.id.minibarShowTime) }
    private val miniLabelStationTitle by lazy { itemView.findViewById<TextView>(R.id.minibarStationTitle) }
    private val minibarPullUpLine by lazy { itemView.findViewById<View>(R.id.minibarPullUpLine) }
    private val playView: PlayView by lazy { itemView.findViewById(R.id.playView) }
    private val progressBar: ProgressBarView by lazy { itemView.findViewById(R.id.minibarProgressBar) }

    /**
     * Holds a timer only while a playing state is being tracked; `bind` reads whether it is null
     * to decide if progress needs a direct update.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        // The cast throws if the application object is not a `WDNewsKitApplication`, so
        // construction would fail there.
        val app = itemView.context.applicationContext as WDNewsKitApplication
        app.appComponent.inject(this)
    }

    /**
     * Setting the field back to null matters: the next state emission sees no timer and updates
     * the progress bar itself.
     */
    private fun cancelTimer(){
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * This runs again on each Live or Active state and replaces the earlier listeners, so a click
     * always acts on the latest media.
     */
    private fun setClickListeners(media: WDMedia) {
        itemView.setOnClickListener {
            // Opening the fullscreen player needs both ids and a context that is a `Router`; if
            // any is missing, nothing opens, but the analytics below still run.
            media.getFSPTheaterId()?.let { theaterId ->
                media.getFSPScreenId()?.let { screenId ->
                    val router = itemView.context as? Router
                    router?.expandFullscreenPlayer(theaterId, screenId)
                }
            }
            // Only the first entry whose trigger is `expandMinibar` is used; an `enabled` value of
            // null counts as enabled.
            frame?.params?.analytics?.firstOrNull {
                it.trigger == "expandMinibar" && it.enabled != false
            }?.also {
                // A copy of the tracking map is rewritten, so each click replaces {MEDIA_NAME}
                // with the current media's name.
                launch {
                    val trackingInfo = it.trackingInfo.toMutableMap()
                    for ((key, value) in trackingInfo) {
                        // For example, the value `play {MEDIA_NAME}` with a media title of `Jazz`
                        // is stored as `play Jazz`.
                        trackingInfo[key] = value.replace(
                            oldValue = "{MEDIA_NAME}",
                            newValue = media.title.text,
                        )
                    }
                    analyticsTrackingUseCase.track(
                        TrackingData.Page(
                            data = trackingInfo,
                        )
                    )
                }
            }
        }
        // Starts playback of this holder's media through the play control use case, in a coroutine
        // launched from the click.
        playView.playButton.setOnClickListener {
            launch {
                playControlUseCase.play(PlayMediaParams(media, true))
            }
        }
    }

    /**
     * The timer runs for the media's duration in milliseconds and ticks every 1000 ms. Each tick
     * passes the playback state captured when the timer started.
     */
    private fun startTimer(media: WDMedia, playbackState: PlaybackStateCompat){
        val duration = media.duration()
        countDownTimer = object: CountDownTimer(duration, 1000){
            override fun onFinish() {
                // Clearing the reference when the timer ends lets the next emission update
                // progress directly.
                cancelTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                updateProgressBar(media, playbackState)
            }
        }.start()
    }

    /**
     * The text is appended to the root item's description with no separator, so `Live:` and `Jazz`
     * give `Live:Jazz`. Without a root item, the content description is left as it was.
     */
    private fun updateAccessibilityShowDescription(params: WDMinibarPlayerFrameParams, showDescription: String) {
        params.rootAccessibilityItem()
            ?.let { itemView.contentDescription = it.description + showDescription }
    }

    private fun updateBackground(params: WDMinibarPlayerFrameParams) {
        val gradient = params.backgroundGradient.toGradient()
        itemView.background = gradient.toGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT)
    }

    /**
     * Returns null and leaves the label untouched when the params have no style id for the content
     * source.
     */
    private fun updateContentSource(params: WDMinibarPlayerFrameParams, text: String) =
        params.contentSourceStyleID?.let {
            miniLabelStationTitle.bindStringWithStyle(text, it)
        }

    private fun updateLiveBadge(
        params: WDMinibarPlayerFrameParams,
        isLive: Boolean,
    ) {
        // Loading the live image does not by itself make the badge visible; its visibility was
        // already set from the state flags in `updateMiniBar`.
        if (isLive) {
            load(params.liveImage, minibarLiveBadge)
        } else {
            minibarLiveBadge.visibility = View.GONE
        }
    }

    private suspend fun updateMiniBar(miniBarState: MiniBarState, params: WDMinibarPlayerFrameParams) {
        // The latest stream state is posted to the play view's message queue, so it is applied
        // after the current work on that thread.
        val streamMiniBarState = playControlUseCase.getLatestState(miniBarState.media.id)
        streamMiniBarState?.let { state ->
            playView.post {
                playView.setState(state)
            }
        }

        updateBackground(params)
        updatePresenterImageBackground(params)
        updatePullUpLine(params)

        updatePlayButton(params, miniBarState.media.mediaType)

        miniLabelStationTitle.visibility = if (miniBarState.stationTitleVisible) View.VISIBLE else View.GONE
        minibarShowImage.visibility = if (miniBarState.showImageVisible) View.VISIBLE else View.GONE
        minibarLiveBadge.visibility = if (miniBarState.liveBadgeVisible) View.VISIBLE else View.GONE
        miniLabelShowTime.visibility = if (miniBarState.showTimeVisible) View.VISIBLE else View.GONE
        miniLabelShowTitle.visibility = if (miniBarState.showTitleVisible) View.VISIBLE else View.GONE
        progressBar.visibility = if (miniBarState.progressBarVisible) View.VISIBLE else View.GONE

        // Other state types only get the styling and visibility above. Their click listeners stay
        // as the last Live or Active state left them.
        when(miniBarState){
            is MiniBarState.LiveState -> {
                updateAccessibilityShowDescription(params, miniBarState.stationName)
                updateContentSource(params, miniBarState.stationName)
                setClickListeners(miniBarState.media)
            }
            is MiniBarState.ActiveState -> {
                // The spoken text joins the show title with the media description, or with nothing
                // when there is no description.
                updateAccessibilityShowDescription(params, miniBarState.showTitle + miniBarState.media.description?.text.orEmpty())
                updateThumbnail(miniBarState.media.thumbnail?.let { Image(it.url) }, miniBarState.cornerRadiusDp)
                updateLiveBadge(params, miniBarState.media.mediaType == MediaType.Live)
                miniBarState.media.description?.let {
                    updateShowTime(params, it.text)
                }
                updateShowTitle(params, miniBarState.showTitle)
                setClickListeners(miniBarState.media)
            }
            else -> Unit
        }
    }

    private fun updatePlayButton(params: WDMinibarPlayerFrameParams, streamingType: MediaType){
        // Only the first colour of the indicator colour list is used to tint the play view's
        // progress.
        params.toggleAudioButton?.indicatorColor?.colors?.get(0)?.let { color ->
            playView.setProgressColor(color)
        }

        playView.loadPlayImage(params.toggleAudioButton?.playImage)

        // Live media puts a stop image on the stop button. Other media reuse the stop slot with
        // the pause button id and the pause image. If that image is missing, the button ids are
        // not reassigned.
        if(streamingType == MediaType.Live){
            params.toggleAudioButton?.stopImage?.let { stopImage ->
                playView.setPlayButtonId(R.id.minibarButtonPlay)
                playView.setStopButtonId(R.id.minibarButtonStop)
                playView.setBufferingIndicatorId(R.id.minibarBufferingIndicator)
                playView.loadStopImage(stopImage)
            }
        } else {
            params.toggleAudioButton?.pauseImage?.let { pauseImage ->
                playView.setPlayButtonId(R.id.minibarButtonPlay)
                playView.setStopButtonId(R.id.minibarButtonPause)
                playView.setBufferingIndicatorId(R.id.minibarBufferingIndicator)
                playView.loadStopImage(pauseImage)
            }
        }
    }

    private fun updatePresenterImageBackground(params: WDMinibarPlayerFrameParams) {
        val gradient = params.presenterBackgroundGradient.toGradient()
        minibarShowImage.background = gradient.toGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            itemView.context.resources.getDimension(R.dimen.mini_bar_presenter_image_corner_radius)
        )
    }

    private fun updateProgressBar(media: WDMedia, playbackState: PlaybackStateCompat) {
        // The fill drawable is built from the frame's progress gradient on the first call only;
        // later calls keep it.
        if(progressBar.progressFillDrawable == null){
            val gradient = frame?.params?.progressGradient?.toGradient()
            progressBar.progressFillDrawable = gradient.toGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT)
        }

        val position = getPlaybackPositionUseCase.getPlaybackPosition(media, playbackState)
        // Any other kind of playback position leaves the bar at its current progress.
        if (position is PlaybackPosition.PlaybackPositionValue) {
            progressBar.setProgress(progress = position.progress)
        }
    }

    private fun updatePullUpLine(params: WDMinibarPlayerFrameParams) {
        // With no pull-up line in the params, the background is cleared to null. The corner
        // radius, width and height are converted from dp to px.
        minibarPullUpLine.background = params.pullUpLine?.let {
            it.color.toGradient().toGradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                itemView.context.dpToPx(it.cornerRadius).toFloat()
            )
        }
        params.pullUpLine?.width?.let {
            minibarPullUpLine.setWidth(itemView.context.dpToPx(it))
        }
        params.pullUpLine?.height?.let {
            minibarPullUpLine.setHeight(itemView.context.dpToPx(it))
        }
    }

    private fun updateShowTime(params: WDMinibarPlayerFrameParams, time: String) =
        params.showTimeStyleID?.let {
            miniLabelShowTime.bindStringWithStyle(time, it)
        }

    private fun updateShowTitle(params: WDMinibarPlayerFrameParams, title: String) =
        params.showTitleStyleID?.let {
            miniLabelShowTitle.bindStringWithStyle(
                title,
                it
            )
        }

    private fun updateThumbnail(image: Image?, cornerRadiusDp: Int) {
        // The corner radius is set on the shared loader just before the request, so the request
        // for this thumbnail uses this state's radius.
        wdGlideImageLoader.setCornerRadius(itemView.context.dpToPx(cornerRadiusDp))
        applyImageRequest(
            imageView = minibarShowImage,
            image = image.convertToWDFrameImage(wdGlideImageLoader),
        )
    }

    override fun bind(frame: WDMinibarPlayerFrame) {
        super.bind(frame)

        // The stop listener is set once per bind, unlike the play listener, which
        // `setClickListeners` replaces on every Live or Active state.
        playView.stopButton.setOnClickListener {
            launch {
                playControlUseCase.stop()
            }
        }

        itemView.flowWithLifecycle(
            flow = getMiniBarStateFromNowPlayingMediaUseCase.flow()
        ) { miniBarState ->
            log(Log.DEBUG, "miniBarState: $miniBarState")
            updateMiniBar(miniBarState, frame.params)
            // The direct update is skipped while a timer is running, because the timer's ticks
            // already redraw progress.
            if (countDownTimer == null) {
                updateProgressBar(miniBarState.media, miniBarState.playbackState)
            }

            // Each playing emission restarts the timer so it tracks the newest media and state;
            // any other state stops it.
            if (miniBarState.playbackState.state == PlaybackStateCompat.STATE_PLAYING){
                cancelTimer()
                startTimer(miniBarState.media, miniBarState.playbackState)
            } else {
                cancelTimer()
            }
        }
    }
}
