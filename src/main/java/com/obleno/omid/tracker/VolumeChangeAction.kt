/*
 * Passes the given volume to the session's own volume-change handling, without checking it here.
 */
package com.obleno.omid.tracker

import app.omid.OmidSession

internal class VolumeChangeAction(
    private val session: OmidSession,
    private val volume: Float,
) {
    fun run() {
        session.handleVolumeChange(volume)
    }
}
