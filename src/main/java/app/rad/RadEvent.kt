/*
 * Holds one RAD event's time and parameter maps; trigger time, session id and tracking URL stay
 * mutable.
 */
package app.rad

import java.util.Date

data class RadEvent (
        val eventTime: Double,
        val szEventTime: String = "",
        val topParams: Map<String, Any>?,
        val params: Map<String, Any>?,
        var triggerTimeStamp: Date? = null,
        var triggerTimestampIso: String? = null,
        var sessionId: String = "",
        var trackingUrl: String = ""
)
