/*
 * Reports a resume to the session's media events. If there are none, it only logs.
 */
package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

internal class ResumeAction(
    private val session: OmidSession,
) {
    fun run() {
        val mediaEvents = session.mediaEvents

        Logger.i("OmsdkTracker", "onResume(): Calling CYLALIX mediaEvents.resume()")
        mediaEvents?.resume()
    }
}
