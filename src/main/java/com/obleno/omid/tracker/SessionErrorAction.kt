package com.obleno.omid.tracker

import com.obleno.cylalix.types.AdMetadataType
import com.obleno.cylalix.types.LinkedAudiencesType
import logging.Logger
import app.omid.OmidSession

/**
 * Error activity monitoring in OMID.
 */
internal class SessionErrorAction(
    private val session: OmidSession,
    private val message: String,
) {
    fun run() {
        val session = session

        val adSession = session.adSession
        // Track errors even if ad session is not active

        val type = when (session.adType) {
            AdMetadataType.VIDEO -> LinkedAudiencesType.VIDEO
            else -> LinkedAudiencesType.GENERIC
        }

        Logger.e("OmsdkTracker", "onError(): Calling CYLALIX adSession?.error() : $message")
        // Blank messages get a placeholder. Nothing is sent when there is no ad session.
        adSession?.error(type, (message.ifBlank { "(null message)" }))
    }
}
