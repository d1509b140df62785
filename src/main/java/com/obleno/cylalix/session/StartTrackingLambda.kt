package com.obleno.cylalix.session

import app.omid.CylalixSession as OmsdkTracker

internal class StartTrackingLambda(
    private val tracker: OmsdkTracker,
) {
    /**
     * Delegates to the tracker and keeps no state of its own.
     */
    fun run() {
        tracker.startTracking()
    }
}
