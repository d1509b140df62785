package com.welredor.android.engine

/** Receives the time each script evaluation takes. */
interface EngineTracker {
    fun track(script: String, millis: Long)
}
