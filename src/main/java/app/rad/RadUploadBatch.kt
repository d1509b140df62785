package app.rad

import kotlinx.coroutines.Job

/** One upload of a tracking URL's events: its JSON body, the event ids, tries and the running upload. */
class RadUploadBatch(
    val url: String,
    var retryCount: Int,
    val enqueuedAt: Long,
    val body: String,
    val events: List<Int>,
    var job: Job?
) {
    var lastAttemptTime: Long = 0
}
