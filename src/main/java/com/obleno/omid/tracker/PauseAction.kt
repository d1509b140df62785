package com.obleno.omid.tracker

import logging.Logger
import app.omid.CylalixSession

internal class PauseAction(
    private val session: CylalixSession,
) {
    fun run() {
        val mediaEvents = session.mediaEvents

        Logger.i("OmsdkTracker", "onPause(): Calling CYLALIX mediaEvents.pause()")
        // Does nothing when the session has no media events.
        mediaEvents?.pause()
    }
}
