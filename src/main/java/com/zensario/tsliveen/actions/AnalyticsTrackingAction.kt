/*
 * Sends one analytics event each time the action runs. It injects a fresh helper, then, on the
 * main dispatcher, maps the analytics payload to an entity and tracks it as either an action or a
 * page.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.frames.application.WDNewsKitApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class AnalyticsTrackingAction : Action() {
    /**
     * Execute tracks nothing when this is null or when the mapped entity is not enabled.
     */
    private var analytics: AnalyticsDto? = null
    
    /**
     * Transient, so Java serialization of the action skips it. Each execute call replaces it with
     * the job of the coroutine it just launched.
     */
    @Transient private lateinit var job: Job

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        val injectable = AnalyticsTrackingActionInjectable()
        (frameViewHolder.itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(injectable)
        job = CoroutineScope(injectable.dispatcher)
            .launch {
                analytics?.toAnalyticsEntity()?.let {
                    if (it.enabled) {
                        // When isAction is true the event is tracked as TrackingData.Action,
                        // otherwise as TrackingData.Page, both built from the same trackingInfo.
                        if (it.isAction)
                            injectable.analyticsTrackingUseCase.track(TrackingData.Action(it.trackingInfo))
                        else
                            injectable.analyticsTrackingUseCase.track(TrackingData.Page(it.trackingInfo))
                    }
                }
                // Cancels the coroutine's own job once the tracking call has returned.
                coroutineContext.job.cancel()
            }
    }

    companion object {
        const val ACTION_TYPE = "analyticsTracking"
    }
}
