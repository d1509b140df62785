/*
 * Reports a navigation analytics event when the action runs. It injects a use case and dispatcher
 * from the application component, then launches a coroutine that maps the attached analytics data
 * to an entity and tracks it only when that entity exists and is enabled.
 */
package com.wd.mobile.frames.actions

import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.frames.application.WDNewsKitApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Action that tracks user navigation analytics
 * from the analytics data attached to it.
 */
class AnalyticsTrackingAction : Action() {

    companion object {
        const val ACTION_TYPE = "analyticsTracking"
    }

    var title = String()

    @Transient
    private lateinit var job: Job
    private var analytics: AnalyticsDto? = null

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        val injector = AnalyticsTrackingActionInjectable()
        // Throws ClassCastException if the application context is not a WDNewsKitApplication.
        val application = frameViewHolder.itemView.context.applicationContext
        (application as WDNewsKitApplication).appComponent.inject(injector)

        job = CoroutineScope(injector.dispatcher).launch {
            val analyticsEntity = analytics?.toAnalyticsEntity()

            if (analyticsEntity != null && analyticsEntity.enabled) {
                // Fills the {PLACEHOLDER_NAME} token in the navigation name. For example, "open
                // {PLACEHOLDER_NAME}" with title "Sport" becomes "open Sport"; without that key,
                // nothing changes.
                if (title.isNotEmpty()) {
                    val event = analyticsEntity.trackingInfo["event_navigation_name"] as String?
                    event?.let { analyticsEntity.trackingInfo.put("event_navigation_name", it.replace("{PLACEHOLDER_NAME}", title)) }
                }

                // The same trackingInfo map is sent either way; isAction only picks the event
                // kind.
                val data = if (analyticsEntity.isAction) {
                    TrackingData.Action(analyticsEntity.trackingInfo)
                } else {
                    TrackingData.Page(analyticsEntity.trackingInfo)
                }
                injector.analyticsTrackingUseCase.track(trackingData = data)
            }

            // Cancels the coroutine's own job after tracking returns.
            coroutineContext.job.cancel()
        }
    }
}
