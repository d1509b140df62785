package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

/**
 * Notifies the OMID [OmidSession.omidMediaEvent] event that a third quartile is reached.
 */
class ThirdQuartileAction(
    private val session: OmidSession,
) {
    suspend operator fun invoke() {
        Logger.i("CylalixTracker", "onThirdQuartile(): Calling CYLALIX mediaEvents.thirdQuartile()")
        // Nothing is sent when the session has no media event.
        session.omidMediaEvent?.thirdQuartile()
    }
}
