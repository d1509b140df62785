/*
 * Sends the impression event at most once, and never after the session has finished. It records
 * success or error on the session.
 */
package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

/**
 * Ad event callback.
 */
internal class ImpressionAction(
    private val session: OmidSession,
) {
    fun run() {
        val session = session
        if (!session.isFinished && !session.impressionSent) {
            Logger.i("OmsdkTracker", "onImpression(): Calling CYLALIX adEvents.impressionOccurred()")
            val adEvents = session.adEvents
            adEvents?.impressionOccurred()

            // This is set, and success is logged, even when adEvents is null. A second call
            // therefore always takes the error branch.
            session.impressionSent = true
            session.logImpressionOk()
        }
        else {
            session.logImpressionError()
            Logger.d("OmsdkTracker", "onImpression(): SESSION FINISHED or Impression event already sent (NOT calling CYLALIX impression event)")
        }
    }
}
