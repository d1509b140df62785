/*
 * Downloads the file at the URL in the worker's input data through FileRepository and turns the
 * outcome into a WorkManager result. Fetch progress callbacks go into a subject, and a throttled
 * subscription to it publishes progress data. That subscription starts in createWork and is
 * disposed on every result and in onStopped. A missing body or lack of space fails with a tag,
 * while other errors delete the file and request a retry.
 */
package com.sylavel.newskit.downloads.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.news.screens.errors.filesystem.NotEnoughSpaceException
import com.news.screens.errors.network.ResponseWithoutBodyException
import com.sylavel.newskit.data.repository.repositories.FileRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import kotlin.Pair
import timber.log.Timber

open class DownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fileRepository: FileRepository
) : RxWorker(appContext, workerParams) {

    companion object {
        const val ARGS_URL = "ARGS_URL"
        const val ARGS_PROGRESS = "PROGRESS"
        const val ARGS_SIZE = "SIZE"
        const val ARGS_LOADED = "LOADED"
        const val ARGS_ERROR = "ERROR"

        const val NO_SPACE_TAG = "NO SPACE"
        const val NO_BODY_TAG = "NO BODY"

        const val DEFAULT_PROGRESS_DELAY = 300L
    }

    var progressDisposable: Disposable? = null

    // A loaded value of -1 means the whole file is done
    open fun createProgressData(size: Long, done: Long): Data {
        // For size 2000 and done 500 the percent is 25.0; done -1 gives 2000 loaded and 100.0.
        val progress = done.takeIf { it != -1L } ?: size
        return workDataOf(
            ARGS_PROGRESS to (progress * 100f / size),
            ARGS_SIZE to size,
            ARGS_LOADED to progress
        )
    }

    open val progressDelayMillis: Long
        get() = DEFAULT_PROGRESS_DELAY

    /**
     * Carries (total, loaded) pairs, which become the size and done arguments of
     * createProgressData.
     */
    val publisher: Subject<Pair<Long, Long>> = PublishSubject.create<Pair<Long, Long>>()

    @SuppressLint("RestrictedApi")
    override fun createWork(): Single<Result> {
        // A null or blank URL fails at once, before any progress subscription or fetch.
        if (url.isNullOrBlank()) return Single.just(
            Result.failure(Data.Builder().putString(ARGS_ERROR, "Empty url").build())
        )
        // throttleLast emits only the latest pair of each delay window, so progress is set at most
        // once per period.
        val executorScheduler =
            Schedulers.computation()
        // Progress updates are throttled before being reported to WorkManager
        progressDisposable = publisher
            .throttleLast(progressDelayMillis, TimeUnit.MILLISECONDS, executorScheduler)
            .observeOn(executorScheduler)
            .subscribe({
                // Errors from setting progress are ignored.
                setCompletableProgress(createProgressData(it.first, it.second))
                    .subscribe({}, {})
            }, {})

        // A callback that reads isStopped is passed to the fetch; singleOrError turns an empty or
        // multi-item stream into an error, which leads to a retry.
        return fileRepository.networkFetch(
            url!!,
            null,
            ignoreCached = false,
            forceNetwork = true,
            isStopped = { isStopped },
            onProgress = { loaded, total ->
                publisher.onNext(total to loaded)
            }
        ).singleOrError()
            .map<Result> {
                // Disposing stops progress reports once a result exists.
                progressDisposable?.dispose()
                Result.success()
            }
            .onErrorReturn {
                progressDisposable?.dispose()
                // Only these two types fail with an ARGS_ERROR tag; any other error retries.
                when (it) {
                    is ResponseWithoutBodyException -> {
                        Result.Failure(
                            workDataOf(ARGS_ERROR to NO_BODY_TAG)
                        )
                    }
                    is NotEnoughSpaceException -> {
                        Result.Failure(
                            workDataOf(ARGS_ERROR to NO_SPACE_TAG)
                        )
                    }
                    else -> {
                        Timber.e("Downloading $url will be re-executed due to ${it.message}")
                        // Partial file is removed before the retry
                        fileRepository.removeAndDeleteFile(url!!)
                        Result.retry()
                    }
                }
            }
    }

    override fun onStopped() {
        super.onStopped()
        // A stopped download also deletes the file for its URL.
        progressDisposable?.dispose()
        url?.let {
            fileRepository.removeAndDeleteFile(it)
        }
    }

    /**
     * Read from input data on first access, then cached.
     */
    val url: String? by lazy {
        inputData.getString(ARGS_URL)
    }
}
