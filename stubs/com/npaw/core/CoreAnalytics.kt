// Stand-in for the NPAW analytics SDK's core (not served): the SDK hands one in; the request
// handler pushes data through it, once or periodically.
package com.npaw.core

import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod

class FastDataConfig(val beatTimeMS: Long)

interface CoreAnalytics {
    fun isEnabled(): Boolean
    fun getFastDataConfig(): FastDataConfig
    fun pushData(
        consumer: EventConsumer,
        service: String,
        method: HttpMethod,
        params: Map<String, String>,
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    )
    fun pushPeriodicDataFromCallback(
        id: String,
        consumer: EventConsumer,
        service: String,
        periodMs: Long,
        method: HttpMethod,
        callback: () -> Map<String, String>
    )
    fun unregisterPeriodicPush(id: String)
}
