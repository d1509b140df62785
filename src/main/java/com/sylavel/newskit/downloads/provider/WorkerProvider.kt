package com.sylavel.newskit.downloads.provider

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates one kind of worker, found by [WorkerFactoryImpl][com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl]
 * through the worker's canonical class name.
 */
interface WorkerProvider {
    val canonicalName: String

    fun provide(appContext: Context, workerParameters: WorkerParameters): ListenableWorker
}
