/*
 * Reports media completion to the session's media events object. If that object is null, only the
 * log entry is written.
 */
package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

/**
 * Media event callback.
 */
internal class MediaCompleteAction(
    private val session: OmidSession,
) {
    fun run() {
        val mediaEvents = session.mediaEvents

        Logger.i("OmsdkTracker", "onComplete(): Calling CYLALIX mediaEvents.complete()")
        mediaEvents?.complete()
    }
}
