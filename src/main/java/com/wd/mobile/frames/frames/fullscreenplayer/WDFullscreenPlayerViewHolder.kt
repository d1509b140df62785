/*
 * Renders the full-screen audio player frame and keeps it in step with playback. `bind` stores the
 * frame's image loader, then collects a combined playback-state and now-playing flow tied to the
 * view's lifecycle. Each emission redraws artwork, background, title, description, progress,
 * transport controls, the recently played entry and accessibility data for the current media.
 * While the state is PLAYING, a one-second `CountDownTimer` refreshes elapsed time and progress;
 * it is cancelled on pause, collapse and detachment, and replaced on each new PLAYING emission.
 * Controls visibility, the sleep timer and casting are wired once per `bind` from their own
 * sources.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.os.CountDownTimer
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.Text
import com.news.screens.ui.misc.AsyncTextView
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.extensions.ContextExtension
import com.wd.mobile.core.Router
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.data.accessibility.assignAccessibilityHandle
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_CLICK_BROWSING_METHOD_NAME
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_EVENT_NAVIGATION_ACTION
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_EVENT_NAVIGATION_BROWSING_METHOD
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_EVENT_NAVIGATION_NAME
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_FULLSCREEN_COLLAPSE_TITLE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_FULLSCREEN_EXPAND_TITLE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_NAVIGATION_ACTION_NAME
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.casting.initializeCasting
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import com.wd.mobile.core.ext.drawableWithRoundedCorners
import com.wd.mobile.core.ext.fetchImage
import com.wd.mobile.core.ext.flowWithLifecycle
import com.wd.mobile.core.ext.oneShotFlow
import com.wd.mobile.core.ext.setCorners
import com.wd.mobile.core.ext.duration
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.ext.getRPScreenId
import com.wd.mobile.core.ext.getRPTheaterId
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.home.PlayControlUseCase
import com.wd.mobile.frames.frames.home.model.toGradientDrawable
import com.wd.mobile.frames.view.ExpandableTextView
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.media.domain.usecase.FormatPlaybackTimeUseCase
import com.wd.mobile.media.domain.usecase.GetFspControlsVisibilityUseCase
import com.wd.mobile.media.domain.usecase.GetNowPlayingUseCase
import com.wd.mobile.media.domain.usecase.GetPlaybackPositionUseCase
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase
import com.wd.mobile.media.domain.usecase.PlaybackStateUseCase
import com.wd.mobile.media.domain.usecase.SeekMediaUseCase
import com.wd.mobile.media.presentation.view.ProgressBarView
import com.wd.mobile.media.presentation.view.RecentlyPlayedView
import com.wd.mobile.media.presentation.view.SleepTimerView
import com.wd.mobile.media.domain.model.PlaybackPosition
import sleeptimer.SleepTimerState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * WD Full Screen Player Frame ViewHolder
 */
class WDFullscreenPlayerViewHolder(itemView: View) : WDFrameViewHolder<WDFullscreenPlayerFrameParams, WDFullscreenPlayerFrame>(itemView) {
    /**
     * Assigned from `frame.imageLoader` at the start of `bind`, before any collector that loads
     * images runs; reading it before the first `bind` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var playbackStateUseCase: PlaybackStateUseCase

    @Inject
    lateinit var nowPlayingUseCase: GetNowPlayingUseCase

    @Inject
    lateinit var playControlUseCase: PlayControlUseCase

    @Inject
    lateinit var getPlaybackPositionUseCase: GetPlaybackPositionUseCase

    @Inject
    lateinit var seekMediaUseCase: SeekMediaUseCase

    @Inject
    lateinit var getSleepTimerStateUseCase: GetSleepTimerStateUseCase

    @Inject
    lateinit var getFspControlsVisibilityUseCase: GetFspControlsVisibilityUseCase

    @Inject
    lateinit var formatPlaybackTimeUseCase: FormatPlaybackTimeUseCase

    @Inject
    lateinit var gson: Gson

    /**
     * Text reused for the elapsed time shown on every tick
     */
    private val currentProgressText: Text by lazy { Text() }

    /**
     * Each view is looked up once, on first access, and then cached by the lazy delegate, so later
     * binds reuse the same references.
     */
    private val container: View by lazy {
        itemView.findViewById<View>(R.id.wdPlayerContainerView)
    }

    private val backgroundImage: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.wdPlayerBackgroundImageView)
    }

    private val showImage: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.wdPlayerShowImageView)
    }

    private val podcastShowImage: ShapeableImageView by lazy {
        itemView.findViewById<ShapeableImageView>(R.id.wdPlayerPodcastShowImageView)
    }

    private val overlayShadow: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.wdPlayerOverlayShadow)
    }

    private val collapseView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.wdPlayerCollapseView)
    }

    private val playView: PlayView by lazy {
        itemView.findViewById<PlayView>(R.id.wdPlayerPlayView)
    }

    /**
     * Internal rather than private so code elsewhere in the module can reach the progress bar.
     */
    internal val progressBar: ProgressBarView by lazy {
        itemView.findViewById<ProgressBarView>(R.id.wdPlayerProgressBar)
    }

    private val liveView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.wdPlayerLiveView)
    }

    private val elapsedTimeView: AsyncTextView by lazy {
        itemView.findViewById<AsyncTextView>(R.id.wdPlayerElapsedTimeView)
    }

    private val durationView: AsyncTextView by lazy {
        itemView.findViewById<AsyncTextView>(R.id.wdPlayerDurationView)
    }

    private val rewindView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.wdPlayerRewindView)
    }

    private val forwardView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.wdPlayerForwardView)
    }

    private val sleepTimerView: SleepTimerView by lazy {
        itemView.findViewById<SleepTimerView>(R.id.wdPlayerSleepTimerView)
    }

    private val recentlyPlayedView: RecentlyPlayedView by lazy {
        itemView.findViewById<RecentlyPlayedView>(R.id.wdPlayerRecentlyPlayedView)
    }

    private val showTitle: ExpandableTextView by lazy {
        itemView.findViewById<ExpandableTextView>(R.id.wdPlayerShowTitle)
    }

    private val showDescription: AsyncTextView by lazy {
        itemView.findViewById<AsyncTextView>(R.id.wdPlayerShowRecentDescription)
    }

    /**
     * Only wired up for casting when the media casting feature flag is on (see the end of `bind`).
     */
    private val playerButtonCasting: MediaRouteButton by lazy {
        itemView.findViewById<MediaRouteButton>(R.id.player_button_casting)
    }

    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    /**
     * Casting the application context to `WDNewsKitApplication` throws `ClassCastException` if the
     * app runs under another `Application` class.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
        // The player flow stops when the view leaves the window (back navigation, recycling), so
        // the countdown it started stops too instead of ticking against the detached view.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Nothing is restored on attach; a new countdown is only started by a later PLAYING
            // emission in `bind`.
            override fun onViewAttachedToWindow(view: View) = Unit

            override fun onViewDetachedFromWindow(view: View) {
                stopCountdown()
            }
        })
    }

    /**
     * `combine` waits until both sources have emitted once, then emits the latest pair whenever
     * either side changes. The transform also pushes the latest play-control state for the
     * now-playing id into `playView`, so the button state is set before the collector in `bind`
     * sees the pair. A null control state leaves `playView` as it was.
     */
    private fun combinedFlows(): Flow<Pair<PlaybackStateCompat, WDMedia>> {
        return playbackStateUseCase.observePlaybackState()
            .combine(nowPlayingUseCase.observeNowPlaying()) { playbackState, nowPlaying ->
                val controlState = playControlUseCase.getLatestState(nowPlaying.id)

                controlState?.let {
                    this.playView.setState(it)
                }

                Pair(playbackState, nowPlaying)
            }
    }

    /**
     * The only running timer, or null when none runs; set in `startCountdown` and cleared in
     * `stopCountdown`.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Maps the position use case's result onto the bar. An Unavailable result leaves the bar at
     * whatever progress it last showed.
     */
    private fun setProgress(media: WDMedia, playbackState: PlaybackStateCompat) {
        val playbackPosition = getPlaybackPositionUseCase.getPlaybackPosition(media, playbackState)
        when (playbackPosition) {
            is PlaybackPosition.PlaybackPositionValue -> progressBar.setProgress(playbackPosition.progress)
            is PlaybackPosition.PlaybackPositionUnavailable -> {
                // do nothing
            }
        }
    }

    /**
     * Handles the display of progress and time
     * of the playing media
     */
    private fun startCountdown(frame: WDFullscreenPlayerFrame, params: WDFullscreenPlayerFrameParams, media: WDMedia, playbackState: PlaybackStateCompat) {
        // The timer runs for the media's whole duration in milliseconds, ticking every 1000 ms.
        // For example, a 3,600,000 ms item gives about 3,600 ticks. It ends either in `onFinish`
        // or when a new emission or `stopCountdown` cancels it.
        countDownTimer = object : CountDownTimer(media.duration(), 1000) {
            override fun onFinish() {
                stopCountdown()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Each tick reads one formatted time from the use case and writes it into the
                // elapsed-time view through `updateCurrentProgress`.
                itemView.oneShotFlow(formatPlaybackTimeUseCase.observeFormattedTime()) { formattedTime ->
                    updateCurrentProgress(formattedTime, params, frame)
                }
                // Uses the `playbackState` captured when the timer started; a newer state arrives
                // only through a fresh emission in `bind`, which replaces this timer.
                setProgress(media, playbackState)
            }

        }
        countDownTimer?.start()
    }

    /**
     * Cancelling and nulling together let this be called repeatedly; with no timer running it does
     * nothing. It is called from detachment, collapse and `bind`.
     */
    internal fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun updateAccessibilityData(
        media: WDMedia,
        params: WDFullscreenPlayerFrameParams
    ) {
        // The elapsed-time view is exposed to accessibility services only for live media and
        // hidden from them otherwise.
        elapsedTimeView.importantForAccessibility = if (media.mediaType is MediaType.Live) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        // Picks the accessibility entry that matches what the stop button means for this media:
        // STOP for live, PAUSE otherwise. If no entry matches, the button's accessibility handle
        // is left unchanged.
        params.accessibilityConfig?.find {
            it.propertyName == if (media.mediaType is MediaType.Live) {
                AccessibilityType.TOGGLE_AUDIO_BUTTON_STOP.propertyName
            } else AccessibilityType.TOGGLE_AUDIO_BUTTON_PAUSE.propertyName
        }?.let {
            playView.stopButton.assignAccessibilityHandle(
                it,
                R.id.textViewAccessibility
            )
        }
        // Title and description are joined with no separator; a null description yields the title
        // alone.
        showTitle.contentDescription = media.title.text + (media.description?.text ?: "")
    }

    private fun updateBackground(
        params: WDFullscreenPlayerFrameParams,
        media: WDMedia
    ) {
        // Podcasts skip the background image because their artwork goes to `podcastShowImage`; the
        // two gradients are applied for every media type.
        if (media.mediaType != MediaType.Podcast) {
            imageLoader.loadInto(params.backgroundImage, backgroundImage)
        }
        container.background = params.backgroundGradient.toGradient().toGradientDrawable()
        overlayShadow.setImageDrawable(params.overlayGradient.toGradient().toGradientDrawable())
    }

    private fun updateCollapseView(
        params: WDFullscreenPlayerFrameParams,
        media: WDMedia
    ) {
        // The click listener is replaced on every emission, so it always tracks and closes for the
        // latest media.
        imageLoader.loadInto(params.closeImage, collapseView)
        collapseView.setOnClickListener {
            // Tracking runs only if an enabled analytics entry with trigger `"collapseMinibar"`
            // exists, and it runs in its own coroutine so closing is not delayed.
            params.analytics.find {
                it.trigger == "collapseMinibar" && it.enabled
            }?.let { analyticsEntity ->
                launch {
                    trackCollapseViewEvent(analyticsEntity, this@WDFullscreenPlayerViewHolder, media)
                }
            }
            // The countdown is stopped before the screen closes so no tick runs against the
            // closing view; if the context is not a `Router`, nothing closes.
            stopCountdown()
            (itemView.context as? Router)?.closeScreen()
        }
    }

    /**
     * Reacts to every emission of the visibility flow while the lifecycle allows, toggling each
     * control independently.
     */
    private fun updateControlsVisibility(
        params: WDFullscreenPlayerFrameParams,
        frame: WDFullscreenPlayerFrame
    ) {
        itemView.flowWithLifecycle(getFspControlsVisibilityUseCase.flow()) { controlsVisibility ->

            liveView.isVisible = controlsVisibility.isLiveVisible()
            // The live badge image is loaded only when the badge is shown.
            if (controlsVisibility.isLiveVisible()) {
                imageLoader.loadInto(params.liveImage, liveView)
            }

            durationView.isVisible = controlsVisibility.isDurationVisible()

            // When progress is hidden, neither the scrubber drawable nor the seek listener is set
            // by this emission.
            if (controlsVisibility.isProgressVisible()) {
                // The empty failure callback means a failed fetch leaves the scrubber drawable as
                // it was.
                itemView.context.fetchImage(
                    params.showProgress.scrubberImage.url,
                    { progressBar.setScrubberDrawable(it) },
                    {}
                )

                progressBar.setScrubberListener(SeekEventListener(this, params, frame))
            }

            elapsedTimeView.isVisible = controlsVisibility.isElapsedVisible()

            // Fetches one formatted time right away, so the elapsed view is filled even before the
            // first countdown tick or while paused.
            if (controlsVisibility.isElapsedVisible()) {
                itemView.oneShotFlow(formatPlaybackTimeUseCase.observeFormattedTime()) { formattedTime ->
                    updateCurrentProgress(formattedTime, params, frame)
                }
            }

            rewindView.isVisible = controlsVisibility.isRewindVisible()
            forwardView.isVisible = controlsVisibility.isForwardVisible()
        }
    }

    /**
     * Given the text, update the current progress text view with the newest display
     * time
     */
    internal fun updateCurrentProgress(
        currentText: String,
        params: WDFullscreenPlayerFrameParams,
        frame: WDFullscreenPlayerFrame
    ) {
        // The same `Text` instance is mutated on every tick instead of allocating a new one. A
        // style id missing from `frame.textStyles` gives a null style.
        val text = currentProgressText.apply {
            setText(currentText)
            setTextStyle(frame.textStyles[params.showProgress.timeStyleID]?.textStyle)
        }

        bindTextView(elapsedTimeView, text)
    }

    private fun updateDurationView(
        duration: Long,
        frame: WDFullscreenPlayerFrame,
        params: WDFullscreenPlayerFrameParams
    ) {
        // Formats the total duration with the same use case and time style as the elapsed view, so
        // both labels match.
        val text = Text().apply {
            setText(formatPlaybackTimeUseCase.format(duration))
            setTextStyle(frame.textStyles[params.showProgress.timeStyleID]?.textStyle)
        }
        bindTextView(durationView, text)
    }

    private fun updatePresenterImage(
        media: WDMedia
    ) {
        // Podcasts show the thumbnail in the rounded `ShapeableImageView` and hide the plain image
        // view; other media do the reverse.
        val isPodcast = media.mediaType == MediaType.Podcast
        if (isPodcast) {
            showImage.isGone = true
            // With no thumbnail, the podcast image view keeps its previous visibility and content.
            media.thumbnail?.let {
                podcastShowImage.isVisible = true
                imageLoader.loadInto(Image(it.url), podcastShowImage)
                // The corner radius comes from `R.dimen.fsp_podcast_corner_radius`, passed through
                // `ContextExtension.dpToPx`.
                podcastShowImage.setCorners(ContextExtension.dpToPx(itemView.context, itemView.resources.getDimension(R.dimen.fsp_podcast_corner_radius)))
            }
        } else {
            podcastShowImage.isGone = true
            // The image is stored as a JSON string under the `"fullscreenImage"` extra and parsed
            // with Gson. A missing extra parses to null, so nothing is loaded; a non-String extra
            // throws `ClassCastException` at the cast.
            val image = gson.fromJson<Image?>(media.extras?.get("fullscreenImage") as String?, Image::class.java)
            image?.let {
                imageLoader.loadInto(it, showImage)
            }
        }
    }

    private fun updateProgressBar(
        media: WDMedia,
        params: WDFullscreenPlayerFrameParams,
        playbackState: PlaybackStateCompat
    ) {
        // Background and fill drawables are rebuilt on each emission from the params' colors and
        // one shared corner radius.
        val progressDrawableBackground = itemView.context.drawableWithRoundedCorners(
            params.showProgress.backgroundColor,
            params.showProgress.cornerRadius
        )
        val progressDrawableFill = itemView.context.drawableWithRoundedCorners(
            params.showProgress.fillColor,
            params.showProgress.cornerRadius
        )
        progressBar.setProgressBackgroundDrawable(progressDrawableBackground)
        progressBar.setProgressFillDrawable(progressDrawableFill)

        // The bar's view id depends on the media type: `playerProgressBar` for live and
        // `playerScrubberProgressBar` otherwise.
        if (media.mediaType is MediaType.Live) {
            progressBar.id = R.id.playerProgressBar
        } else {
            progressBar.id = R.id.playerScrubberProgressBar
        }

        // Sets the initial position immediately, so the bar is correct before any countdown tick.
        setProgress(media, playbackState)
    }

    private fun updateRecentlyPlayed(
        media: WDMedia,
        params: WDFullscreenPlayerFrameParams,
        frame: WDFullscreenPlayerFrame
    ) {
        // The row is filled only when the params configure a recently played button; otherwise it
        // is hidden.
        params.recentlyPlayedButton?.let {
            imageLoader.loadInto(it.icon, recentlyPlayedView.icon)

            val title = Text().apply {
                setText(it.title.text)
                setTextStyle(frame.textStyles[it.title.textStyleID]?.textStyle)
            }

            bindTextView(recentlyPlayedView.titleView, title)

            val track = Text().apply {
                // Artist and song are joined with `" - "`, for example `"Artist - Song"`, and use
                // the artist's text style.
                setText(it.artist.text + " - " + it.song.text)
                setTextStyle(frame.textStyles[it.artist.textStyleID]?.textStyle)
            }

            bindTextView(recentlyPlayedView.trackView, track)

            recentlyPlayedView.setOnClickListener { _ ->
                params.analytics.find { it.trigger == "recentlyPlayed" && it.enabled }?.let { analyticsEntity ->
                    launch {
                        trackRecentlyPlayedEvent(analyticsEntity, this@WDFullscreenPlayerViewHolder)
                    }
                }
                // Navigation happens only when the media carries both ids and the context is a
                // `Router`; tracking is launched regardless.
                val rpScreenId = media.getRPScreenId()
                val rpTheaterId = media.getRPTheaterId()

                if (rpScreenId != null && rpTheaterId != null) {
                    (itemView.context as? Router)?.openRecentlyPlayed(
                        rpTheaterId,
                        rpScreenId,
                    )
                }
            }
        } ?: run {
            recentlyPlayedView.isGone = true
        }
    }

    private fun updateShowDescription(
        media: WDMedia,
        frame: WDFullscreenPlayerFrame,
        dateTimeStyleId: String
    ) {

        // With a null description the view keeps whatever text it already had.
        media.description?.let { description ->
            val text = Text().apply {
                setText(description.text)
                setTextStyle(frame.textStyles[dateTimeStyleId]?.textStyle)
            }

            bindTextView(showDescription, text)
        }
    }

    private fun updateShowTitle(
        media: WDMedia,
        frame: WDFullscreenPlayerFrame,
        titleStyleId: String
    ) {
        val textStyle = frame.textStyles[titleStyleId]

        val text = Text().apply {
            setSelectable(false)
            setText(media.title.text)
            setTextStyle(textStyle?.textStyle)
        }

        val titleView = showTitle

        // The title goes through `bindNullableText`, unlike the other labels, which use
        // `bindTextView`.
        bindNullableText(titleView, text)

        // The expandable title reports each toggle as a navigation action, named expand or
        // collapse according to `isExpanding`.
        titleView.trackingCallback = { isExpanding ->
            analyticsTrackingUseCase.track(TrackingData.Action(
                mapOf(
                    ANALYTICS_EVENT_NAVIGATION_ACTION to ANALYTICS_NAVIGATION_ACTION_NAME,
                    ANALYTICS_EVENT_NAVIGATION_NAME to if (isExpanding) ANALYTICS_FULLSCREEN_EXPAND_TITLE else ANALYTICS_FULLSCREEN_COLLAPSE_TITLE,
                    ANALYTICS_EVENT_NAVIGATION_BROWSING_METHOD to ANALYTICS_CLICK_BROWSING_METHOD_NAME
                )
            ))
        }
    }

    private fun updateSleepTimer(
        params: WDFullscreenPlayerFrameParams
    ) {

        // App metadata is fetched asynchronously. When a sleep timer button is configured, the
        // feature flag decides between VISIBLE and INVISIBLE; INVISIBLE keeps the view's layout
        // space.
        launch {
            val appMetaData = getAppMetaDataUseCase.obtain()
            if (params.sleepTimerButton != null) {
                sleepTimerView.visibility = if (appMetaData.featureFlags.sleepTimer) View.VISIBLE else View.INVISIBLE
            }
        }

        params.sleepTimerButton?.let { sleepTimerButton ->
            (itemView.context as FragmentActivity).apply {
                getSleepTimerStateUseCase.observeSleepTimerState()
                    .observe(this) { sleepTimerState ->
                        val isInactive = sleepTimerState is SleepTimerState.Inactive || sleepTimerState == SleepTimerState.Idle
                        if (isInactive) {
                            imageLoader.loadInto(sleepTimerButton.outlineImage, sleepTimerView.icon)
                            bindTextView(sleepTimerView.textView, sleepTimerButton.normal.apply {
                                setSelectable(false)
                            })
                        } else if (sleepTimerState is SleepTimerState.Active) {
                            imageLoader.loadInto(sleepTimerButton.filledImage, sleepTimerView.icon)
                            bindTextView(sleepTimerView.textView, sleepTimerButton.active.apply {
                                setText(sleepTimerState.remainingText)
                                setSelectable(false)
                            })
                        }
                    }
            }

            // The click listener tracks an enabled `"setSleepTimer"` entry if present, then asks
            // the `Router` to open the sleep timer screen using the companion ids.
            sleepTimerView.setOnClickListener {
                params.analytics.find { it.trigger == "setSleepTimer" && it.enabled }?.let { analyticsEntity ->
                    launch {
                        trackSleepTimerEvent(analyticsEntity, this@WDFullscreenPlayerViewHolder)
                    }
                }

                (itemView.context as? Router)?.openSleepTimer(
                    SLEEP_TIMER_THEATER_ID,
                    SLEEP_TIMER_SCREEN_ID
                )
            }
        } ?: run { sleepTimerView.isGone = true }
    }

    private fun updateTransportControls(
        media: WDMedia,
        params: WDFullscreenPlayerFrameParams
    ) {

        // Fixed ids are assigned to the play button and buffering indicator; the stop button's id
        // depends on the media type.
        playView.setPlayButtonId(R.id.playerButtonPlay)

        // Live media get a stop button with the stop image; other media reuse the same button as
        // pause with the pause image.
        if (media.mediaType is MediaType.Live) {
            playView.setStopButtonId(R.id.playerButtonStop)
            params.toggleAudioButton.stopImage?.let {
                playView.loadStopImage(it)
            }
        } else {
            playView.setStopButtonId(R.id.playerButtonPause)
            params.toggleAudioButton.pauseImage?.let {
                playView.loadStopImage(it)
            }
        }

        playView.setBufferingIndicatorId(R.id.playerBufferingIndicator)
        // Only the first configured color is used, and it tints the buffering indicator.
        params.toggleAudioButton.indicatorColor?.colors?.apply {
            get(0)?.let {
                playView.setProgressColor(it)
            }
        }

        params.toggleAudioButton.playImage?.let { playView.loadPlayImage(it) }
        imageLoader.loadInto(params.rewindImage, rewindView)
        imageLoader.loadInto(params.forwardImage, forwardView)
    }

    /**
     * Extends the superclass map, so entries here replace any with the same key. Building it reads
     * the lazy view properties, so those views are resolved when the holder is constructed.
     */
    override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
        super.viewToAccessibilityMap + mapOf(
            Pair(AccessibilityType.CLOSE_IMAGE.propertyName, assignAccessibility(collapseView)),
            Pair(AccessibilityType.CAST_BUTTON.propertyName, assignAccessibility(playerButtonCasting)),
            Pair(AccessibilityType.TITLE.propertyName, assignAccessibility(showTitle)),
            Pair(AccessibilityType.SHOW_PROGRESS.propertyName, assignAccessibility(progressBar)),
            Pair(AccessibilityType.TIME_REMAINING.propertyName, assignAccessibility(elapsedTimeView)),
            Pair(AccessibilityType.REWIND_IMAGE.propertyName, assignAccessibility(rewindView)),
            Pair(AccessibilityType.TOGGLE_AUDIO_BUTTON_PLAY.propertyName, assignAccessibility(playView.playButton)),
            Pair(AccessibilityType.TOGGLE_AUDIO_BUTTON_STOP.propertyName, assignAccessibility(playView.stopButton)),
            Pair(AccessibilityType.TOGGLE_AUDIO_BUTTON_LOADING.propertyName, assignAccessibility(playView.progressView)),
            Pair(AccessibilityType.FORWARD_IMAGE.propertyName, assignAccessibility(forwardView)),
            Pair(AccessibilityType.RECENTLY_PLAYED_BUTTON.propertyName, assignAccessibility(recentlyPlayedView)),
            Pair(AccessibilityType.SLEEP_TIMER_BUTTON.propertyName, assignAccessibility(sleepTimerView))
        )



    /**
     * Bind the frame params with the view holder.
     */
    override fun bind(frame: WDFullscreenPlayerFrame) {

        // The superclass bind runs first, before any view of this holder is updated.
        super.bind(frame)

        // Must precede the collectors below, since every one of them loads images through this
        // loader.
        imageLoader = frame.imageLoader

        // All per-media updates run on each emission, so switching media or state redraws the
        // whole player.
        itemView.flowWithLifecycle(combinedFlows()) { (playbackState, media) ->
            updatePresenterImage(media)

            // A non-PLAYING state (paused, buffering, stopped) shows a single static position and
            // stops any running timer.
            if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                // Each PLAYING emission restarts the timer, so it ticks with the latest media and
                // state; stopping first keeps a single timer running.
                stopCountdown()
                startCountdown(frame, frame.params, media, playbackState)
            } else {
                setProgress(media, playbackState)
                stopCountdown()
            }

            // Re-set on each emission so a tap plays the media from the latest emission rather
            // than the media seen at first bind.
            playView.playButton.setOnClickListener {
                launch {
                    playMedia(media)
                }
            }

            updateBackground(frame.params, media)
            updateCollapseView(frame.params, media)
            updateShowTitle(media, frame, frame.params.titleStyleId)
            updateProgressBar(media, frame.params, playbackState)
            updateShowDescription(media, frame, frame.params.dateTimeStyleId)
            updateTransportControls(media, frame.params)
            updateRecentlyPlayed(media, frame.params, frame)
            updateAccessibilityData(media, frame.params)
            // The duration label is refreshed with the media, so it follows media changes.
            updateDurationView(media.duration(), frame, frame.params)
        }

        // Forward and rewind handlers are set once per bind and use the frame, not the current
        // media.
        forwardView.setOnClickListener {
            launch {
                seekForward(frame)
            }
        }

        rewindView.setOnClickListener {
            launch {
                seekBackward(frame)
            }
        }

        // The same `stop()` call backs the button whether it shows the stop or the pause image.
        playView.stopButton.setOnClickListener {
            launch {
                playControlUseCase.stop()
            }
        }

        // These two set up their own observers once per bind, independently of the combined flow.
        updateControlsVisibility(frame.params, frame)
        updateSleepTimer(frame.params)

        // Casting is initialized only when the media casting flag is on; otherwise the cast button
        // is left as inflated.
        launch {
            val appMetaData = getAppMetaDataUseCase.obtain()
            if (appMetaData.featureFlags.mediaCasting) {
                initializeCasting(itemView.context, playerButtonCasting)
            }
        }
    }

    /**
     * The theater id and screen id passed to `openSleepTimer` share the same value.
     */
    companion object {
        const val SLEEP_TIMER_SCREEN_ID = "sleep-timer"
        const val SLEEP_TIMER_THEATER_ID = "sleep-timer"
    }
}
