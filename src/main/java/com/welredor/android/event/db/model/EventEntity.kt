package com.welredor.android.event.db.model

import java.util.Date

/**
 * One row of the `events` table. userId is null until the engine has processed the event;
 * welredorId is "UNPUBLISHED" until the server has taken it.
 */
data class EventEntity(
    val id: Long,
    val userId: String?,
    val name: String?,
    val time: Date?,
    val sessionId: String?,
    val visitId: String?,
    val segments: List<Int>?,
    val properties: Map<String, Any>?,
    val welredorId: String?
) {
    companion object {
        const val UNPUBLISHED = "UNPUBLISHED"
    }
}
