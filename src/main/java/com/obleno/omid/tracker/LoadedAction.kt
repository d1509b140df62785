package com.obleno.omid.tracker

import com.iab.omid.library.obleno.adsession.media.Position
import logging.Logger
import app.omid.OmidSession
import com.iab.omid.library.obleno.adsession.media.VastProperties

internal class LoadedAction(
    private val session: OmidSession,
    private val skipOffset: Double,
    private val skippable: Boolean,
) {
    fun run() {
        // Both branches use STANDALONE position and pass skippable through unchanged. Only the
        // choice of factory depends on the skip offset; an ad without one counts as non-skippable.
        val vastProperties = if (skippable && session.duration > skipOffset) {
            VastProperties.createVastPropertiesForSkippableMedia(skipOffset, skippable, Position.STANDALONE)
        } else {
            VastProperties.createVastPropertiesForNonSkippableMedia(skippable, Position.STANDALONE)
        }

        Logger.i("OmsdkTracker", "onLoaded(): Calling CYLALIX adEvents.loaded() with vastProperties: $vastProperties")
        val adEvents = session.adEvents
        // A missing adEvents is logged as a load error instead of throwing.
        if (adEvents != null) {
            adEvents.loaded(vastProperties)
            session.logAdLoadedOk()
        }
        else {
            session.logAdLoadedError()
        }
    }
}
