package com.zensario.tsliveen.ui.view

import androidx.lifecycle.ViewModelProvider
import com.wd.mobile.core.domain.theatermetadata.entity.ImageEntity
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.schedule.SchedulePageViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The theater schedule's channel tabs: the default tab starts selected, and a picked tab selects its station in the schedule page model. */
class ChannelTabViewTest : AppScreenTest() {

    @Test
    fun theDefaultTabStartsSelectedAndAPickedTabSelectsItsStation() {
        val activity = start()
        val tabs = ChannelTabView(activity)
        val model = ViewModelProvider(activity, activity.viewModelFactory)[SchedulePageViewModel::class.java]
        tabs.channelSelectionListener = model::selectStation
        val icon = ImageEntity("", 24, 24, "fit")
        tabs.initView(listOf("talk", "sport").map { ChannelTabView.ChannelTabItem("$it-screen", it, null, icon, it == "sport") })

        assertEquals(1, tabs.selectedIndex)
        waitFor("the default station") { model.getSchedulePageLiveData().value?.screenId == "sport-screen" }

        tabs.selectTabAt(0)
        assertEquals(0, tabs.selectedIndex)
        waitFor("the picked station") { model.getSchedulePageLiveData().value?.screenId == "talk-screen" }
    }
}
