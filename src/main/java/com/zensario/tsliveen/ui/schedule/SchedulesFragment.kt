/*
 * Runs the schedule theater screen, which shows a horizontal date picker and a station carousel
 * above pager pages of collection containers. A picked date or station is sent to
 * SchedulePageViewModel. The view model's state comes back through applyState, which selects the
 * matching pager page and filters every child container. onDataLoaded stores the theater's
 * metadata and screen ids, builds both pickers in a coroutine after the view model filters the
 * stations, and sets up two observers. One observer applies schedule state and the other moves the
 * carousel to follow the pager. onAttach sets the fragment arguments and onCreate injects
 * dependencies before the view model or use case is first read.
 */
package com.zensario.tsliveen.ui.schedule

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentScheduleBinding
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.baseactivity.WDContainerScreenFragment
import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerAdapter
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerItem
import com.zensario.tsliveen.ui.datepicker.scrollbar.toPickerItem
import com.zensario.tsliveen.ui.schedule.model.SchedulePageViewState
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.getViewModel
import com.zensario.tsliveen.ui.utils.onBackPressedBottomTabAction
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.data.accessibility.isAccessibilityEnabled
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.data.theatermetadata.mapper.toTheaterMetaDataEntity
import com.wd.mobile.core.data.theatermetadata.model.CarouselItem
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto
import com.wd.mobile.core.data.theatermetadata.model.WDCollectionScreenMetadata
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity
import com.wd.mobile.core.ext.getMediaType
import com.wd.mobile.core.model.WDMediaType
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowFrame
import com.wd.mobile.frames.frames.stations.carousel.CarouselAdapter
import com.zensario.tsliveen.ui.common.carousel.CarouselLayoutManager
import com.zensario.tsliveen.ui.common.carousel.CarouselRecyclerview
import inappmessages.ShowInAppMessagesUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class SchedulesFragment :
    WDTheaterFragment(R.layout.fragment_schedule),
    TheaterAdapter.ScreenLoadListener<CollectionScreen<*>> {
    private val binding: FragmentScheduleBinding by viewBinding(FragmentScheduleBinding::bind)
    /**
     * The view model is built from the injected factory, so reading it before inject in onCreate
     * fails on the uninitialised lateinit factory.
     */
    @Suppress("UnsafeCallOnNullableType")
    private val schedulesViewModel: SchedulePageViewModel by getViewModel(SchedulePageViewModel::class.java) { factory!! }

    @Inject
    lateinit var datePickerAdapter: DatePickerAdapter

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * A scroll sets isCarouselSwiped and clears isCarouselStationClicked, and a tap does the
     * reverse. Starting with the click flag true lets the first selection report, from the initial
     * scrollToPosition, go through. lastScrollPos is -1 until a selection is accepted, so the
     * first swipe to any index counts.
     */
    private var isCarouselSwiped: Boolean = false
    private var isCarouselStationClicked: Boolean = true
    private var lastScrollPos = -1
    private var lastScrollDirection: Boolean? = null

    @Inject
    lateinit var showInAppMessagesUseCase: ShowInAppMessagesUseCase
    /**
     * Stays null until initStationPicker runs with at least one carousel item. The pager-index
     * observer checks it before moving the carousel.
     */
    private var carouselAdapter: CarouselAdapter? = null
    /**
     * Holds the unfiltered metadata from onDataLoaded. onDateClick reads its dates and applyState
     * reads its default date. While it is null, onDateClick publishes an empty date list.
     */
    private var metaDataEntity: TheaterMetaDataEntity? = null

    /**
     * Compared with each incoming state's screenId to decide whether the station screen changed.
     * It is only updated once screenIds is known.
     */
    private var lastScreenId: String = ""

    /**
     * Pager index i corresponds to screenIds[i]. An id is matched to a state when it contains the
     * state's screenId, and its part before the first "-" is compared with a carousel
     * stationFilter.
     */
    private var screenIds: List<String>? = null

    private fun applyState(
        schedulePageState: SchedulePageViewState,
        isDifferentScreenId: Boolean
    ) {
        // On a screen change, picks the first theater screen id containing the state's id, so a
        // state id "abc" matches "abc-1". It selects that pager page and tracks the station from
        // the screen's collection metadata analytics.
        if (isDifferentScreenId) {
            val selectedIndex = screenIds
                ?.indexOfFirst { screenId ->
                    screenId.contains(
                        schedulePageState.screenId
                    )
                }
            selectedIndex?.let { idx ->
                viewModel.updateViewPagerIndexSelected(idx)
                viewModel.data.value?.let { dataPair ->
                    dataPair.second.screens?.get(idx)?.let {
                        (it.metadata as? WDCollectionScreenMetadata)?.analytics?.toAnalyticsEntity()
                            ?.let { value ->
                                schedulesViewModel.trackStationSelected(value)
                                // Resets the picker to the default date and reselects it in the
                                // view model. This only runs when the selected screen carries
                                // collection analytics, because it sits inside that chain.
                                metaDataEntity?.let { entity -> onDateClick(entity.defaultDateId) }
                            }
                    }
                }
                lastScreenId = schedulePageState.screenId
            }
        }

        // Runs on every state, changed screen or not. Only the container fragments currently held
        // by the child fragment manager get the new filter.
        val schedulesContainerScreenFragments =
            childFragmentManager.fragments.filterIsInstance<WDContainerScreenFragment>()
        schedulesContainerScreenFragments.forEach { containerScreenFragment ->
            filterListBySelectedDate(containerScreenFragment, schedulePageState)
        }
    }

    private fun filterListBySelectedDate(
        collectionScreenFragment: WDContainerScreenFragment,
        schedulePageState: SchedulePageViewState
    ) {
        collectionScreenFragment.containerView?.apply {
            // Waits for the container view's message queue before applying the filter. The
            // live-show search is then delayed a further 400 ms so it runs after the filter has
            // been applied. Nothing happens if the fragment has no container view yet.
            post {
                applyFilter(schedulePageState.filter)
                postDelayed({
                    scrollToLiveShow(this)
                }, 400)
            }
        }
    }

    /**
     * Linear search for the carousel item whose stationFilter equals the view model's last station
     * id. For example, filters [a, b, c] with last id b give 1. Returns 0 when nothing matches or
     * the list is empty.
     */
    private fun findInitialPosition(carouselItems: List<CarouselItem>): Int {
        for (n in 0..<carouselItems.size) {
            if (carouselItems[n].stationFilter == schedulesViewModel.getLastStationId()) {
                return n
            }
        }

        return 0
    }

    // Index of the first frame holding a live show, or -1 when there is none.
    private fun getLiveShowPosition(adapter: RecyclerView.Adapter<*>?): Int {
        (adapter as? FrameAdapter)?.let {
            // Walks frames from index 0 until getFrame returns null. An IndexOutOfBoundsException
            // past the end is swallowed, so a list with no live show falls through to -1. An
            // adapter that is not a FrameAdapter also gives -1.
            var index = 0
            try {
                while (it.getFrame(index) != null) {
                    (it.getFrame(index) as? WDShowFrame)?.params?.meta?.media?.let { media ->
                        if (media.getMediaType() is WDMediaType.Live) {
                            return index
                        }
                    }
                    index++
                }
            } catch (_: IndexOutOfBoundsException) {
            }
        }
        return -1
    }

    private fun initDatePicker(metaDataEntity: TheaterMetaDataEntity) {
        binding.apply {
            // With no dates the picker is hidden and no adapter or listener is set.
            if (metaDataEntity.dates.isNotEmpty()) {
                dateScrollBar.isVisible = true
                dateScrollBar.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                dateScrollBar.adapter = datePickerAdapter
                // The function reference makes a tapped date run the same path as a programmatic
                // onDateClick.
                datePickerAdapter.onCollectionItemClick = ::onDateClick

                val dateItemList = ArrayList<DatePickerItem>()
                // Only the date whose index equals defaultDateId is marked selected. For example,
                // defaultDateId 2 with five dates marks the third.
                metaDataEntity.dates.forEachIndexed { index, dateMetaData ->
                    dateItemList.add(dateMetaData.toPickerItem(metaDataEntity.defaultDateId == index))
                }
                datePickerAdapter.datesStyle = metaDataEntity.datesStyle
                datePickerAdapter.datesList = dateItemList

                // If the bar is already laid out it scrolls now. Otherwise a one-shot layout
                // listener removes itself on its first callback, so the centring scroll happens
                // exactly once after layout.
                if (dateScrollBar.isLaidOut && !dateScrollBar.isLayoutRequested) {
                    dateScrollBar.smoothScrollTo(metaDataEntity.defaultDateId, center = true)
                } else {
                    dateScrollBar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            v.removeOnLayoutChangeListener(this)
                            dateScrollBar.smoothScrollTo(metaDataEntity.defaultDateId, center = true)
                        }
                    })
                }
                ViewCompat.setAccessibilityHeading(dateScrollBarHeaderContainer, true)
            } else {
                dateScrollBar.isVisible = false
            }
        }
    }

    private fun initStationPicker(
        metaDataEntity: TheaterMetaDataEntity,
        infiniteScroll: Boolean,
    ) {
        binding.apply {
            @Suppress("ktlint:standard:max-line-length")
            if (metaDataEntity.carouselItems.isNotEmpty()) {
                stationsCarousel.isVisible = true
                // A tap marks the interaction as a click before scrolling, so the resulting
                // selection report is accepted even when it lands on lastScrollPos.
                carouselAdapter =
                    CarouselAdapter { position ->
                        isCarouselStationClicked = true
                        isCarouselSwiped = false
                        stationsCarousel.scrollToPosition(position)
                    }
                carouselAdapter?.submitList(metaDataEntity.carouselItems)
                val onSelected = object : CarouselLayoutManager.OnSelected {
                    override fun onItemSelected(position: Int) {
                        // A report is accepted after a tap, or after a swipe landing on a new
                        // position. For example, with lastScrollPos 3, a swipe that settles back
                        // on 3 is ignored. Accepted items are saved as the last viewed station and
                        // selected in the view model.
                        if (isCarouselStationClicked || ((lastScrollPos != position) && isCarouselSwiped)) {
                            lastScrollPos = position
                            // Indexes the filtered list passed in, which is the same list
                            // submitted to the adapter.
                            metaDataEntity.carouselItems[position].let { carouselItem ->
                                updateFilter(carouselItem)
                                schedulesViewModel.selectStation(carouselItem.stationFilter)
                            }
                        }
                    }
                }

                val scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Each onScrolled callback counts as a swipe. lastScrollDirection records
                        // true when dx is negative, meaning the content moved left.
                        isCarouselSwiped = true
                        lastScrollDirection = dx < 0
                        isCarouselStationClicked = false
                    }
                }

                stationsCarousel.apply {
                    setAdapter(carouselAdapter)
                    setAlpha(true)
                    setInfinite(infiniteScroll)
                    setHasFixedSize(true)
                    setItemSelectListener(onSelected)
                    addOnScrollListener(scrollListener)
                    // Starts on the view model's last station, or on the first item when there is
                    // none.
                    scrollToPosition(findInitialPosition(metaDataEntity.carouselItems))
                    setAccessibility(stationsCarousel)
                }
            } else {
                stationsCarousel.isVisible = false
            }
            // The carousel is marked as a heading even when it is hidden for having no items.
            ViewCompat.setAccessibilityHeading(stationsCarousel, true)
        }
    }

    /**
     * Public because it serves as the date adapter's click callback and is also called from
     * applyState. The smooth scroll is skipped while accessibility services are on. The whole date
     * list is rebuilt with only the given position selected. That date's index, id and analytics
     * go to the view model. A position outside the dates selects nothing and makes no view model
     * call.
     */
    fun onDateClick(position: Int) {
        if (!requireContext().isAccessibilityEnabled()) {
            binding.dateScrollBar.smoothScrollTo(position, center = true)
        }
        val dateList = ArrayList<DatePickerItem>()
        metaDataEntity?.dates?.forEachIndexed { index, dateMetaData ->
            if (index == position) {
                dateList.add(dateMetaData.toPickerItem(true))
                schedulesViewModel.selectDate(index, dateMetaData.dateId, dateMetaData.analytics)
            } else {
                dateList.add(dateMetaData.toPickerItem())
            }
        }
        datePickerAdapter.datesList = dateList
    }

    /**
     * Only WDCollectionScreenView containers are handled. The list jumps without animation to the
     * first live show and stays put when there is none.
     */
    private fun scrollToLiveShow(containerView: BaseContainerView<*>) {
        (containerView as? WDCollectionScreenView)?.container?.let { recyclerView ->
            val livePosition = getLiveShowPosition(recyclerView.adapter)
            if (livePosition != -1) {
                recyclerView.scrollToPosition(livePosition)
            }
        }
    }

    /**
     * The two strings are read once, when the delegate is installed. Collection item info is
     * cleared, a click action is labelled with schedule_carousel, and station_select becomes the
     * content description.
     */
    private fun setAccessibility(recyclerview: CarouselRecyclerview) {
        val contentDescriptionText = getString(R.string.station_select)
        val scheduleCarouselLabel = getString(R.string.schedule_carousel)

        ViewCompat.setAccessibilityDelegate(
            recyclerview,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    info.setCollectionItemInfo(null)

                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            scheduleCarouselLabel
                        )
                    )

                    info.contentDescription = contentDescriptionText
                }
            }
        )
    }

    /**
     * Only saves the station filter through the view model and changes no filter directly.
     */
    private fun updateFilter(carouselItem: CarouselItem) {
        schedulesViewModel.saveLastViewedStationFilter(carouselItem.stationFilter)
    }

    override fun onAttach(context: Context) {
        // Arguments carrying THEATER_ID and an empty list are set before super.onAttach runs.
        val fragmentParams = TheaterFragmentParams.Simple(THEATER_ID, ArrayList())
        withArguments(fragmentParams)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the next lines use showInAppMessagesUseCase and
        // schedulesViewModel.
        getAppComponent()?.inject(this)
        showInAppMessagesUseCase.obtain(THEATER_ID)
        onBackPressedBottomTabAction()
        // For an intent URI whose path contains "schedule", a last segment other than "schedule"
        // becomes the station. For example, /schedule/x calls updateStation("x"), while /schedule
        // alone calls neither update. Without such a URI, updateStation() is called with no
        // argument.
        activity?.intent?.data?.takeIf { uri ->
            uri.path?.contains(THEATER_ID) == true
        }?.also { uri ->
            uri.lastPathSegment?.let {
                if (it != THEATER_ID) {
                    schedulesViewModel.updateStation(it)
                }
            }
        } ?: run {
            schedulesViewModel.updateStation()
        }
        // Clearing the intent data stops the link from being applied again if this fragment is
        // recreated in the same activity.
        activity?.intent?.data = null
    }

    override fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        // The metadata is converted twice. The stored copy keeps every carousel item, while the
        // coroutine's copy has its items filtered by the view model.
        metaDataEntity = (theater.metadata as? TheaterMetaDataDto).toTheaterMetaDataEntity()
        screenIds = theater.screensIds
        lifecycleScope.launch() {
            val metaEntity = (theater.metadata as? TheaterMetaDataDto).toTheaterMetaDataEntity()

            val filteredCarouselItems: List<CarouselItem> =
                schedulesViewModel
                    .filterStations(metaEntity.carouselItems)

            // copy keeps the dates and default date and replaces only the carousel items.
            val filteredMetadata = metaEntity.copy(carouselItems = filteredCarouselItems)
            val infiniteScroll = schedulesViewModel.isInfiniteScroll()

            initDatePicker(filteredMetadata)
            initStationPicker(filteredMetadata, infiniteScroll)
        }

        // Both observers are bound to the view lifecycle, so this needs the fragment's view to
        // exist.
        schedulesViewModel.getSchedulePageLiveData().observe(viewLifecycleOwner) { schedulePageState ->
            applyState(schedulePageState, lastScreenId != schedulePageState.screenId)
        }

        viewModel.viewPagerIndexSelected.observe(viewLifecycleOwner) { index ->
            carouselAdapter?.let { adapter ->
                if (adapter.currentList.isNotEmpty()) {
                    // The part of the selected page's screen id before the first "-" is matched to
                    // a carousel stationFilter. For example, "abc-2" selects the item with filter
                    // "abc".
                    val station = screenIds?.get(index)?.substringBefore("-") ?: ""
                    val position = adapter.currentList.indexOfFirst { station == it.stationFilter }
                    binding.stationsCarousel.scrollToPosition(position)
                }
            }
        }

        // Must be set before super.onDataLoaded. Station selection is tracked through
        // trackStationSelected in applyState.
        disableBaseTracking = true
        super.onDataLoaded(app, theater)
    }

    override fun onScreenFailed(index: Int, error: Throwable) {
    }
    /**
     * The swipe refresh layout is turned off for this theater.
     */
    override val disableSwipeRefreshLayout: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The guideline sits at 92% of the height while the activity's minibar is visible and at
        // 100% otherwise.
        binding.guideline.setGuidelinePercent(if ((activity as MainActivity).isMinibarVisible() == true) 0.92f else 1f)
    }

    override val disablePagerAccessibility: Boolean
        get() = true

    override fun onScreenLoaded(
        index: Int,
        screen: CollectionScreen<*>
    ) {
        // Throws if invoked, so screen data is handled through onDataLoaded.
        throw NotImplementedError(
            "An operation is not implemented: " +
                "There is a bug in SK, and this method is never called we can use onDaTaLoaded()"
        )
    }

    companion object {
        /**
         * Used for the fragment arguments, the in-app messages lookup and deep link matching.
         */
        const val THEATER_ID = "schedule"
    }
}
