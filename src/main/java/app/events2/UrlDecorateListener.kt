/*
 * Handles only "urlDecorate" events, passing the payload's URI, advertising ID and
 * limit-ad-tracking flag to the self-declared analytics collector.
 */
package app.events2

import datacollector.AnalyticsLogger
import eventbus.EventBus.EventListener

class UrlDecorateListener : EventListener {
    override fun onEventReceived(senderName: String, event: String, payload: Map<String, Any>) {
        when (event) {
            "urlDecorate" -> {
                val uriString = payload["uriString"] as? String
                val advertisingID = payload["advertisingID"] as? String
                // A missing or non-Boolean flag counts as true; no call happens without a string
                // uriString or without a collector.
                val isLimitAdTrackingEnabled = payload["isLimitAdTrackingEnabled"] as? Boolean ?: true
                if (uriString != null) {
                    AnalyticsLogger.selfDeclaredCollector?.makeSelfDeclaredCall(uriString, advertisingID, isLimitAdTrackingEnabled)
                }
            }
        }
    }
}
