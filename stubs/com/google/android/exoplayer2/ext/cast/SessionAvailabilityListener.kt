// Stand-in for ExoPlayer 2's Cast extension (com.google.android.exoplayer2.ext.cast, not served): told when a Cast
// session starts or ends.
package com.google.android.exoplayer2.ext.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
