/*
 * Turns a resolved deep-link destination into a stack of activities started from the current
 * foreground activity. deepLinkReadyToProceed reads the foreground activity and asks the path
 * parser for the destination's intents. It adds them in order to a task stack builder and starts
 * them together. With no foreground activity, it records an exception instead.
 */
package com.wd.mobile.frames.common.tools

import androidx.core.app.TaskStackBuilder

import com.wd.mobile.core.data.activity.ForegroundActivityRepository
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkData
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData
import com.wd.mobile.frames.common.providers.DeepLinkPathParserProvider

import javax.inject.Inject

/**
 * Handles received deep links by starting the intents of their destination page.
 */
class DeepLinkHandler @Inject constructor(
        private val crashlyticsProvider: CrashlyticsProvider,
        private val foregroundActivityRepository: ForegroundActivityRepository,
        private val deepLinkPathParserProvider: DeepLinkPathParserProvider,
        private val taskStackBuilderProvider: TaskStackBuilderProvider
){

    companion object {
        const val DEEP_LINK_EVENT = "deep_link_event"
    }

    fun deepLinkReadyToProceed(destination: DeepLinkDestinationData, data: DeepLinkData) {
        // An empty destination string does nothing: no activity starts and nothing is recorded.
        if (destination.deepLinkDestination.isNotEmpty()){
            val foregroundActivity = foregroundActivityRepository.foregroundActivity
            if (foregroundActivity != null) {
                // start a stack of related intents with back history from the task
                val taskStackBuilder: TaskStackBuilder = taskStackBuilderProvider.getTaskStackBuilder(foregroundActivity)
                // add the intents of the destination page
                deepLinkPathParserProvider.getDeepLinkDestinationPage(destination, data, foregroundActivity).forEach { taskStackBuilder.addNextIntent(it) }
                // startActivities launches the added intents as one stack with the last one on
                // top, so the parser's order becomes the back order.
                taskStackBuilder.startActivities()
            } else {
                // The exception is only recorded, not thrown, so the deep link is dropped for the
                // user.
                crashlyticsProvider.recordException(IllegalArgumentException("foregroundActivity is null in DeepLinkHandler.deepLinkReadyToProceed(data)"))
            }
        }
    }
}
