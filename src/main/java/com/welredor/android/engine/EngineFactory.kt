package com.welredor.android.engine

import io.reactivex.Scheduler

internal interface EngineFactory {
    val engineTracker: EngineTracker?

    /** The one thread every engine of this factory runs on. */
    fun scheduler(): Scheduler

    fun create(rolloutPercentage: Int): Engine
}
