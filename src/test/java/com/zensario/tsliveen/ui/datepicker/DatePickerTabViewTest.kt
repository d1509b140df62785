package com.zensario.tsliveen.ui.datepicker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.datepicker.tabbar.DatePickerTabView
import com.zensario.tsliveen.ui.schedule.SchedulePageViewModel
import com.zensario.tsliveen.ui.schedule.model.SchedulePageViewState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The theater schedule's date tab bar: the graph injects it, its default day and a later pick go through the schedule page model. */
class DatePickerTabViewTest : AppScreenTest() {

    @Test
    fun theDefaultDayAndAPickSelectTheirTabThroughThePageModel() {
        val activity = start()
        val bar = DatePickerTabView(activity, null)
        val days = listOf("yesterday", "today", "tomorrow").map {
            DatePickerTabView.TSDateItem(it, null, "", "$it-id", hashMapOf("page_section" to it))
        }
        bar.initView(DatePickerTabView.TSDatesTabModel(days, 1, "schedule", "talk"))
        val tabs = bar.findViewById<TabLayout>(R.id.ts_dates_tab_layout)
        val model = ViewModelProvider(activity, activity.viewModelFactory)[SchedulePageViewModel::class.java]
        waitFor("the default tab") { tabs.selectedTabPosition == 1 }

        val state = model.getSchedulePageLiveData().value as SchedulePageViewState.DateSelected
        assertEquals(1, state.selectedTabIndex)
        assertEquals("talk", state.screenId)
        assertEquals("today-id", state.filter.value)
        assertEquals("today", tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.date_text).text)

        model.selectedDateTab(2, "tomorrow-id", hashMapOf(), "schedule", "talk")
        waitFor("the picked tab") { tabs.selectedTabPosition == 2 }
        assertEquals("tomorrow-id", model.getSchedulePageLiveData().value!!.filter.value)
        // the last day has no day after it: its right arrow is greyed
        val last = tabs.getTabAt(2)!!.customView!!
        assertEquals(View.VISIBLE, last.findViewById<ImageView>(R.id.arrow_right_grey).visibility)
    }
}
