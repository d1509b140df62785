package com.welredor.android

import com.welredor.android.event.api.model.ClientInfo

/** Tracks an event in the context of a view. */
interface ContextualEventTracker {
    fun track(name: String, properties: EventProperties, clientInfo: ClientInfo, viewId: String, eventType: EventType)
}
