/*
 * Reports a skip only while the session is active. An inactive session gets neither log nor call,
 * and a null media events object leaves only the log.
 */
package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

/**
 * Skip activity monitoring in OMID.
 */
internal class SkipAction(
    private val session: OmidSession,
) {
    fun run() {
        val session = this.session
        if (session.isSessionActive()) {

            Logger.i("OmsdkTracker", "onSkip(): Calling CYLALIX mediaEvents.skipped()")
            val mediaEvents = session.mediaEvents
            mediaEvents?.skipped()

        }
    }
}
