/*
 * Reports the midpoint media event. When the session has no media events object, only the log line
 * runs.
 */
package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

internal class MidpointAction(
    private val session: OmidSession,
) {
    fun run() {
        val mediaEvents = session.mediaEvents

        Logger.i("OmsdkTracker", "onMidpoint(): Calling CYLALIX mediaEvents.midPoint()")
        mediaEvents?.midpoint()
    }
}
