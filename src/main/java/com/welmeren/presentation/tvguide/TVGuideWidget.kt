/*
 * Builds a TV programme guide inside a FrameLayout: a strip of day tabs, a channel column, a
 * horizontal time strip and a grid of programme rows, driven by TvGuidePresenter and TvGuideModel.
 * setup must run before anything else, because it creates the binding and tab strip, sets the
 * lateinit dependencies, attaches both collaborators and asks for seven day tabs. Each tab comes
 * back through addDayTab. Selecting a tab clears the row adapters and requests that day's
 * schedule, and setChannels then builds one ProgrammeRowAdapter per row and hands them all to
 * TimelineAdapter, which keeps the three lists in step. Keys and focus go to the model, scroll
 * requests come back as minutes or rows, and minutes become pixels through widthPerMinute.
 */
package com.welmeren.presentation.tvguide

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bb.TvGuideBinding
import com.google.android.material.tabs.TabLayout
import com.welmeren.common.data.models.tvguide.Channel
import com.welmeren.common.data.models.tvguide.Programme
import com.welmeren.common.data.models.tvguide.isToday
import com.welmeren.common.presentation.models.ShowUiModel
import com.welmeren.common.presentation.models.TileItemUiModel
import com.welmeren.presentation.details.newShow.NewShowActivityTv
import com.welmeren.presentation.player.ExoPlayerActivityTV
import com.zensario.tsliveen.R
import h9.StyleableAttrs
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.Seconds
import rb.ErrorDialog
import rb.ErrorType
import s9.TileItemConverter
import t9.Alignment
import t9.LiveType
import t9.MediaType
import timber.log.Timber
import ya.LiveEventItemSource
import yb.TileReplayConverter
import yb.TvGuideEvents
import yb.TvGuideModel
import yb.TvGuidePresenter
import yb.TvGuideTimeListener
import yb.TvGuideView
import zb.ChannelAdapter
import zb.ChannelNameAdapter
import zb.ProgrammeRowAdapter
import zb.TimelineAdapter

/**
 * Acts as the guide's view, its tab selection listener, its grid event sink and its time listener
 * at once, so the presenter, model and adapters all call back into this one instance.
 */
class TVGuideWidget : FrameLayout,
    TvGuideView, TabLayout.OnTabSelectedListener, TvGuideEvents, TvGuideTimeListener {

    /**
     * Created in setup, not in the constructor, so any member that reads it before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TvGuideBinding
    /**
     * Stays null until the first setChannels, so the scroll and refresh methods do nothing before
     * a schedule has loaded.
     */
    private var adapter: TimelineAdapter? = null
    private lateinit var tabLayout: TabLayout

    private lateinit var presenter: TvGuidePresenter
    private lateinit var model: TvGuideModel
    private var listener: TvGuideFragmentTV.TvGuideListener? = null
    private lateinit var category: String
    private lateinit var resourcesProvider: LiveEventItemSource

    private var liveOnly: Boolean = false

    /**
     * Holds one adapter per grouped row. The same list instance goes to TimelineAdapter, so
     * clearing it here also empties what that adapter holds, and row indexes passed to
     * notifyRowChanged refer to positions in it.
     */
    private val rowAdapters = mutableListOf<ProgrammeRowAdapter>()
    private var startActivityCallback: TvGuideFragmentTV.StartActivityCallback? = null
    /**
     * Passed unchanged to every loadSchedule call made by showDay.
     */
    private var epgUrl: String = ""

    /**
     * Stays true until a tab for today is added, so onTabSelected ignores every selection made
     * while earlier tabs are being added.
     */
    private var ignoreTabSelection = true
    /**
     * Recomputed after each schedule is laid out, and checked by every vertical scroll request.
     */
    private var scrollable = true
    /**
     * Truncated to whole pixels, so a 52.6px dimension gives 52. This is the step used by scrollUp
     * and scrollRight.
     */
    private val rowHeight: Int
    /**
     * Pixels for one minute of guide time: with 4px per minute, a 90-minute programme spans 360px.
     */
    private val widthPerMinute: Int


    /**
     * Falls back to the TVGuideStyle theme attribute when no explicit default style is given.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        defStyle = R.attr.TVGuideStyle
    )

    /**
     * Reads the guide colours from the theme, falling back to the dark guide style, and falls back
     * to 0 for any attribute that resolves to nothing. The values land in the companion object, so
     * constructing a second widget overwrites the colours the first one stored.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val array =
            context.obtainStyledAttributes(
                attrs, StyleableAttrs.tvGuideWidget, defStyle,
                R.style.Theme_Base_TVPlayer_TVGuide_Dark
            )
        // Colours are read by their index in the styleable
        styleColor2 = array.getColor(2, 0)
        styleColor13 = array.getColor(13, 0)
        styleColor0 = array.getColor(0, 0)
        styleColor5 = array.getColor(5, 0)
        styleColor7 = array.getColor(7, 0)
        styleColor10 = array.getColor(10, 0)
        styleColor1 = array.getColor(1, 0)
        styleColor8 = array.getColor(8, 0)
        styleColor9 = array.getColor(9, 0)
        styleColor6 = array.getColor(6, 0)
        styleColor3 = array.getColor(3, 0)
        styleColor4 = array.getColor(4, 0)
        // The typed array is returned to the pool here and must not be read after this point.
        array.recycle()
        // getDimension is truncated here, while widthPerMinute uses getDimensionPixelSize, which
        // rounds.
        rowHeight = context.resources.getDimension(R.dimen.tvguide_row_height).toInt()
        widthPerMinute = resources.getDimensionPixelSize(R.dimen.tvguide_width_per_minute)
    }

    /**
     * Order matters: the dependencies are stored first, then the layout is inflated, then the
     * model and presenter are attached, and only then are the days requested. Every later callback
     * relies on binding, tabLayout and presenter already being set.
     */
    fun setup(
        presenter: TvGuidePresenter,
        model: TvGuideModel,
        listener: TvGuideFragmentTV.TvGuideListener?,
        liveOnly: Boolean,
        category: String,
        epgUrl: String,
        startActivityCallback: TvGuideFragmentTV.StartActivityCallback,
        resourceProvider: LiveEventItemSource
    ) {
        this.presenter = presenter
        this.model = model
        this.listener = listener
        this.liveOnly = liveOnly
        this.category = category
        this.epgUrl = epgUrl
        this.startActivityCallback = startActivityCallback
        this.resourcesProvider = resourceProvider

        // Inflating through this wrapper makes the guide use the dark guide theme, whatever the
        // host activity's theme is.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.Theme_Base_TVPlayer_TVGuide_Dark)
        // attachToParent is true, so the inflated views become children of this FrameLayout.
        binding = TvGuideBinding.inflate(LayoutInflater.from(contextThemeWrapper), this, true)
        tabLayout = findViewById(R.id.tabs)
        tabLayout.d(this)
        model.attach(this)
        presenter.attachView(this)
        // Asks for seven day tabs, each of which arrives through addDayTab.
        presenter.loadDays(7)

        binding.channelsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The lists themselves cannot take focus. Key presses on the widget go through onKeyDown
        // to the model.
        binding.channelsList.isFocusable = false

        binding.programmeRows.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.programmeRows.isFocusable = false

        binding.timelineList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.timelineList.isFocusable = false

    }

    /**
     * Reverses the attach calls in setup and needs setup to have run, because both targets are
     * lateinit.
     */
    fun detach() {
        model.detach()
        presenter.detachView()
    }

    fun onPause() {
        model.onPause()
    }

    /**
     * Tab index 1 is the one that scrollToNow applies to here, in selectNowTab, in onTabKey and in
     * updateNowButton. The scroll is posted so it runs after the pending layout pass.
     */
    fun resume() {
        model.onResume()
        if (tabLayout.selectedTabPosition != 1) {
            tabLayout.w(1)?.m()
        } else {
            post {
                scrollToNow()
            }
        }
    }

    /**
     * Each tab is inflated from the custom tab layout. Its container view gets this widget as its
     * D-pad down target and gets focus and key listeners that carry this tab's keyRightBlocked
     * flag. A null time adds the tab without touching selection.
     */
    override fun addDayTab(time: DateTime?, label: String?, keyRightBlocked: Boolean) {
        val tab = tabLayout.z().n(R.layout.tvguide_tab_view)
        tab.s(time)
        tabLayout.e(tab)
        val tabLabel = tab.e()?.findViewById<TextView>(R.id.label)
        tabLabel?.text = label

        (tab.e()?.parent as View).nextFocusDownId = id

        (tab.e()?.parent as View).setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onTabFocusChanged(
                tab,
                view,
                hasFocus
            )
        }

        (tab.e()?.parent as View).setOnKeyListener { view: View, i: Int, keyEvent: KeyEvent ->
            onTabKey(keyRightBlocked, view, i, keyEvent)
        }
        time?.let {
            // Reaching today's tab turns on selection handling and then moves one position past
            // the selected tab. From that moment on, selections load schedules.
            if (time.isToday()) {
                ignoreTabSelection = false
                selectNextTab()
            }
        }
    }

    /**
     * The tab strip is emptied and seven days are requested again. ignoreTabSelection keeps its
     * current value.
     */
    override fun resetTabs() {
        tabLayout.C()
        presenter.loadDays(7)
    }

    /**
     * Visible rows are rebound first, then the model refreshes its data.
     */
    override fun refreshAll() {
        refreshRows()
        model.refresh()
    }

    /**
     * Loops over the grid adapter's row count and indexes rowAdapters with it, so the two counts
     * must match or the loop goes out of range. With no grid adapter, nothing happens.
     */
    override fun notifyRowsChanged() {
        binding.programmeRows.adapter?.itemCount?.let {
            for (i in 0 until it) {
                rowAdapters[i].notifyDataSetChanged()
            }
        }
    }

    override fun notifyRowChanged(index: Int) {
        // Out-of-range indexes are ignored, for example -1, or size when there are 3 rows.
        if (index >= 0 && index < rowAdapters.size) {
            rowAdapters[index].notifyDataSetChanged()
        }
    }

    /**
     * rowAdapters is emptied only on tab selection, so each call appends to whatever the list
     * already holds.
     */
    override fun setChannels(channelList: List<Channel>) {
        val rows = model.groupByChannel(channelList, category)
        rows.forEach {
            rowAdapters.add(
                ProgrammeRowAdapter(
                    context,
                    it,
                    presenter.authRepository,
                    presenter.featureFlagDataSource,
                    presenter.sharedPrefDataSource
                )
            )
        }
        // The horizontal strip is fed the model's time slots, and the vertical column is fed its
        // channels.
        binding.timelineList.adapter =
            ChannelNameAdapter(context, model.getTimeSlots())
        binding.channelsList.adapter =
            ChannelAdapter(model.getChannels())
        // A new grid adapter replaces the old one on each call. It gets the three lists so it can
        // scroll them together, the model's start, end and origin times, and this widget for
        // clicks, edge loads and tab moves.
        adapter =
            TimelineAdapter(
                binding.programmeRows,
                binding.channelsList,
                binding.timelineList,
                rowAdapters,
                model.getStartTime(),
                model.getEndTime(),
                model.getTimelineOrigin(),
                this
            )
        binding.programmeRows.adapter = adapter

        // Posted so that measuredHeight reflects the new rows before updateScrollable compares
        // against it.
        binding.programmeRows.post { updateScrollable() }

        // Undoes the hiding done by showDay once data has arrived.
        binding.guideContent.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

        if (tabLayout.selectedTabPosition == 1) {
            post {
                scrollToNow()
            }
        }
    }

    /**
     * The marker's left margin is the number of seconds from edgeTime to now, times
     * widthPerMinute, divided by 60. For example, 90 minutes is 5400s, times 4px is 21600, divided
     * by 60 gives 360px. Multiplying before dividing keeps sub-minute precision. An edge in the
     * future hides the marker.
     */
    override fun updateTimeMarker(edgeTime: DateTime) {
        Timber.a("updateTimeMarker: $edgeTime")
        if (edgeTime.isBeforeNow) {
            val params = binding.timeMarker.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin =
                (Seconds.secondsBetween(edgeTime, DateTime.now()).seconds * widthPerMinute / 60)
            binding.timeMarker.layoutParams = params
            binding.timeMarker.visibility = View.VISIBLE
        } else {
            binding.timeMarker.visibility = View.GONE
        }
    }

    override fun hideTimeMarker() {
        binding.timeMarker.visibility = View.GONE
    }

    /**
     * Shows the spinner and hides the content with INVISIBLE, which keeps its size, then clears
     * the time strip and requests the schedule from midnight of the chosen day. The result returns
     * through setChannels or onError.
     */
    private fun showDay(time: DateTime) {
        startActivityCallback?.showMessage("", 8)
        binding.progressBar.visibility = View.VISIBLE

        binding.guideContent.visibility = View.INVISIBLE

        // Only the weekday is compared, so a date exactly seven days away also shows the marker.
        if (time.dayOfWeek() == DateTime.now().dayOfWeek()) {
            binding.timeMarker.visibility = View.VISIBLE
        } else {
            binding.timeMarker.visibility = View.GONE
        }

        binding.timelineList.swapAdapter(null, true)
        presenter.loadSchedule(time.withTimeAtStartOfDay(), epgUrl)
    }

    /**
     * Assumes the widget's context is a FragmentActivity. Any other host throws ClassCastException
     * here.
     */
    override fun showPastEventError() {
        ErrorDialog.show(
            context as FragmentActivity,
            ErrorType.ERROR_CONTENT,
            resourcesProvider.getLocalisedString(R.string.past_event_clicked_error),
            resourcesProvider.getLocalisedString(R.string.dismiss_error)
        )
    }

    /**
     * Only the spinner is hidden. The guide content stays invisible, as showDay left it.
     */
    override fun onError(throwable: Throwable) {
        binding.progressBar.visibility = View.GONE
        startActivityCallback?.showMessage(
            resourcesProvider.getLocalisedString(R.string.video_error_server_inaccessible),
            0
        )
    }

    /**
     * Tiles with replay data open details through the callback when the user is not entitled, and
     * launch the show screen when the user is. Tiles without replay data that start in the future
     * are converted as upcoming. Everything else, including a null model, is launched unchanged.
     */
    override fun onProgrammeClicked(model: TileItemUiModel?) {
        if (model?.replayData != null) {
            TileReplayConverter.convertTileForReplay(model)
            if (!presenter.authRepository.isEntitled(model.entitlements)) {
                startActivityCallback?.openTileDetails(TileReplayConverter.convertTileForReplay(model))
            } else {
                NewShowActivityTv.launch(
                    context,
                    TileReplayConverter.convertTileForReplay(model)
                )
            }
        } else {
            if (model != null && model.startTime?.isAfterNow == true) {
                NewShowActivityTv.launch(context, TileItemConverter.convertForUpcoming(model))
            } else {
                NewShowActivityTv.launch(context, model)
            }

        }

    }

    override fun loadEdge(edgeTime: DateTime) {
        model.onEdgeReached(edgeTime)
    }

    override fun stopUpdates() {
        model.stopUpdates()
    }

    /**
     * At index 0 this does nothing. While the tab strip holds focus, focus moves to the previous
     * tab's container view, and the focus listener set in addDayTab then acts on that tab.
     */
    override fun selectPreviousTab() {
        val index = tabLayout.selectedTabPosition - 1
        if (index >= 0) {
            if (tabLayout.hasFocus()) {
                (tabLayout.w(index)?.e()?.parent as View).requestFocus()
            } else {
                tabLayout.w(index)?.m()
            }
        }
    }

    /**
     * A null programme empties the details panel. The now button is only refreshed when there is a
     * programme to show.
     */
    override fun showProgramme(
        channel: Channel,
        programme: Programme?,
        isRecording: Boolean
    ) {
        if (programme != null) {
            updateNowButton()
            binding.detailsView.bindProgramme(
                programme,
                channel,
                isRecording,
                resourcesProvider
            )
        } else {
            binding.detailsView.clearText()
        }
    }

    override fun scrollUp() {
        if (scrollable) adapter?.scrollVertically(-rowHeight)
    }

    /**
     * On tab 1, the grid's origin is compared with now minus 66 minutes. For example, an origin of
     * 18:00 with now at 19:30 gives 18:24, a difference of 24, so the grid scrolls. A difference
     * of 0 moves focus to the tabs instead.
     */
    override fun selectNowTab() {
        if (tabLayout.selectedTabPosition != 1) {
            tabLayout.w(1)?.m()
        } else {
            val nextTime = model.getTimelineOrigin()
            val diff = Minutes.minutesBetween(
                nextTime,
                DateTime.now().minusMinutes(66)
            )
            if (diff.minutes != 0) {
                post {
                    scrollToNow()
                }
            } else {
                focusNowTab()
            }
        }
    }

    // Scrolls the grid back to the current time, keeping 66 minutes before it in view
    private fun scrollToNow() {
        // The offset is in minutes. scrollToOffset multiplies it by widthPerMinute, so 24 minutes
        // at 4px per minute becomes 96px.
        scrollToOffset(
            Minutes.minutesBetween(model.getTimelineOrigin(), DateTime.now().minusMinutes(66)).minutes
        )
    }

    /**
     * The model is marked unfocused before focus moves up to the selected tab's container, and the
     * now button is then updated with the new focus state.
     */
    override fun focusNowTab() {
        model.setFocused(false)
        getSelectedTab().requestFocus(FOCUS_UP)
        updateNowButton()
    }

    /**
     * On the last tab this does nothing. Otherwise it mirrors selectPreviousTab, moving one tab to
     * the right.
     */
    override fun selectNextTab() {
        val newSelectedTabIndex = tabLayout.selectedTabPosition + 1
        if (newSelectedTabIndex < tabLayout.tabCount) {
            if (tabLayout.hasFocus()) {
                (tabLayout.w(newSelectedTabIndex)?.e()?.parent as View).requestFocus()
            } else {
                tabLayout.w(newSelectedTabIndex)?.m()
            }
        }
    }

    override fun scrollRight() {
        if (scrollable) adapter?.scrollVertically(rowHeight)
    }

    /**
     * Builds a live video model from the channel alone, with empty text fields and zero duration
     * and progress. A null channel leaves its ids, name, logo and entitlements null.
     */
    override fun playChannel(channel: Channel?, programme: Programme?) {
        val uiModel =
            ShowUiModel.builder().id(channel?.id).externalId(channel?.id()).name(channel?.name())
                .mediaType(MediaType.VIDEO).liveType(LiveType.LIVE)
                .title(programme?.title)
                .imageUrl(channel?.logo).description("").synopsis("")
                .subtitle("").position(1).genre("").rating("")
                .alignment(Alignment.CENTER).logoUrl(channel?.logo)
                .duration(0).progress(0).favourite(false)
                .entitlements(channel?.entitlements)
                .build()
        ExoPlayerActivityTV.launchVod(
            context,
            resourcesProvider,
            uiModel,
            ""
        )
    }

    /**
     * Weight 0 stops the tabs from sharing the strip's width evenly, so each tab takes its own
     * width plus the item padding on both sides.
     */
    override fun adjustTabWeights() {
        val tabGroup = tabLayout.getChildAt(0) as ViewGroup
        val paddingFinal = resources.getDimensionPixelSize(R.dimen.tvguide_item_padding)

        for (j in 0 until tabGroup.childCount) {
            val tabView = tabGroup.getChildAt(j)
            val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 0f
            layoutParams.marginEnd = paddingFinal
            layoutParams.marginStart = paddingFinal
            tabView.layoutParams = layoutParams
            tabLayout.requestLayout()
        }
    }


    /**
     * Bolds the label, then casts the value read from the tab to DateTime, which throws if the tab
     * holds anything else. The rows are cleared before the model is told the day and showDay runs,
     * so the coming setChannels starts from an empty list.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Selections are ignored until today's tab has been added
        if (!ignoreTabSelection) {
            val labelView = tab.e()?.findViewById<TextView>(R.id.label)
            labelView?.typeface = Typeface.create(labelView?.typeface, Typeface.BOLD)
            val selectedDay = tab.i() as DateTime
            clearRows()
            model.setSelectedDay(selectedDay)
            showDay(selectedDay)
        }
    }

    /**
     * Restores the normal weight that onTabSelected replaced with bold.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val labelView = tab.e()?.findViewById<TextView>(R.id.label)
        labelView?.typeface = Typeface.create(labelView?.typeface, Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Only focus gain is forwarded. Losing focus leaves the model as it is, and focusNowTab is
     * what marks the model unfocused.
     */
    fun initFocusListener() {
        setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                model.setFocused(hasFocus)
            }
        }
    }

    /**
     * Every key goes to the model, and its result decides whether the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return model.onKeyDown(keyCode)
    }

    /**
     * Only key-down events are handled. A blocked right press, fast-forward, rewind, and centre on
     * tab 1 are consumed. Everything else returns false, so normal focus navigation applies.
     */
    private fun onTabKey(blockRight: Boolean, view: View?, i: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (blockRight && i == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return true
            }
            if (i == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                selectNextTab()
                return true
            }
            if (i == KeyEvent.KEYCODE_MEDIA_REWIND) {
                selectPreviousTab()
                return true
            }
            if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (tabLayout.selectedTabPosition == 1) {
                    scrollToNow()
                    return true
                }
            }
        }
        return false
    }

    private fun onTabFocusChanged(tab: TabLayout.Tab, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            tab.m()
        }
    }

    /**
     * The row count is passed straight to the grid adapter, and the call is skipped while the rows
     * fit on screen.
     */
    override fun scrollByRows(i: Int) {
        if (scrollable) adapter?.scrollRows(i)
    }

    /**
     * Scrolling is enabled only when the rows overflow the list. For example, 10 rows of 60px give
     * 600px, which exceeds a 540px list. With no adapter the count is taken as one row.
     */
    private fun updateScrollable() {
        val height = context.resources.getDimension(R.dimen.tvguide_row_height).toInt()
        scrollable =
            height * (adapter?.itemCount ?: 1) > binding.programmeRows.measuredHeight
    }

    /**
     * The button shows only while this widget is focused and either another tab is selected or the
     * grid sits away from the now position that selectNowTab checks.
     */
    private fun updateNowButton() {
        binding.nowButton.text = resourcesProvider.getLocalisedString(R.string.tv_guide_now)
        binding.nowButton.visibility = if (isFocused && (tabLayout.selectedTabPosition != 1 || Minutes.minutesBetween(model.getTimelineOrigin(), DateTime.now().minusMinutes(66)).minutes != 0)) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Converts minutes to pixels, so a negative offset scrolls back in time.
     */
    override fun scrollToOffset(offset: Int) {
        adapter?.scrollHorizontally(widthPerMinute * offset)
    }

    /**
     * Rebinds every row of the grid. With no adapter the range is empty.
     */
    fun refreshRows() {
        val rowCount = adapter?.itemCount ?: 0
        adapter?.notifyItemRangeChanged(0, rowCount)
    }

    /**
     * Empties the same list that TimelineAdapter received, so the old rows must be replaced
     * through setChannels before the grid is used again.
     */
    private fun clearRows() {
        rowAdapters.clear()
    }

    /**
     * The cast is non-null, so this throws if no tab is selected or the tab has no custom view.
     */
    private fun getSelectedTab(): View {
        return tabLayout.w(tabLayout.selectedTabPosition)?.e()?.parent as View
    }

    /**
     * Shared by every instance of the widget and written by each constructor, so the getters
     * return the colours of the most recently constructed widget.
     */
    companion object {
        private var styleColor0 = 0
        private var styleColor1 = 0
        private var styleColor2 = 0
        private var styleColor3 = 0
        private var styleColor4 = 0
        private var styleColor5 = 0
        private var styleColor6 = 0
        private var styleColor7 = 0
        private var styleColor8 = 0
        private var styleColor9 = 0
        private var styleColor10 = 0
        private var styleColor13 = 0

        fun getStyleColor1(): Int {
            return styleColor1
        }
        fun getStyleColor5(): Int {
            return styleColor5
        }
        fun getStyleColor6(): Int {
            return styleColor6
        }
        fun getStyleColor7(): Int {
            return styleColor7
        }
        fun getStyleColor8(): Int {
            return styleColor8
        }
        fun getStyleColor9(): Int {
            return styleColor9
        }
        fun getStyleColor10(): Int {
            return styleColor10
        }

    }
}
