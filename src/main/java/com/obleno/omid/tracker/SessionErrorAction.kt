/*
 * Reports an error with the given message on the session's ad session. It uses the VIDEO error
 * type for video ads and GENERIC for every other ad type.
 */
package com.obleno.omid.tracker

import com.iab.omid.library.obleno.adsession.media.MediaType
import com.iab.omid.library.obleno.adsession.ErrorType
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
            MediaType.VIDEO -> ErrorType.VIDEO
            else -> ErrorType.GENERIC
        }

        Logger.e("OmsdkTracker", "onError(): Calling CYLALIX adSession?.error() : $message")
        // A blank message is replaced with placeholder text. Nothing is reported when adSession is
        // null, though the log line still runs.
        adSession?.error(type, (message.ifBlank { "(null message)" }))
    }
}
