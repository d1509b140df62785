/*
 * Schedules, cancels and watches URL downloads that run as WorkManager unique work carried out by
 * DownloadWorker. schedule builds a one-time request from the injected constraints and backoff
 * providers and enqueues it under the given name. getStatusLiveData watches the WorkInfo list for
 * that name and turns each update into a DownloadStatus through mapTaskStatus. cancelWork cancels
 * the same name and waits for the result.
 */
package com.sylavel.newskit.downloads.scheduling

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider
import com.sylavel.newskit.downloads.work.DownloadWorker

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

open class DownloadsSchedulerImpl constructor(
    private val workManager: WorkManager,
    private val constraintsProvider: WorkConstraintsProvider,
    private val backOffProvider: WorkBackOffProvider
) : DownloadsScheduler {

    // Suspends until the cancel operation reports success
    override suspend fun cancelWork(uniqueWorkName: String) {
        // The Operation's LiveData state is turned into a flow, and first() stops collecting at
        // the first SUCCESS it sees.
        workManager.cancelUniqueWork(uniqueWorkName).state
            .asFlow()
            .filter { it is Operation.State.SUCCESS }
            .first()
    }

    override fun getStatusLiveData(uniqueWorkName: String): LiveData<DownloadStatus> {
        val workInfoListLiveData = workManager.getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
        // The mapping runs again every time WorkManager posts a new list for this name.
        return workInfoListLiveData.map { workInfo -> mapTaskStatus(workInfo) }
    }

    /**
     * States are checked in a fixed order: RUNNING, FAILED, BLOCKED, ENQUEUED, CANCELLED, then all
     * SUCCEEDED. For example, [SUCCEEDED, CANCELLED] gives Canceled and [FAILED, ENQUEUED] gives a
     * failure.
     */
    open fun mapTaskStatus(workInfo: List<WorkInfo>): DownloadStatus {
        // The list is empty when no work exists under this name.
        if (workInfo.isEmpty()) {
            return DownloadStatus.Empty
        }

        val running = workInfo.firstOrNull { it.state == WorkInfo.State.RUNNING }
        if (running != null) {
            // Each value falls back to 0 until the worker publishes progress.
            val progress = running.progress.getFloat(DownloadWorker.ARGS_PROGRESS, 0f)
            val size = running.progress.getLong(DownloadWorker.ARGS_SIZE, 0)
            val loaded = running.progress.getLong(DownloadWorker.ARGS_LOADED, 0)
            return DownloadStatus.Running(progress, size, loaded)
        }

        val failed = workInfo.firstOrNull { it.state == WorkInfo.State.FAILED }
        if (failed != null) {
            val error = failed.outputData.getString(DownloadWorker.ARGS_ERROR)
            // An error equal to NO_SPACE_TAG gets its own status. Any other error, including null
            // when no error was written, goes into Failed.
            return if (error == DownloadWorker.NO_SPACE_TAG) {
                DownloadStatus.Finished.NotEnoughSpace
            } else {
                DownloadStatus.Finished.Failed(error)
            }
        }

        return when {
            workInfo.any { it.state == WorkInfo.State.BLOCKED } -> DownloadStatus.Pending.Blocked
            workInfo.any { it.state == WorkInfo.State.ENQUEUED } -> DownloadStatus.Pending.Enqueued
            workInfo.any { it.state == WorkInfo.State.CANCELLED } -> DownloadStatus.Finished.Canceled
            workInfo.all { it.state == WorkInfo.State.SUCCEEDED } -> DownloadStatus.Finished.Succeeded
            else -> throw UnsupportedOperationException("Unsupported WorkInfo $workInfo")
        }
    }

    override fun schedule(uniqueWorkName: String, url: String) {
        // The three values are passed in order to setBackoffCriteria as the policy, the delay and
        // its time unit.
        val (policy, backOff, backOffValue) = backOffProvider.provideDownloadBackOff()
        val enqueue = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setConstraints(constraintsProvider.provideDownloadConstraints())
            .setInputData(Data.Builder().putString(DownloadWorker.ARGS_URL, url).build())
            .setInitialDelay(0, TimeUnit.MILLISECONDS)
            .setBackoffCriteria(policy, backOff, backOffValue)
            .addTag(url)
            .build()

        // REPLACE cancels any existing work with this name, even if it is running, before the new
        // request is enqueued.
        workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, enqueue)
    }
}
