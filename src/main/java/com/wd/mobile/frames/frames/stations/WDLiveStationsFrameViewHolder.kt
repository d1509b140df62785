/*
 * Shows a row of live-station cards in a horizontal pager and a station carousel above it, and
 * keeps the two on the same station. Construction injects dependencies and gets an activity-scoped
 * view model whose view state drives the settings button, the carousel setup and accessibility.
 * createFrameAdapter builds the card adapter from the stations enabled in app metadata, repeating
 * them INFINITE_MULTIPLIER times when infinite scroll is on. bind then attaches the layout
 * manager, scrolls to the deep-linked or last station and sets up casting. Three flags record
 * whether the carousel was swiped or tapped or the pager was swiped, so each scroll syncs the
 * other widget and sends the matching analytics scenario.
 */
package com.wd.mobile.frames.frames.stations

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.Frame
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import com.sylavel.newskit.frame.ScrollingGalleryFrame
import com.wd.mobile.core.Router
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.data.accessibility.assignAccessibilityHandle
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.casting.initializeCasting
import com.wd.mobile.core.domain.casting.observeCastingConnection
import com.news.screens.models.base.AccessibilityItem
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.frames.home.WDOnAirOverviewFrame
import com.wd.mobile.frames.frames.home.model.WDOnAirOverviewFrameParams
import com.wd.mobile.frames.frames.stations.carousel.CarouselAdapter
import com.zensario.tsliveen.ui.common.carousel.CarouselLayoutManager
import com.zensario.tsliveen.ui.common.carousel.CarouselRecyclerview
import com.wd.mobile.frames.frames.stations.model.ListenLiveViewState
import javax.inject.Inject
import kotlinx.coroutines.launch

class WDLiveStationsFrameViewHolder(itemView: View) : ScrollingGalleryFrame.ViewHolder(itemView) {
    /**
     * Filled by the app component injection in init, which must run before viewModelFactory is
     * read there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    @Inject
    lateinit var getAppMetaDataUseCase: GetAppMetaDataUseCase

    /**
     * Assigned only in createFrameAdapter. findInitialPosition, updateFilter,
     * calculateStationsPosition and the pager listener all read it, so that call must have
     * happened first.
     */
    private lateinit var stationsCardsAdapter: StationsCardsAdapter
    private val list: RecyclerView by lazy {
        itemView.findViewById(R.id.list)
    }

    private val stationsCarousel: CarouselRecyclerview by lazy {
        itemView.findViewById(R.id.stationsCarousel)
    }

    internal val settingsButton: ImageView by lazy {
        itemView.findViewById(R.id.settingsIcon)
    }

    private val buttonCasting: MediaRouteButton by lazy {
        itemView.findViewById(R.id.buttonCasting)
    }

    /**
     * Rebuilt each time setupStationsCarousel runs with visible stations. getStationIds reads its
     * currentList, so that setup must have run.
     */
    private lateinit var carouselAdapter: CarouselAdapter
    /**
     * Built once with the holder and attached to the pager in bind. The pager scroll listener
     * reads the first visible position from this instance.
     */
    private val layoutManager =
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    internal val liveStationsViewModel: LiveStationsViewModel

    /**
     * Starts at -1, below every valid position, so the first swipe selection always counts as a
     * new position.
     */
    private var lastScrollPos = -1
    /**
     * Set by carousel scrolls and cleared by pager scrolls and handled selections. While it is
     * set, a settled pager move skips its own swipe tracking.
     */
    private var isCarouselSwiped: Boolean = false
    /**
     * Set by a tap on a carousel item, so the next selection is tracked as a tap.
     */
    private var isCarouselStationClicked: Boolean = false
    /**
     * Set while the pager scrolls so carousel selections do not scroll the pager back. It is
     * cleared when the pager settles or the carousel moves.
     */
    private var isStationsPagerSwiped: Boolean = false
    /**
     * Holds dx < 0 from the last carousel scroll and is passed as isRight to swipe tracking. While
     * it is null, no carousel swipe event is sent.
     */
    private var lastScrollDirection: Boolean? = null
    /**
     * Station count of the last non-empty carousel state, used as the modulus for wrapping
     * positions. It stays 0 until such a state arrives.
     */
    private var stationsSize = 0

    /**
     * Adds the cast and settings buttons to the superclass map under their accessibility property
     * names. Building these entries resolves both lazy views while the holder is constructed.
     */
    override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
        super.viewToAccessibilityMap.plus(
            mapOf(
                AccessibilityType.CAST_BUTTON.propertyName to assignAccessibility(buttonCasting),
                AccessibilityType.SETTINGS_BUTTON.propertyName to assignAccessibility(
                    settingsButton
                ),
            ),
        )

    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
        // Scoped to the activity, so holders created in the same activity share one view model
        // instance.
        val activity = itemView.context as AppCompatActivity
        liveStationsViewModel =
            ViewModelProvider(activity, viewModelFactory).get(
                LiveStationsViewModel::class.java,
            )

        // Each state emission reconfigures the settings button and the carousel. An empty state
        // returns early and leaves the current views as they are.
        launch {
            liveStationsViewModel.listenLiveViewState.collect {
                if (it.isEmpty) return@collect
                if (it.isSettingsIconVisible) {
                    settingsButton.visibility = View.VISIBLE
                    it.settingsIcon?.let {
                        imageLoader.loadInto(
                            it,
                            settingsButton,
                        )
                    }
                    settingsButton.setOnClickListener {
                        (itemView.context as Router).openSettingsScreen()
                        // Settings taps are tracked with the analytics of the first child frame,
                        // position 0.
                        trackListenLive(0, "settingsButtonPressed")
                    }
                } else {
                    settingsButton.visibility = View.GONE
                }
                setupStationsCarousel(it)
                updateAccessibilityData()
            }
        }
    }

    /**
     * Casts the frame's params and each child params, then keeps only the stations the router's
     * app metadata lists as available, in that metadata's order. With no child frames the result
     * is null.
     */
    private fun filterEnabledFrames(frame: ScrollingGalleryFrame): List<FrameParams>? {
        val frames = (frame as WDLiveStationsFrame).params.frames
        val metaData = (itemView.context as Router).appMetadataResult
        return frames?.map { it as WDOnAirOverviewFrameParams }?.let { getEnabledFrames(metaData, it) }
    }

    /**
     * The target id is the intent URI's last path segment when the path contains
     * DEEPLINK_LISTEN_LIVE_PATH. Otherwise, and when there is no URI or segment, it is the view
     * model's last station id. Example: an infinite list of 3 stations has 12 items, so the search
     * starts at 6. A match at station index 1 returns 7, which setupStationsCarousel reduces to
     * carousel position 7 % 3 = 1.
     */
    private fun findInitialPosition(): Int {
        val activity = itemView.context as? AppCompatActivity
        val initialStationId =
            activity?.intent?.data?.let { uri ->
                if (uri.path?.contains(DEEPLINK_LISTEN_LIVE_PATH) == true) {
                    uri.lastPathSegment ?: liveStationsViewModel.lastStationId
                } else {
                    liveStationsViewModel.lastStationId
                }
            } ?: liveStationsViewModel.lastStationId
        val items = stationsCardsAdapter.stationsList
        val stationList =
            items.map { (it as WDOnAirOverviewFrame) }

        // Search starts from the middle of the list
        val defaultPosition = items.size / 2

        // Positions from the middle onward are checked first, then those before it, so a finite
        // list finds a station in its first half too. If no station filter contains the id, the
        // middle position is used.
        for (i in (defaultPosition until stationList.size) + (0 until defaultPosition)) {
            // Cards without a station filter are skipped. A card matches when its filter string
            // contains the target id.
            val stationFilter = stationList[i].params.stationFilter
            if (stationFilter != null) {
                if (stationFilter.contains(initialStationId)) {
                    return i
                }
            }
        }

        return defaultPosition
    }

    /**
     * Walks metaData.availableStations in order and, for each station, takes the first frame whose
     * stationFilter equals it. Stations with no frame are dropped, a repeated station adds its
     * frame again, and null metadata gives an empty list.
     */
    private fun getEnabledFrames(
        metaData: AppMetaDataEntity?,
        frames: List<WDOnAirOverviewFrameParams>,
    ): List<WDOnAirOverviewFrameParams> {
        val enabledFrames = mutableListOf<WDOnAirOverviewFrameParams>()
        metaData?.availableStations?.forEach { station ->
            frames.firstOrNull { it.stationFilter == station }?.let {
                enabledFrames.add(it)
            }
        }
        return enabledFrames
    }

    internal fun setupStationsCarousel(state: ListenLiveViewState) {
        // Requiring stations here also keeps stationsSize non-zero before it is used as a modulus
        // below.
        if (state.isStationCarouselVisible && state.stations.isNotEmpty()) {
            stationsSize = state.stations.count()

            // A tap marks itself and clears both swipe flags before scrolling, so the resulting
            // selection is reported as carouselButtonTapped and still moves the pager.
            carouselAdapter = CarouselAdapter { position ->
                isCarouselStationClicked = true
                isCarouselSwiped = false
                isStationsPagerSwiped = false
                stationsCarousel.scrollToPosition(position)
            }
            carouselAdapter.submitList(state.stations)

            val scrollListener =
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        isCarouselSwiped = true
                        lastScrollDirection = dx < 0
                        isStationsPagerSwiped = false
                        isCarouselStationClicked = false
                    }
                }

            val onSelected =
                object : CarouselLayoutManager.OnSelected {
                    // Every selection reports screenPresented. A pending tap, or a swipe to a new
                    // position, adds its own event, and each branch resets the flags it consumed.
                    override fun onItemSelected(position: Int) {
                        trackListenLive(position, "screenPresented")

                        if (isCarouselStationClicked) {
                            trackListenLive(position, "carouselButtonTapped", getStationIds(position))
                            isCarouselStationClicked = false
                            isCarouselSwiped = false
                        }

                        if ((lastScrollPos != position) && isCarouselSwiped) {
                            lastScrollDirection?.let { trackCarouselSwipeEvents(it, position) }
                            lastScrollPos = position
                            isCarouselSwiped = false
                            isCarouselStationClicked = false
                        }

                        // Keep the stations pager in sync with the carousel unless the pager itself is being swiped
                        if (!isStationsPagerSwiped) {
                            updateFilter(position)
                            val newPosition = calculateStationsPosition(position, state.isInfiniteScrollEnabled)
                            list.scrollToPosition(newPosition)
                        }
                    }
                }

            stationsCarousel.apply {
                adapter = carouselAdapter
                isClickable = true
                visibility = View.VISIBLE
                setAlpha(true)
                setInfinite(state.isInfiniteScrollEnabled)
                setHasFixedSize(true)
                setItemSelectListener(onSelected)
                addOnScrollListener(scrollListener)
            }
            // The deep-link lookup returns a pager index, which is reduced modulo the station
            // count to a carousel index. Clearing the intent data next means later state emissions
            // use the last station id instead of reapplying the link.
            val initialPosition = findInitialPosition() % stationsSize
            (itemView.context as? AppCompatActivity)?.intent?.data = null
            stationsCarousel.scrollToPosition(initialPosition)
        } else {
            // When the carousel is turned off but stations exist, it stays visible without being
            // reconfigured. Only an empty station list hides it.
            stationsCarousel.visibility = if (state.stations.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Concatenates n copies in order, and an n of 0 or less gives an empty list. For example,
     * listOf(a, b).times(2) is a, b, a, b.
     */
    private fun <T> List<T>.times(n: Int): List<T> {
        val list = mutableListOf<T>()
        for (i in 0 until n) {
            list.addAll(this)
        }
        return list
    }

    /**
     * In infinite mode the carousel position lands in the copy starting at the list's middle. With
     * 3 stations and 12 cards, position 1 gives (6 + 1) % 12 = 7. Otherwise the position is used
     * unchanged.
     */
    private fun calculateStationsPosition(
        position: Int,
        infiniteScrollEnabled: Boolean,
    ) = if (infiniteScrollEnabled) (stationsCardsAdapter.stationsList.size / 2 + position) % stationsCardsAdapter.stationsList.size else position

    private fun trackCarouselSwipeEvents(
        isRight: Boolean,
        index: Int,
    ) {
        val position = transformCarouselTrackingPosition(index, isRight)
        trackListenLive(
            position,
            if (isRight) "rightSwipeCarouselGesture" else "leftSwipeCarouselGesture",
            getStationIds(position),
        )
    }

    /**
     * Sends nothing when no frame is bound, the position is out of range, the child is not a
     * WDOnAirOverviewFrameParams or it has no analytics metadata.
     */
    private fun trackListenLive(
        position: Int,
        scenario: String,
        stationIds: Triple<String, String, String>? = null,
    ) {
        frame?.params?.let { params ->
            params.frames?.map { it as? WDOnAirOverviewFrameParams }?.let { listenLiveFramesData ->
                listenLiveFramesData.getOrNull(position)?.metadata?.analytics?.let {
                    liveStationsViewModel.trackListenLive(
                        it,
                        scenario,
                        stationIds,
                    )
                }
            }
        }
    }

    /**
     * Moves index one step up when isRight and one step down otherwise. With infinite scroll the
     * result wraps: with 3 stations, 2 moving right gives 0 and 0 moving left gives 2. Without
     * infinite scroll the result is clamped, so 2 moving right stays 2.
     */
    private fun transformCarouselTrackingPosition(
        index: Int,
        isRight: Boolean
    ): Int {
        val position = if (isRight) index + 1 else index - 1
        return if ((liveStationsViewModel.listenLiveViewState.value as ListenLiveViewState).isInfiniteScrollEnabled) {
            when {
                position == stationsSize -> 0
                position < 0 -> stationsSize - 1
                else -> position
            }
        } else {
            position.coerceIn(0, stationsSize - 1)
        }
    }

    /**
     * Keeps the carousel out of accessibility and applies the settings-button entry from the
     * current state's accessibility config, if the config has one.
     */
    internal fun updateAccessibilityData() {
        stationsCarousel.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        (liveStationsViewModel.listenLiveViewState.value as ListenLiveViewState).accessibilityConfig.firstOrNull {
            it.propertyName == AccessibilityType.SETTINGS_BUTTON.propertyName
        }?.run {
            settingsButton.assignAccessibilityHandle(
                this,
                R.id.textViewAccessibility,
            )
        }
    }

    /**
     * A null or empty filter saves nothing, so the previously saved station is kept.
     */
    private fun updateFilter(newPosition: Int) {
        val filter = (stationsCardsAdapter.stationsList[newPosition] as WDOnAirOverviewFrame).params.stationFilter ?: ""
        if (filter.isNotEmpty()) {
            liveStationsViewModel.saveLastViewedStationFilter(filter)
        }
    }

    /**
     * Returns the current, next and previous station ids, wrapping at both ends. With 3 stations,
     * index 0 has neighbours 1 and 2, and index 2 has neighbours 0 and 1.
     */
    private fun getStationIds(carouselItemIndex: Int): Triple<String, String, String> {
        val nextIndex = if (carouselItemIndex == stationsSize - 1) 0 else carouselItemIndex + 1
        val previousIndex = if (carouselItemIndex < 1) stationsSize - 1 else carouselItemIndex - 1
        val currentStationId = carouselAdapter.currentList[carouselItemIndex].stationID
        val nextStationId = carouselAdapter.currentList[nextIndex].stationID
        val previousStationId = carouselAdapter.currentList[previousIndex].stationID

        return Triple(currentStationId, nextStationId, previousStationId)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpCasting() {
        launch {
            val metadata = getAppMetaDataUseCase.obtain()
            // Casting is set up only when the mediaCasting flag is on. Each reported connection is
            // then tracked through the view model.
            if (metadata.featureFlags.mediaCasting) {
                initializeCasting(itemView.context, buttonCasting)
                observeCastingConnection(
                    itemView.context.applicationContext,
                ) { isConnected ->
                    if (isConnected) liveStationsViewModel.trackCastDeviceConnected()
                }
            }
        }
        // Records a cast-button tap on ACTION_UP and returns false, leaving the event unconsumed
        // so the button still handles it.
        buttonCasting.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                launch {
                    liveStationsViewModel.trackCastButtonClicked()
                }
            }
            false
        }
    }

    /**
     * Resolves the enabled stations from the router's metadata, and missing metadata gives no
     * cards. Example: 3 enabled stations give 12 cards with infinite scroll and 3 without. The
     * adapter is kept for later position lookups.
     */
    override fun createFrameAdapter(
        context: Context,
        frames: List<Frame<*>>,
        colorStyles: Map<String, ColorStyle>,
        gradientStyles: Map<String, GradientStyle>,
        parallaxManager: ParallaxManager?,
        lifeCycleManager: FrameLifeCycleManager?,
        visibilityObserver: VisibilityObserver?,
        eventsManager: EventsManager?,
    ): FrameAdapter {
        val metaData = (itemView.context as Router).appMetadataResult
        val listenLiveFramesData = frames.map { it.params as WDOnAirOverviewFrameParams }
        val filteredFrames: List<WDOnAirOverviewFrameParams> =
            getEnabledFrames(metaData, listenLiveFramesData)
        val isInfinite = metaData?.featureFlags?.infiniteScrollEnabled ?: false

        val calculatedList = if (isInfinite) filteredFrames.times(INFINITE_MULTIPLIER) else filteredFrames

        val listenLiveFrames = calculatedList.map { WDOnAirOverviewFrame(context, it) }
        val adapter = StationsCardsAdapter(
            context,
            colorStyles,
            gradientStyles,
            parallaxManager,
            lifeCycleManager,
            visibilityObserver,
            eventsManager,
        ).apply {
            stationsList = listenLiveFrames
        }
        stationsCardsAdapter = adapter
        return adapter
    }

    override val onScrollListener: RecyclerView.OnScrollListener
        get() {
            // Each read of this property builds a new listener with its own isRight.
            return object : RecyclerView.OnScrollListener() {
                var isRight = false

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    isCarouselSwiped = false
                    // Marks the pager as the source of movement and keeps dx < 0 as the direction
                    // for the tracking done when it settles.
                    isStationsPagerSwiped = true
                    isRight = dx < 0
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    // Syncing waits until the pager settles and the state is non-empty.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    if ((liveStationsViewModel.listenLiveViewState.value as ListenLiveViewState).isEmpty) return
                    val currentPosition = layoutManager.findFirstVisibleItemPosition()
                    // No visible item (as with an empty adapter) leaves no station to sync.
                    if (currentPosition == RecyclerView.NO_POSITION) return
                    // Reduces the first visible card index to a station index. In infinite mode
                    // the card count is first divided back by INFINITE_MULTIPLIER: with 12 cards
                    // and first visible 7, 7 % (12 / 4) = 1.
                    var newPosition =
                        currentPosition % stationsCardsAdapter.itemCount
                    if ((liveStationsViewModel.listenLiveViewState.value as ListenLiveViewState).isInfiniteScrollEnabled) {
                        newPosition = currentPosition % (stationsCardsAdapter.itemCount / INFINITE_MULTIPLIER)
                    }
                    updateFilter(newPosition)
                    stationsCarousel.scrollToPosition(newPosition)
                    if (newPosition != -1) {
                        // A pager swipe is tracked only when the carousel did not start the move.
                        // The tracked position is shifted one step in the swipe direction.
                        if (!isCarouselSwiped) {
                            transformCarouselTrackingPosition(newPosition, isRight).let { pos ->
                                trackListenLive(
                                    pos,
                                    if (isRight) "rightSwipeGesture" else "leftSwipeGesture",
                                    getStationIds(pos),
                                )
                            }
                        }
                        isStationsPagerSwiped = false
                        frame?.let {
                            storeState(it)
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Matched as a substring of the deep-link URI path in findInitialPosition.
         */
        const val DEEPLINK_LISTEN_LIVE_PATH = "listen-live"
        /**
         * Number of copies of the station cards in infinite mode. The pager listener divides the
         * card count by it to recover the station count.
         */
        const val INFINITE_MULTIPLIER = 4
    }

    /**
     * Replaces the child params with the enabled stations before the superclass binds the frame.
     * It then attaches the shared layout manager, scrolls to the initial card and sets up casting.
     */
    override fun bind(frame: ScrollingGalleryFrame) {
        frame.params.frames = filterEnabledFrames(frame)
        super.bind(frame)
        list.layoutManager = layoutManager
        val initialPosition = findInitialPosition()
        list.scrollToPosition(initialPosition)
        setUpCasting()
    }

    override fun needsLifeCycle() = true
}
