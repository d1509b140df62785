package com.sylavel.newskit.downloads.scheduling

/**
 * State of a download's unique work, as mapped from WorkManager's work infos.
 */
sealed class DownloadStatus {
    object Empty : DownloadStatus()

    data class Running(val progress: Float, val size: Long, val loaded: Long) : DownloadStatus()

    sealed class Pending : DownloadStatus() {
        object Blocked : Pending()
        object Enqueued : Pending()
    }

    sealed class Finished : DownloadStatus() {
        object Succeeded : Finished()
        object Canceled : Finished()
        object NotEnoughSpace : Finished()
        data class Failed(val error: String?) : Finished()
    }
}
