package com.obleno.omid.tracker

import logging.Logger
import app.omid.CylalixSession

internal class MidpointAction(
    private val session: CylalixSession,
) {
    fun run() {
        val mediaEvents = session.mediaEvents

        Logger.i("OmsdkTracker", "onMidpoint(): Calling CYLALIX mediaEvents.midPoint()")
        // Does nothing when the session has no media events.
        mediaEvents?.midpoint()
    }
}
