/*
 * Shows a schedule page where channel tabs and a horizontal date picker decide which collection
 * screen is shown and which date filter it gets. Once the theater loads, both pickers are built
 * from theaterMetaData. Tab and date choices are passed to SchedulePageViewModel, and the state it
 * publishes comes back through applyState. applyState moves to the state's screen when needed,
 * applies the date filter to the visible container, and then scrolls that list to its live show.
 * The view model is created in onCreate, and every later callback here reads that lateinit field.
 */
package com.zensario.tsliveen.ui.schedule

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.news.screens.frames.Frame
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerAdapter
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerItem
import com.zensario.tsliveen.ui.datepicker.scrollbar.toPickerItem
import com.zensario.tsliveen.ui.landingscreen.BaseAuthActivity
import com.zensario.tsliveen.ui.schedule.model.SchedulePageViewState
import com.zensario.tsliveen.ui.view.ChannelTabView
import com.wd.mobile.core.data.accessibility.isAccessibilityEnabled
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.data.theatermetadata.model.WDCollectionScreenMetadata
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity
import com.wd.mobile.core.ext.log
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowFrame
import com.wd.mobile.frames.view.setHeight

import java.util.ArrayList

import javax.inject.Inject

/**
 * Schedule page UI screen
 */
class SchedulesActivity : BaseAuthActivity(), Injectable, TheaterAdapter.ScreenLoadListener<CollectionScreen<*>> {

    companion object {
        /**
         * Theater identifier returned from theaterId(), so the base activity loads the schedule
         * theater.
         */
        const val THEATER_ID = "schedule"
    }

    @Inject
    lateinit var datePickerAdapter: DatePickerAdapter

    /**
     * These views are looked up on first use rather than when the activity is constructed, because
     * no view hierarchy exists at construction time.
     */
    private val channelTabs: ChannelTabView by lazy { findViewById(R.id.channelTabs) }
    private val datePickerRecyclerView: RecyclerView by lazy { findViewById(R.id.dateScrollBar) }
    private val stationDatePickerLayout: ViewGroup by lazy { findViewById(R.id.stationDatePickerLayout) }
    private val dateScrollBarHeaderContainer: FrameLayout by lazy { findViewById(R.id.dateScrollBarHeaderContainer) }

    /**
     * Assigned in onCreate. applyState, initDatePicker, onDateClick, onCurrentScreenChanged and
     * onStart all read it, so none of them may run before onCreate.
     */
    private lateinit var schedulePageViewModel: SchedulePageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        schedulePageViewModel =
            ViewModelProvider(this, viewModelFactory)[SchedulePageViewModel::class.java]
        schedulePageViewModel.getSchedulePageLiveData().observe(this) { applyState(it) }
    }

    private fun applyState(schedulePageViewState: SchedulePageViewState) {
        // Navigation happens only when the state names a different screen, so a change of date
        // alone re-filters the current page without paging away.
        if (getCurrentScreenId() != schedulePageViewState.screenId) {
            navigateTo(schedulePageViewState.screenId)
            log(Log.DEBUG, "Channel selected is :${schedulePageViewState.screenId}")
        }
        filterListBySelectedDate(schedulePageViewState)
    }

    private fun filterListBySelectedDate(schedulePageViewState: SchedulePageViewState) {
        // A negative selectedIndex means no tab is selected, and the first page is used instead.
        val position = if (channelTabs.selectedIndex < 0) 0 else channelTabs.selectedIndex
        getContainerViewByPosition(position)?.let { containerView ->
            containerView?.post {
                log(Log.DEBUG, "container found, trying to filter for screen $position and date ${schedulePageViewState.filter.value}")
                containerView.applyFilter(schedulePageViewState.filter)
                containerView.postDelayed({ scrollToLiveShow(containerView) }, 300L)
            }
        }
    }

    /**
     * Returns the index of the first WDShowFrame whose media type is MediaType.Live, or -1 if the
     * adapter is not a FrameAdapter or no such frame exists. Rather than using an item count, the
     * loop ends at the first null frame or IndexOutOfBoundsException. For example, frames [show,
     * promo, live show] return 2.
     */
    private fun getLiveShowPosition(adapter: RecyclerView.Adapter<*>?): Int {
        (adapter as? FrameAdapter)?.let {
            for (i in 0..Int.MAX_VALUE) {
                val frame: Frame<*>
                try {
                    frame = it.getFrame(i) ?: break
                } catch (e: IndexOutOfBoundsException) {
                    break
                }

                if ((frame as? WDShowFrame)?.params?.meta?.media?.mediaType is MediaType.Live) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Builds one picker item per date, marking only defaultDateId as selected, and reports that
     * date to the view model. It then centres the picker on it. With five dates and defaultDateId
     * 2, item 2 is selected and selectDate(2, dates[2].dateId, dates[2].analytics) is called.
     */
    private fun initDatePicker(metaDataEntity: TheaterMetaDataEntity) {
        if (metaDataEntity.dates.isNotEmpty()) {
            datePickerRecyclerView.visibility = View.VISIBLE
            val linearLayoutManger = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            datePickerRecyclerView.layoutManager = linearLayoutManger
            datePickerRecyclerView.adapter = datePickerAdapter
            datePickerAdapter.onCollectionItemClick = ::onDateClick
            val datesList = ArrayList<DatePickerItem>()
            metaDataEntity.dates.forEachIndexed { index, dateContent ->
                datesList.add(dateContent.toPickerItem(metaDataEntity.defaultDateId == index))
            }
            datePickerAdapter.datesStyle = metaDataEntity.datesStyle
            datePickerAdapter.datesList = datesList
            val defaultDateId = metaDataEntity.defaultDateId
            // defaultDateId indexes dates directly, so it must be within 0..dates.lastIndex or
            // this throws.
            schedulePageViewModel.selectDate(
                defaultDateId,
                metaDataEntity.dates[defaultDateId].dateId,
                metaDataEntity.dates[defaultDateId].analytics
            )
            // Scrolling needs laid-out item positions. If layout is still pending, the scroll
            // waits for the next layout pass, and the listener removes itself so it fires only
            // once.
            if (ViewCompat.isLaidOut(datePickerRecyclerView) && !datePickerRecyclerView.isLayoutRequested) {
                datePickerRecyclerView.smoothScrollTo(metaDataEntity.defaultDateId, center = true)
            } else {
                datePickerRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        datePickerRecyclerView.smoothScrollTo(metaDataEntity.defaultDateId, center = true)
                    }
                })
            }
        } else {
            datePickerRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Builds the channel tabs, flagging the one whose screenId matches defaultScreenId. It then
     * restores the last viewed station and styles the tab bar.
     */
    private fun initStationPicker(uiModel: TheaterMetaDataEntity) {
        if (uiModel.tabs.isNotEmpty()) {
            channelTabs.visibility = View.VISIBLE
            channelTabs.initView(
                uiModel.tabs.map {
                    ChannelTabView.ChannelTabItem(
                        it.screenId,
                        it.text,
                        it.nonHighlightImage,
                        it.image,
                        it.screenId == uiModel.defaultScreenId,
                        it.accessibilityConfig
                    )
                }
            )
            // go back to the live channel the user viewed last time
            val lastViewedLiveStationIndex =
                userPreferencesRepository.liveStationViewed.coerceAtMost(uiModel.tabs.lastIndex)
            // screenIds comes from the base activity. When it is null, there is no navigation and
            // no tab selection. The capped index is also used on screenIds, so it assumes
            // screenIds has at least as many entries as tabs. For example, a stored index of 4
            // with three tabs becomes 2.
            screenIds?.let {
                log(Log.DEBUG, "initTabs live station viewed index : $lastViewedLiveStationIndex with screen as ${it[lastViewedLiveStationIndex]}")
                navigateTo(it[lastViewedLiveStationIndex])
                channelTabs.selectTabAt(lastViewedLiveStationIndex)
            }
        } else {
            channelTabs.visibility = View.GONE
        }
        // The style is applied even when there are no tabs. Its height is given in dp and
        // converted to pixels.
        uiModel.tabBarStyle.let {
            stationDatePickerLayout.setBackgroundColor(it.bgColor)
            stationDatePickerLayout.invalidate()
            channelTabs.setHeight(dpToPx(it.height))
            channelTabs.setBackgroundColor(it.bgColor)
            channelTabs.invalidate()
        }
    }

    /**
     * Rebuilds the whole date list so that only the clicked position is selected, and calls
     * selectDate just for that index. Smooth centring is skipped when accessibility is on. If
     * theaterMetaData is null, the adapter receives an empty list.
     */
    private fun onDateClick(position: Int) {
        if (!isAccessibilityEnabled()) {
            datePickerRecyclerView.smoothScrollTo(position, center = true)
        }
        val datesList = ArrayList<DatePickerItem>()
        theaterMetaData?.dates?.forEachIndexed { index, dateContent ->
            datesList.add(
                if (index == position) {
                    schedulePageViewModel.selectDate(index, dateContent.dateId, dateContent.analytics)
                    dateContent.toPickerItem(true)
                } else {
                    dateContent.toPickerItem()
                }
            )
        }
        datePickerAdapter.datesList = datesList
    }

    /**
     * Only a WDCollectionScreenView exposes a list container. For other views, and when no live
     * show is found, the method does nothing.
     */
    private fun scrollToLiveShow(containerView: BaseContainerView<*>) {
        val container = (containerView as? WDCollectionScreenView)?.container ?: return
        val liveShowPosition = getLiveShowPosition(container.adapter)
        if (liveShowPosition != -1) {
            container.scrollToPosition(liveShowPosition)
        }
    }

    override fun theaterId(): String {
        return THEATER_ID
    }

    override val layoutId: Int get() = R.layout.activity_schedule

    /**
     * The pickers are built only when theaterMetaData is non-null after the base handling. Station
     * setup runs before date setup.
     */
    override fun onTheaterLoaded(app: App<*>, theater: Theater<out Screen<*>, *>, startWithNetwork: Boolean) {
        super.onTheaterLoaded(app, theater, startWithNetwork)
        theaterMetaData?.let { theaterMetaData ->
            initStationPicker(theaterMetaData)
            initDatePicker(theaterMetaData)
        }
    }

    /**
     * Applies the latest state's filter to the newly shown screen. It then reports the station's
     * analytics when the screen metadata is WDCollectionScreenMetadata.
     */
    override fun onCurrentScreenChanged(newScreen: Screen<*>) {
        schedulePageViewModel.getSchedulePageLiveData().value?.let {
            filterListBySelectedDate(it)
        }
        val analyticsEntity = (newScreen?.metadata as? WDCollectionScreenMetadata)?.analytics?.toAnalyticsEntity()
        analyticsEntity?.let {
            schedulePageViewModel.trackStationSelected(it)
        }
    }

    override fun onErrorScreenId(errorScreenId: String) {
        // do nothing
    }

    /**
     * Adds the tab bar, the date picker and their containers to the base list of containers, each
     * of which sits under the fullscreen player.
     */
    override val listWithAccessibilityContainersUnderFullscreenPlayer: List<View?> by lazy {
        super.listWithAccessibilityContainersUnderFullscreenPlayer +
            listOf(channelTabs, datePickerRecyclerView, stationDatePickerLayout, dateScrollBarHeaderContainer)
    }

    /**
     * Keeps the selected tab in step when pages change by swiping.
     */
    override fun onPageSelected(pageSelected: Int) {
        super.onPageSelected(pageSelected)
        channelTabs.selectTabAt(pageSelected)
    }

    override fun onStart() {
        super.onStart()
        // Tab selections from now on are forwarded to the view model's selectStation.
        channelTabs.channelSelectionListener = schedulePageViewModel::selectStation
    }
}
