package com.obleno.omid.tracker

import logging.Logger
import app.omid.CylalixSession

/**
 * Notifies the CYLALIX [CylalixSession.cylaLixMediaEvent] event that a third quartile is reached.
 */
class ThirdQuartileAction(
    private val session: CylalixSession,
) {
    suspend operator fun invoke() {
        Logger.i("CylalixTracker", "onThirdQuartile(): Calling CYLALIX mediaEvents.thirdQuartile()")
        // Nothing is sent when the session has no media event.
        session.cylaLixMediaEvent?.thirdQuartile()
    }
}
