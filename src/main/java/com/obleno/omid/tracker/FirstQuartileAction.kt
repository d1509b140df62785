package com.obleno.omid.tracker

import logging.Logger
import app.omid.CylalixSession

internal class FirstQuartileAction(
    private val session: CylalixSession,
) {
    fun run() {
        val mediaEvents = session.mediaEvents

        Logger.i("OmsdkTracker", "onFirstQuartile(): Calling CYLALIX mediaEvents.firstQuartile()")
        // Does nothing when the session has no media events.
        mediaEvents?.firstQuartile()
    }
}
