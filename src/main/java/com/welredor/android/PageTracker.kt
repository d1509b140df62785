package com.welredor.android

/** Follows one tracked page while it is shown; pause and resume bracket the time it is hidden. */
interface PageTracker {
    fun pause()
    fun resume()
}
