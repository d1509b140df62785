package com.zensario.tsliveen.ui.theater

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.zensario.tsliveen.ui.schedule.model.SchedulePageViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The theater schedule's analytics: the day's keys over the station's, and the day-tap action. */
class SchedulePageStateTest {
    @Test
    fun theDateKeysOverrideTheStationKeysAndTheTapNamesThePage() {
        val state = SchedulePageViewState(screenId = "talk")
        state.setStationAnalytics(AnalyticsEntity(true, trackingInfo = hashMapOf("page_name" to "Talk", "page_type" to "schedule")))
        state.setDateAnalytics(mapOf("page_name" to "Schedule", "page_section" to "today"))

        val merged = state.getDateAndStationAnalytics().trackingInfo
        assertEquals(mapOf("page_name" to "Schedule", "page_type" to "schedule", "page_section" to "today"), merged)

        val tap = state.getDateClickAnalytics()
        assertTrue(tap.isAction)
        assertEquals("schedule : selected", tap.trackingInfo["event_navigation_name"])
        assertEquals("talk", tap.trackingInfo["article_parent_name"])
    }
}
