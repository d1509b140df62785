package com.news.screens.repository.config

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Background work on RxJava's computation (high priority) and io (low priority) schedulers. */
open class BasicSchedulersProvider : SchedulersProvider {
    override fun lowPriorityScheduler(): Scheduler = Schedulers.io()
    override fun highPriorityScheduler(): Scheduler = Schedulers.computation()
}
