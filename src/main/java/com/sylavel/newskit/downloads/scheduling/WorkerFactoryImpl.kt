/*
 * Gives WorkManager a factory that hands worker creation to a set of injected providers. The set
 * is filled from the application's component the first time a worker is requested.
 */
package com.sylavel.newskit.downloads.scheduling

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.downloads.provider.WorkerProvider

import javax.inject.Inject

/**
 * Creates workers through the injected [WorkerProvider] whose canonical name matches the requested
 * worker class name.
 */
open class WorkerFactoryImpl : WorkerFactory() {
    @Inject
    lateinit var providers: Set<@JvmSuppressWildcards WorkerProvider>

    /**
     * Set once after injection. Because createWorker is synchronized, concurrent first calls
     * cannot inject twice.
     */
    var isInjected = false

    @Synchronized
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        if (!isInjected) {
            (appContext as HasNewsKitComponent).newsKitComponent.inject(this)
            isInjected = true
        }

        val provider = providers.firstOrNull { it.canonicalName == workerClassName }
        // Returns null when no provider matches, so WorkManager uses its default way of creating
        // the worker.
        return provider?.provide(appContext, workerParameters)
    }
}
