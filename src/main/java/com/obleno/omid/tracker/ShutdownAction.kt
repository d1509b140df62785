/*
 * Finishes an OMID session by logging and closing the ad session wrapper when one exists, then
 * detaching the media event listener.
 */
package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

class ShutdownAction(
    private val session: OmidSession,
) {
    suspend operator fun invoke() {
        Logger.d("CylalixTracker", "shutdown(): Calling CYLALIX adSession.finish()")
        with(session) {
            adSessionWrapper?.let {
                logSessionFinish()
                it.finish()
            }
            // This is set whether or not a wrapper existed.
            finished = true
            omidMediaEvent?.eventListener = null
        }
    }
}
