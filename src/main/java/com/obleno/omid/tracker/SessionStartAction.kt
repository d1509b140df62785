/*
 * Invoking it hands the stored SessionData to OmidSession.startSession, and it holds no state of
 * its own.
 */
package com.obleno.omid.tracker

import com.obleno.omid.model.SessionData
import app.omid.OmidSession

/**
 * Starts the OMID [OmidSession].
 */
class SessionStartAction(
    private val session: OmidSession,
    private val data: SessionData,
) {
    suspend operator fun invoke() {
        session.startSession(data)
    }
}
