/*
 * Reports a pause to the session's media events. If there are none, it only logs.
 */
package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

internal class PauseAction(
    private val session: OmidSession,
) {
    fun run() {
        val mediaEvents = session.mediaEvents

        Logger.i("OmsdkTracker", "onPause(): Calling CYLALIX mediaEvents.pause()")
        mediaEvents?.pause()
    }
}
