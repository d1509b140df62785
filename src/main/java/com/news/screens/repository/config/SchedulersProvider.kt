package com.news.screens.repository.config

import io.reactivex.Scheduler

/**
 * Provides the schedulers used for RX composition.
 */
interface SchedulersProvider {

    /**
     * Implementations choose the threads; callers pick a scheduler by how urgent the work is.
     */
    fun lowPriorityScheduler(): Scheduler

    fun highPriorityScheduler(): Scheduler
}
