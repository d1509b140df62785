/*
 * Hosts the sleep-timer theater and handles its list and button callbacks. Choosing an interval
 * starts the timer state, stop clears it, and close and done finish the activity. Each action also
 * sends an analytics event. The event uses the first AnalyticsEntity from the UI model's analytics
 * list, or a default navigation entity built from the label when that list is null or empty.
 * Before trackEvent sends the chosen map, article_parent_name is set to the label, and trackEvent
 * runs the tracking call in a coroutine.
 */
package com.zensario.tsliveen.ui.sleepTimer

import android.util.Log

import com.wd.mobile.media.domain.usecase.StartSleepTimerStateUseCase
import com.wd.mobile.media.domain.usecase.StopSleepTimerStateUseCase

import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.ext.log
import com.wd.mobile.frames.frames.sleeptimer.SleepTimerButtonsActions
import com.wd.mobile.frames.frames.sleeptimer.buttons.model.SleepTimerButtonsUiModel
import com.wd.mobile.frames.frames.sleeptimer.listitem.model.SleepTimerListItemUiModel

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

class SleepTimerActivity : WDBaseTheaterActivity(), Injectable, SleepTimerButtonsActions {

    @Inject
    lateinit var startSleepTimerStateUseCase: StartSleepTimerStateUseCase

    @Inject
    lateinit var stopSleepTimerStateUseCase: StopSleepTimerStateUseCase

    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    override fun onListItemClicked(metadata: SleepTimerListItemUiModel, itemValue: String) {
        // execute takes no interval, so itemValue is used only for analytics.
        startSleepTimerStateUseCase.execute()
        trackSleepTimerItemSelected(metadata.analytics, itemValue);
    }

    override fun onCloseClicked(metadata: SleepTimerButtonsUiModel) {
        trackButtonAnalytics(metadata.analytics, "sleep timer : close");
        // The close event is tracked before finish.
        finish();
    }

    override fun onDoneClicked(metadata: SleepTimerButtonsUiModel) {
        trackButtonAnalytics(metadata.analytics, "doneTimer");
        finish();
    }

    override fun onStopClicked(metadata: SleepTimerButtonsUiModel) {
        // Stop keeps the screen open, unlike close and done.
        stopSleepTimerStateUseCase.execute()
        trackButtonAnalytics(metadata.analytics, "stop timer");
    }

    override val layoutId: Int get() = R.layout.activity_sleep_timer

    override fun theaterId() = THEATER_ID

    override fun onBackPressed() {
        // Back finishes directly and tracks no event.
        finish()
    }

    private fun trackSleepTimerItemSelected(analyticsInfo: List<AnalyticsEntity>?, itemValue: String) {
        val analyticsItem = analyticsInfo ?: listOf()
        // A default entity is built only when the list is empty and itemValue is not empty. When
        // both are empty, eventTrackingInfo is an empty list and no event is sent.
        var eventTrackingInfo = if (analyticsItem.isEmpty() && itemValue.isNotEmpty()) {
            val trackingInfo = hashMapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to "sleep timer : interval",
                "event_navigation_browsing_method" to "click",
                "article_parent_name" to itemValue
            )

            listOf(
                AnalyticsEntity(
                    true, false,
                    trackingInfo = trackingInfo
                )
            )
        } else {
            analyticsItem
        }

        // Only the first entity is used, and a null trackingInfo sends nothing. put writes into
        // the entity's own map, so repeated clicks overwrite article_parent_name on the same
        // model.
        eventTrackingInfo.firstOrNull()
            ?.let { it.trackingInfo }?.apply {
                put("article_parent_name", itemValue)
                trackEvent(this)
            }
    }


    private fun trackButtonAnalytics(analyticsInfo: List<AnalyticsEntity>?, itemValue: String) {
        val analyticsItem = analyticsInfo ?: listOf()
        // Button callers always pass a non-empty fixed label such as "stop timer", so the default
        // entity is used whenever the model carries no analytics.
        var eventTrackingInfo = if (analyticsItem.isEmpty() && itemValue.isNotEmpty()) {
            val trackingInfo = hashMapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to itemValue,
                "event_navigation_browsing_method" to "click"
            )

            listOf(
                AnalyticsEntity(
                    true, false,
                    trackingInfo = trackingInfo
                )
            )
        } else {
            analyticsItem
        }

        eventTrackingInfo.firstOrNull()
            ?.let { it.trackingInfo }?.apply {
                // The button label is also stored as article_parent_name, so the default map sends
                // it both as the navigation name and as the parent name.
                put("article_parent_name", itemValue)
                trackEvent(this)
            }
    }

    private fun trackEvent(trackingInfo: HashMap<String, String>) = launch {

        try {
            // Any Throwable thrown by track is caught inside the coroutine and logged as an error,
            // so it does not reach the caller.
            analyticsTrackingUseCase.track(TrackingData.Action(trackingInfo))
            log(Log.DEBUG, "Sleep Timer Event was successfully tracked")
        } catch (throwable: Throwable) {
            log(Log.ERROR, throwable)
        }

    }

    companion object {
        const val THEATER_ID = "sleep-timer"
    }
}
