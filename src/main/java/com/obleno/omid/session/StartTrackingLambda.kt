/*
 * Holds one session object and, when run, calls startTracking on it.
 */
package com.obleno.omid.session

import app.omid.OmidSession as OmsdkTracker

internal class StartTrackingLambda(
    private val tracker: OmsdkTracker,
) {
    fun run() {
        tracker.startTracking()
    }
}
