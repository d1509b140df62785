/*
 * Holds a schedule screen's state: its screen id, the chosen date index and a filter keyed by
 * date, plus date and station analytics set separately. Date tracking info is merged into the
 * station entity on request, and a date click event is built from the date page name and screen
 * id.
 */
package com.zensario.tsliveen.ui.schedule.model

import com.news.screens.models.base.Filter
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

private const val DATE_FILTER_KEY = "date"

/**
 * Open so that DateSelected can copy the current state with a new index.
 */
open class SchedulePageViewState(
    var screenId: String = "", var selectedDateIndex: Int = -1, var filter: Filter = Filter().apply { key = DATE_FILTER_KEY },
) {
    // Starts empty, so before setDateAnalytics is called the click name comes out as "null :
    // selected".
    private var dateAnalytics: Map<String, String> = mapOf()
    private var stationAnalytics = AnalyticsEntity(false)

    fun setDateAnalytics(dateAnalytics: Map<String, String>) {
        this.dateAnalytics = dateAnalytics
    }

    fun setStationAnalytics(stationAnalytics: AnalyticsEntity) {
        this.stationAnalytics = stationAnalytics
    }

    // Merges the date tracking info into the station analytics entity
    fun getDateAndStationAnalytics(): AnalyticsEntity {
        // This writes into the stored entity's own map, so date keys overwrite any matching
        // station keys and stay there after the call.
        stationAnalytics.trackingInfo.putAll(dateAnalytics)
        return stationAnalytics
    }

    fun getDateClickAnalytics(): AnalyticsEntity {
        val pageName = dateAnalytics["page_name"]?.lowercase()
        // For example, page_name "Schedule" gives "schedule : selected".
        val selectedName = String.format("%s : selected", pageName)
        val map: HashMap<String, String> = hashMapOf(
            "event_navigation_action" to "navigation", "article_parent_name" to screenId, "event_navigation_browsing_method" to "click", "event_navigation_name" to selectedName
        )
        return AnalyticsEntity(true, true, trackingInfo = map)
    }

    /**
     * Posted when a date tab is chosen: the page state at that moment, with the chosen tab's index.
     */
    class DateSelected(val selectedTabIndex: Int, state: SchedulePageViewState) :
        SchedulePageViewState(state.screenId, selectedTabIndex, state.filter)
}
