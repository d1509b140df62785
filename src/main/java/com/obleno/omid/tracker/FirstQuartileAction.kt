/*
 * Reports the first-quartile media event for the session. A null media events object leaves only
 * the log entry.
 */
package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

internal class FirstQuartileAction(
    private val session: OmidSession,
) {
    fun run() {
        val mediaEvents = session.mediaEvents

        Logger.i("OmsdkTracker", "onFirstQuartile(): Calling CYLALIX mediaEvents.firstQuartile()")
        mediaEvents?.firstQuartile()
    }
}
