/*
 * Renders the home screen's on-air overview frame: show title and time, presenter and background
 * images, gradients, station logo, the live video and live games buttons, and a play/stop control
 * for the live stream. Construction injects dependencies from the application component, then gets
 * an activity-scoped LiveStationsViewModel. bind uses that view model for play, stop, media-state
 * updates and analytics. bind applies the frame's params view by view, and feature flags from the
 * context's appMetadataResult decide whether the station logo and live video button appear. The
 * item's context must be both an AppCompatActivity and a Router, because the code casts it to
 * each.
 */
package com.wd.mobile.frames.frames.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.news.screens.models.Image
import com.wd.mobile.core.Router
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_CLICK_BROWSING_METHOD_NAME
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_COLLAPSE_TITLE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_EVENT_NAVIGATION_ACTION
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_EVENT_NAVIGATION_BROWSING_METHOD
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_EVENT_NAVIGATION_NAME
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_EXPAND_TITLE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_NAVIGATION_ACTION_NAME
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.analytics.model.Action
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import com.wd.mobile.core.ext.getFullScreenImage
import com.wd.mobile.core.ext.getStationTitle
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.home.model.WDOnAirOverviewFrameParams
import com.wd.mobile.frames.frames.home.model.toGradientDrawable
import com.wd.mobile.frames.frames.stations.LiveStationsViewModel
import com.wd.mobile.frames.view.ErrorDialogView
import com.wd.mobile.frames.view.ExpandableTextView
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.media.domain.model.PlayMediaParams
import kotlinx.coroutines.launch
import javax.inject.Inject

class WDOnAirOverviewFrameViewHolder(view: View) :
    WDFrameViewHolder<WDOnAirOverviewFrameParams, WDOnAirOverviewFrame>(view) {

    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use. bind shows it only when the bound media has an empty contentUrl.
     */
    private val errorDialog: ErrorDialogView by lazy { ErrorDialogView(itemView.context) }
    /**
     * Assigned in init, after injection. Scoping it to the activity means every holder in the same
     * activity shares one instance.
     */
    private val liveStationsViewModel: LiveStationsViewModel

    private val labelShowTitle: ExpandableTextView by lazy { itemView.findViewById(R.id.labelShowTitle) }
    private val labelShowTime: TextView by lazy { itemView.findViewById(R.id.labelShowTime) }
    private val container: View by lazy { itemView.findViewById(R.id.onAirRoot) }
    private val imageShowPresenter: ImageView by lazy { itemView.findViewById(R.id.imageShowPresenter) }
    private val imageLogoLive: ImageView by lazy { itemView.findViewById(R.id.imageLogoLive) }
    internal val playView: PlayView by lazy { itemView.findViewById(R.id.playView) }
    private val stationLogo: ImageView by lazy { itemView.findViewById(R.id.stationLogo) }
    private val backgroundImage: ImageView by lazy { itemView.findViewById(R.id.homeBackgroundImage) }
    private val overlayGradient: View by lazy { itemView.findViewById(R.id.homeOverlayShadow) }
    private val liveTvButton: ImageView by lazy { itemView.findViewById(R.id.liveTvButton) }
    private val liveGamesButton: ImageView by lazy { itemView.findViewById(R.id.liveGamesButton) }
    private val stationNameImage: ImageView by lazy { itemView.findViewById(R.id.stationNameImage) }

    /**
     * Injection must run before the ViewModelProvider call below, because viewModelFactory is
     * lateinit and reading it earlier would throw UninitializedPropertyAccessException.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication)
            .appComponent
            .inject(this)

        liveStationsViewModel = ViewModelProvider(
            itemView.context as AppCompatActivity,
            viewModelFactory
        ).get(LiveStationsViewModel::class.java)
    }

    /**
     * Built once at construction, after init. Calling assignAccessibility here forces the lazy
     * view lookups for these views immediately, including the PlayView's inner buttons and
     * progress view.
     */
    override val viewToAccessibilityMap = super.viewToAccessibilityMap.plus(
        mapOf(
            AccessibilityType.START_LIVE_VIDEO_STREAM.propertyName to assignAccessibility(liveTvButton),
            AccessibilityType.TOGGLE_AUDIO_BUTTON_PLAY.propertyName to assignAccessibility(playView.playButton),
            AccessibilityType.TOGGLE_AUDIO_BUTTON_STOP.propertyName to assignAccessibility(playView.stopButton),
            AccessibilityType.TOGGLE_AUDIO_BUTTON_LOADING.propertyName to assignAccessibility(playView.progressView),
            AccessibilityType.SHOW_TIME.propertyName to assignAccessibility(labelShowTime),
            AccessibilityType.TITLE.propertyName to assignAccessibility(labelShowTitle),
            AccessibilityType.LIVE_GAMES_BUTTON.propertyName to assignAccessibility(liveGamesButton),
        )
    )

    override fun bind(frame: WDOnAirOverviewFrame) {
        super.bind(frame)
        val params = frame.params
        // Null when the Router has no metadata. Each feature-flag check below then falls to its
        // false branch.
        val appMetadataResult = (itemView.context as Router).appMetadataResult

        container.background = params.colorBackgroundGradient.toGradient().toGradientDrawable()
        bindNullableText(labelShowTitle, params.title)
        // Replaced on every bind, so the callback always reads the params of the current frame.
        // The station title has "listen to" removed, ignoring case, and is then trimmed. For
        // example, "Listen to Foo" becomes "Foo", which fills the %s in the expand or collapse
        // title. A missing title fills it with an empty string.
        labelShowTitle.trackingCallback = { isExpanded: Boolean ->
            val stationName = params.media?.getStationTitle()
                ?.replace(Regex("listen to", RegexOption.IGNORE_CASE), "")?.trim()
            analyticsTrackingUseCase.track(
                TrackingData.Action(
                    mapOf(
                        ANALYTICS_EVENT_NAVIGATION_ACTION to ANALYTICS_NAVIGATION_ACTION_NAME,
                        ANALYTICS_EVENT_NAVIGATION_NAME to (
                                if (isExpanded) ANALYTICS_EXPAND_TITLE.replace("%s", stationName ?: "")
                                else ANALYTICS_COLLAPSE_TITLE.replace("%s", stationName ?: "")
                        ),
                        ANALYTICS_EVENT_NAVIGATION_BROWSING_METHOD to ANALYTICS_CLICK_BROWSING_METHOD_NAME
                    )
                )
            )
        }
        bindNullableText(labelShowTime, params.showTime)

        params.backgroundImage?.let { frame.imageLoader.loadInto(it, backgroundImage) }
        // The fallback runs when showImage is null or when loadInto itself yields null. It tries
        // to load an image parsed from the media's full-screen image data instead.
        if (params.showImage?.let { frame.imageLoader.loadInto(it, imageShowPresenter) } == null) {
            loadFullScreenImageFromExtra(params, frame)
        }
        overlayGradient.background = params.overlayGradient.toGradient().toGradientDrawable()

        // With the carousel flag on, the logo is hidden. A null or false flag shows the logo and
        // sets its content description from the media's content source text.
        if (appMetadataResult?.featureFlags?.showStationCarousel == true) {
            stationLogo.visibility = View.GONE
        } else {
            stationLogo.visibility = View.VISIBLE
            params.stationLogo?.let { frame.imageLoader.loadInto(it, stationLogo) }
            stationLogo.contentDescription = params.media?.contentSource?.text
        }
        params.imageLogoLive?.let { frame.imageLoader.loadInto(it, imageLogoLive) }
        // The TV button shows only when the frame has live video and the isLiveVideoEnabled flag
        // is true. Every other case hides it. Its click listener is set only in the visible case.
        if (params.hasLiveVideo) {
            if (appMetadataResult?.featureFlags?.isLiveVideoEnabled == true) {
                liveTvButton.visibility = View.VISIBLE
                params.liveVideoButtonImage?.let { frame.imageLoader.loadInto(it, liveTvButton); }
                // A missing video ID is passed as an empty string and missing analytics as an
                // empty list. The view-model tracking call is made only when analytics exist.
                liveTvButton.setOnClickListener {
                    (itemView.context as Router).openTvPlayer(
                        params.youtubeVideoID ?: "",
                        params.metadata?.analytics ?: listOf()
                    )

                    params.metadata?.analytics?.let { analytics ->
                        liveStationsViewModel.trackListenLive(analytics, "liveVideoButtonPressed")
                    }
                }
            } else {
                liveTvButton.visibility = View.GONE
            }
        } else {
            liveTvButton.visibility = View.GONE
        }
        // The params value is read twice, so the non-null check here lets it be passed directly to
        // loadInto.
        if (params.liveGamesButtonImage != null) {
            liveGamesButton.visibility = View.VISIBLE
            frame.imageLoader.loadInto(params.liveGamesButtonImage, liveGamesButton)
            liveGamesButton.setOnClickListener {
                (itemView.context as Router).openLiveGamesScreen()
                params.metadata?.analytics?.let { analytics ->
                    liveStationsViewModel.trackListenLive(
                        analytics,
                        "liveGamesButtonPressed"
                    )
                }
            }
        } else {
            liveGamesButton.visibility = View.GONE
        }

        // Virgin stations show a station name image above which the title is anchored
        if (params.stationFilter?.contains(VIRGIN_BRAND) == true) {
            // The filter is matched exactly against the companion constants. For example,
            // VIRGIN_80S selects vr_80s, while any other value containing VIRGIN_BRAND falls back
            // to vr_uk.
            val url = params.stationFilter
            val context = itemView.context
            val img = when (url) {
                VIRGIN_CHILLED -> AppCompatResources.getDrawable(context, R.drawable.vr_chilled)
                VIRGIN_80S -> AppCompatResources.getDrawable(context, R.drawable.vr_80s)
                VIRGIN_CELEBRATES -> AppCompatResources.getDrawable(context, R.drawable.vr_celebrates)
                VIRGIN_ANTHEMS -> AppCompatResources.getDrawable(context, R.drawable.vr_anthems)
                VIRGIN_UK -> AppCompatResources.getDrawable(context, R.drawable.vr_uk)
                else -> {
                    AppCompatResources.getDrawable(context, R.drawable.vr_uk)
                }
            }
            ((labelShowTitle.layoutParams) as ConstraintLayout.LayoutParams).apply {
                bottomToTop = stationNameImage.id
            }.also {
                labelShowTitle.layoutParams = it
            }
            stationNameImage.setImageDrawable(img)
            stationNameImage.visibility = View.VISIBLE
        } else {
            ((labelShowTitle.layoutParams) as ConstraintLayout.LayoutParams).apply {
                bottomToTop = liveGamesButton.id
            }.also {
                labelShowTitle.layoutParams = it
            }
            stationNameImage.visibility = View.GONE
        }

        // Each button image is loaded only when both toggleAudioButton and that image are present.
        // Otherwise the PlayView keeps whatever it already showed.
        params.toggleAudioButton?.apply {
            playImage?.let { playView.loadPlayImage(it) }
        }
        params.toggleAudioButton?.apply {
            stopImage?.let { playView.loadStopImage(it) }
        }
        params.toggleAudioButton?.apply {
            // Only the first indicator color is used for the progress view.
            indicatorColor?.colors?.get(0)?.let {
                playView.setProgressColor(it)
            }
        }
        // These ids are set on every bind so the play, stop and buffering views always carry the
        // ids from this module's resources.
        playView.setPlayButtonId(R.id.buttonPlay)
        playView.setStopButtonId(R.id.buttonStop)
        playView.setBufferingIndicatorId(R.id.onAirBufferingIndicator)

        params.media?.let { media ->
            val mediaParam = PlayMediaParams(
                media = media
            )

            // With no stream URL, both listeners are cleared so earlier clicks cannot start
            // playback, and the error dialog appears at bind time. The analytics call at the end
            // still runs.
            if (mediaParam.media.contentUrl.isEmpty()) {
                playView.playButton.setOnClickListener(null)
                playView.stopButton.setOnClickListener(null)
                itemView.context.let { context ->
                    errorDialog.show(
                        context.resources.getString(R.string.default_error_title),
                        context.resources.getString(R.string.missing_url_error),
                        context.resources.getString(R.string.missing_url_error_positive_button_text)
                    )
                }
            } else {
                playView.playButton.setOnClickListener {
                    liveStationsViewModel.play(mediaParam.media)
                }
                playView.stopButton.setOnClickListener {
                    liveStationsViewModel.stop()
                }

                // launch is called on the holder itself, which is a coroutine scope. Each bind
                // with a playable URL starts a new collector that pushes every media state from
                // the view model into playView.
                launch {
                    liveStationsViewModel
                        .mediaState(mediaParam.media)
                        .collect { media ->
                            playView.setState(media)
                        }
                }
            }
            // Runs for every bound media item, whether or not its URL is empty.
            updateCurrentLiveShowLastPlayedMedia(media)
        }
    }

    /**
     * Always true for this holder, which starts a collecting coroutine in bind.
     */
    override fun needsLifeCycle(): Boolean = true

    /**
     * Gson returns null for null JSON, so a media item without full-screen image data loads
     * nothing and leaves the presenter image unchanged.
     */
    private fun loadFullScreenImageFromExtra(params: WDOnAirOverviewFrameParams, frame: WDOnAirOverviewFrame) {
        gson.fromJson(params.media?.getFullScreenImage(), Image::class.java)?.let {
            frame.imageLoader.loadInto(it, imageShowPresenter)
        }
    }

    /**
     * Reports the bound media as a PLAY_AUTOMATED action. It is sent on each bind, not only when
     * the user presses play.
     */
    private fun updateCurrentLiveShowLastPlayedMedia(media: WDMedia) {
        liveStationsViewModel.sendAnalytics(
            media.toMediaItem(),
            Action.PLAY_AUTOMATED
        )
    }

    /**
     * VIRGIN_BRAND is only a substring test on stationFilter. The other constants are whole filter
     * values, each mapped to its own drawable in bind.
     */
    companion object {
        const val VIRGIN_BRAND = "virgin"
        const val VIRGIN_CHILLED = "virginradiochilled"
        const val VIRGIN_80S = "virginradio4"
        const val VIRGIN_CELEBRATES = "virginradiocelebrates"
        const val VIRGIN_ANTHEMS = "virginradioanthems"
        const val VIRGIN_UK = "virginradiouk"
    }
}
