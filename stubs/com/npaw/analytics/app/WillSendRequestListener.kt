// Stand-in for the NPAW analytics SDK's listener (not served): may change a request's params before it is queued.
package com.npaw.analytics.app

fun interface WillSendRequestListener {
    fun willSendRequest(service: String, params: MutableMap<String, String>)
}
