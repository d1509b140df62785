// Stand-in for the NPAW analytics SDK's queued request (not served): the service, its params and callbacks.
package com.npaw.analytics.app.nqs

class AppAnalyticsRequest(
    val service: String,
    val params: Map<String, String>,
    val onSuccessCallback: () -> Unit = {},
    val onFailCallback: () -> Unit = {}
)
