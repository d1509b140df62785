package com.obleno.omid.tracker

import app.omid.CylalixSession

internal class VolumeChangeAction(
    private val session: CylalixSession,
    private val volume: Float,
) {
    fun run() {
        // Volume is passed through unchanged. The session decides what to report.
        session.handleVolumeChange(volume)
    }
}
