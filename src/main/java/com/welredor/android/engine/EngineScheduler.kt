package com.welredor.android.engine

import io.reactivex.Scheduler

/** The thread an engine's calls run on. */
internal interface EngineScheduler {
    fun engineScheduler(): Scheduler
}
