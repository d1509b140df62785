/*
 * Shows a row of date tabs that users cannot tap, so a tab is selected only when the
 * activity-scoped SchedulePageViewModel emits DateSelected. initView rebuilds the tabs from a
 * TSDatesTabModel and asks the view model for the default date. The emitted state selects a tab,
 * and onTabSelected then recolours the tabs, reports the choice back to the view model and places
 * the arrow icons at indices from ArrowsIndicatorUiModelMapper. The host context must be a
 * FragmentActivity.
 */
package com.zensario.tsliveen.ui.datepicker.tabbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.zensario.tsliveen.R
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.ui.datepicker.tabbar.mapper.ArrowsIndicatorUiModelMapper
import com.zensario.tsliveen.ui.schedule.SchedulePageViewModel
import com.zensario.tsliveen.ui.schedule.model.SchedulePageViewState
import timber.log.Timber
import javax.inject.Inject

class DatePickerTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    /**
     * defaultDateId is used as an index into tabs, not as an id, so it must lie in 0 until
     * tabs.size; with three tabs, a value of 1 picks the second tab.
     */
    data class TSDatesTabModel(
        val tabs: List<TSDateItem>,
        val defaultDateId: Int,
        val theaterId: String,
        val screenId: String
    )

    data class TSDateItem(
        val title: String,
        val description: String?,
        val date: String,
        val dateId: String,
        val trackingItem: HashMap<String, String>
    )

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var arrowsIndicatorUiModelMapper: ArrowsIndicatorUiModelMapper

    private lateinit var tabLayout: TabLayout
    private val schedulePageViewModel: SchedulePageViewModel
    /**
     * Set by initView. While it is null, onTabSelected and selectDefaultTab report nothing to the
     * view model.
     */
    var tsDatesTabModel: TSDatesTabModel? = null

    init {
        // layout() runs before the observer is registered, so tabLayout exists when an emitted
        // state reaches selectTab.
        layout()
        (context.applicationContext as WDApp).appComponent.inject(this)
        // viewModelFactory is only usable after the inject call above, or the lateinit read
        // throws. Scoping to the activity gives every view of that activity the same view model
        // instance.
        schedulePageViewModel = ViewModelProvider(context as FragmentActivity, viewModelFactory)
            .get(SchedulePageViewModel::class.java)

        schedulePageViewModel.getSchedulePageLiveData().observe(context as LifecycleOwner, Observer {
            handleSchedulePageStateUpdate(it)
        })
    }

    private fun handleSchedulePageStateUpdate(schedulePageViewState: SchedulePageViewState) {
        // Only DateSelected changes this view, and every other state is ignored.
        when (schedulePageViewState) {
            is SchedulePageViewState.DateSelected -> selectTab(schedulePageViewState)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun layout() {
        val view =
            inflate(context, R.layout.ts_dates_tab_layout, this)
        tabLayout = view.findViewById(R.id.ts_dates_tab_layout)
        tabLayout.isSmoothScrollingEnabled = true
        // Registering this view as the listener lets programmatic select() calls reach
        // onTabSelected, even though touches are blocked below.
        tabLayout.addOnTabSelectedListener(this)
        //Consumes all touch events so the tabs can't be changed by touch directly
        tabLayout.setOnTouchListener { _, _ -> true }
    }

    private fun selectTab(schedulePageViewState: SchedulePageViewState.DateSelected) {
        // An index outside the current tabs makes getTabAt return null, so nothing is selected.
        tabLayout.getTabAt(schedulePageViewState.selectedTabIndex)?.select()
    }

    /**
     * Old tabs are removed before the new ones are added. The default tab is not selected here;
     * selection happens later, when the view model emits DateSelected.
     */
    fun initView(tsDatesTabModel: TSDatesTabModel) {
        this.tsDatesTabModel = tsDatesTabModel
        tabLayout.removeAllTabs()

        tsDatesTabModel.tabs.forEach { createTab(it) }

        selectDefaultTab()
    }

    private fun createTab(tsDateItem: TSDateItem) {
        val tab = tabLayout.newTab()
        // Inflated without a root, so the tab view gets its layout params once it is attached as
        // the custom view.
        val tabItem = inflate(context, R.layout.ts_dates_tab, null)
        tabItem.findViewById<TextView>(R.id.date_text).text = tsDateItem.title
        tabItem.findViewById<TextView>(R.id.date_description).text = tsDateItem.description
        tab.customView = tabItem
        tab.tag = tsDateItem
        // Passing false stops the first added tab from being auto-selected, so onTabSelected does
        // not fire while the tabs are being built.
        tabLayout.addTab(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab?.tag is TSDateItem) {
            // The colour goes on the custom view's parent, the tab container that TabLayout owns,
            // so the whole tab area is tinted.
            val view = tab.customView?.parent as? ViewGroup
            view?.setBackgroundColor(ContextCompat.getColor(context, R.color.ts_date_unselected))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        Timber.d("Tab selected !! :" + tab?.tag)

        // Both arrows are cleared on the newly selected tab first. The mapper's indices then
        // decide which tabs show arrows.
        tab?.customView?.findViewById<ImageView>(R.id.arrow_left)?.visibility = View.GONE
        tab?.customView?.findViewById<ImageView>(R.id.arrow_right)?.visibility = View.GONE


        if (tab?.tag is TSDateItem) {
            val view = tab.customView?.parent as? ViewGroup
            view?.setBackgroundColor(ContextCompat.getColor(context, R.color.ts_date_selected))
        }
        // selectedTabPosition indexes tabs directly, which is valid because createTab adds tabs in
        // the model's order.
        tsDatesTabModel?.let {
            schedulePageViewModel.selectedDateTab(
                tabLayout.selectedTabPosition,
                it.tabs[tabLayout.selectedTabPosition].dateId,
                it.tabs[tabLayout.selectedTabPosition].trackingItem,
                it.theaterId,
                it.screenId
            )
        }

        // The mapper receives the selected position and the tab count. The calls below run in a
        // fixed order, so if two indices name the same tab, the later call's visibility settings
        // win.
        arrowsIndicatorUiModelMapper.mapToPresentation(
            ArrowsIndicatorUiModelMapper.Params(
                tabLayout.selectedTabPosition,
                tabLayout.tabCount
            )
        ).apply {
            showArrowGreyedLeft(leftArrowGreyedViewIndex)
            showArrowGreyedRight(rightArrowGreyedViewIndex)
            showArrowRight(rightArrowViewIndex)
            showArrowLeft(leftArrowViewIndex)
        }
    }

    /**
     * If the index is out of range, getTabAt returns null and the call does nothing.
     */
    private fun showArrowGreyedLeft(index: Int) {
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_left)?.visibility = View.GONE
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_left_grey)?.visibility = View.VISIBLE
    }

    private fun showArrowGreyedRight(index: Int) {
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_right)?.visibility = View.GONE
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_right_grey)?.visibility = View.VISIBLE
    }

    /**
     * The right arrow is also hidden so this tab shows a single normal arrow. arrow_right_grey is
     * left as it was.
     */
    private fun showArrowLeft(index: Int) {
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_left)?.visibility = View.VISIBLE
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_right)?.visibility = View.GONE
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_left_grey)?.visibility = View.GONE
    }

    private fun showArrowRight(index: Int) {
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_left)?.visibility = View.GONE
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_right)?.visibility = View.VISIBLE
        tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.arrow_right_grey)?.visibility = View.GONE
    }

    /**
     * Selects the tab at the model's default index
     */
    fun selectDefaultTab() {
        // isLaunchedFirstTime marks this request as the initial default, unlike the request made
        // from onTabSelected.
        tsDatesTabModel?.let {
            schedulePageViewModel.selectedDateTab(
                it.defaultDateId,
                it.tabs[it.defaultDateId].dateId,
                it.tabs[it.defaultDateId].trackingItem,
                it.theaterId,
                it.screenId,
                isLaunchedFirstTime = true
            )
        }
    }
}
