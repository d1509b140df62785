package com.sylavel.newskit.downloads.scheduling

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.sylavel.newskit.util.extensions.livedata.toObservable
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Downloads scheduler is handling the scheduling of downloads to be performed along with providing stream of downloaded status (progress, paused, etc.).
 */
interface DownloadsScheduler {

    /**
     * Schedules work, given a unique work name.
     *
     * @param workName The generated name of working unit.
     * @param data The data to be used for execution.
     */
    fun schedule(workName: String, data: String)

    /**
     * Suspend method for canceling scheduled work for given unique work name
     *
     * @param uniqueWorkName The work used to specify the work for scheduling
     */
    suspend fun cancelWork(uniqueWorkName: String)

    /**
     * Observes any change in downloads status for given unique work name.
     *
     * @param uniqueWorkName The work used to specify the work for scheduling
     *
     * @return [Observable] rx pipeline that streams [DownloadStatus] updates.
     */
    fun getStatus(uniqueWorkName: String): Observable<DownloadStatus> {
        // All three status streams derive from getStatusLiveData, so an implementation only has to
        // provide that one.
        return getStatusLiveData(uniqueWorkName).toObservable()
    }

    /**
     * Observes any change in downloads status for given unique work name.
     *
     * @param uniqueWorkName The work used to specify the work for scheduling
     *
     * @return [Flow] that streams [DownloadStatus] updates.
     */
    fun getStatusFlow(uniqueWorkName: String): Flow<DownloadStatus> {
        // Collecting registers an observer on the LiveData, and ending collection removes it. The
        // LiveData's current value, if any, is emitted first.
        return getStatusLiveData(uniqueWorkName).asFlow()
    }

    /**
     * Streams [DownloadStatus] updates for given unique work name as LiveData.
     *
     * @param uniqueWorkName The work used to specify the work for scheduling
     *
     * @return [LiveData] pipeline that streams [DownloadStatus] updates.
     */
    fun getStatusLiveData(uniqueWorkName: String): LiveData<DownloadStatus>

    /**
     * Rx method for canceling scheduled work for given unique work name
     *
     * @param uniqueWorkName The work used to specify the work for scheduling
     *
     * @return A [Completable] pipeline for canceling the given work.
     */
    fun cancel(uniqueWorkName: String): Completable {
        // rxCompletable runs cancelWork in a new coroutine on each subscription. Nothing is
        // cancelled until it is subscribed, and disposing it cancels that coroutine.
        return rxCompletable { cancelWork(uniqueWorkName) }
    }
}
