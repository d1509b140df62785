package com.obleno.omid.tracker

import logging.Logger
import app.omid.OmidSession

/**
 * Notifies the OMID [OmidSession.omidMediaEvent] event that audio/video is starting.
 */
class AudioStartAction(
    private val duration: Double,
    private val volume: Float,
    private val session: OmidSession,
) {
    suspend operator fun invoke() {
        Logger.i("CylalixTracker", "onStart(): Calling CYLALIX audioEvents.start(duration=[$duration] sec, volume=[$volume])")
        // OMID takes the duration as a Float, so the Double is narrowed. Nothing is sent when no
        // media event exists.
        session.omidMediaEvent?.start(duration.toFloat(), volume)
    }
}
