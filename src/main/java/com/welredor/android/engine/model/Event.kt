package com.welredor.android.engine.model

import com.squareup.moshi.Json

/** An event as the segments script sees it. */
data class Event(
    val name: String,
    val properties: Map<String, Any?>,
    val time: Long,
    @Json(name = "session_id") val sessionId: String?,
    @Json(name = "view_id") val viewId: String?
)
