/*
 * Queues batches of stored RAD events for upload and holds the state UploadSessionRunner reads:
 * the batch list, app context, retry base and main-thread handler. addSession groups entities by
 * session id and top-level parameters, serializes them with Moshi and appends a batch with the
 * entity ids. updateRunner starts the runner, which reposts itself while batches remain, and
 * cleanup stops those posts and cancels running jobs.
 */
package app.rad

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ad.core.podcast.internal.model.RadAudioSessionModel
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.squareup.moshi.Moshi
import entity.RadEventEntity
import sdk.ApplicationContextHolder
import java.util.concurrent.CopyOnWriteArrayList

object UploadSessionManager {
    /**
     * The runner iterates a snapshot of this list, so a batch added during a pass does not break
     * it and is seen on the next pass.
     */
    internal val uploadSessions = CopyOnWriteArrayList<RadUploadBatch>()
    internal var appContext: Context? = null
    internal val redirectCount = 3
    internal val retryTimePeriodBase = 10
    val retryCount = 3

    // for another version simply override headers values
    var httpHeaders: Map<String, Any> = mapOf("X-RAD-Version" to "3.4")

    val handler = Handler(Looper.getMainLooper())
    internal val uploadRunner = UploadSessionRunner()

    // setup upload session manager to have the capability to upload saved sessions
    fun setup(context: Context, httpHeaders: Map<String, Any>) {
        // An empty map keeps the current headers; otherwise the default version header goes in
        // first, so a caller entry with the same key replaces it.
        if (!httpHeaders.isEmpty()) {
            val mutableHeaders = mutableMapOf<String, Any>("X-RAD-Version" to "3.4")
            mutableHeaders.putAll(httpHeaders)
            UploadSessionManager.httpHeaders = mutableHeaders.toMap()
        }
        appContext = context.applicationContext
    }

    fun updateRunner() {        // runs the upload runner right away
        uploadRunner.run()
    }

    // add to the session array needing upload
    fun addSession(trackingUrl: String, listEvents: List<RadEventEntity>) {
        // make a batch from list of events with the session id

        val topAudioSessionModel = mutableListOf<Map<String, Any>>()
        var audioSessionModel = RadAudioSessionModel(
            topAudioSessionModel
        )


        // Example: two events with session id a and the same top-level parameters plus one with id
        // b give two entries, the first listing two events.
        listEvents.forEach { e ->
            val eventParams = e.topLevelParamsToMap()


            // use append only to keep a single model
            val sessionIndex = audioSessionModel.a.firstOrNull { session ->
                val sessionWithEvents = session.filter { events -> events.key != "events" && events.key != "sessionId" }
                // event with same session id and params already exists
                session.get("sessionId") == e.sessionId && eventParams == sessionWithEvents
            }

            // Null when no entry matches, which starts a new entry below; the cast works because
            // the list stored under events is a mutable list.
            val events = sessionIndex?.get("events") as? MutableList<Any>
            if (events != null) {
                val eventLevelMap = e.toMap()
                events.add(eventLevelMap)

            } else {
                val topLevelMap = mutableMapOf<String, Any>(
                    "sessionId" to e.sessionId,
                )
                eventParams.forEach { param ->
                    topLevelMap[param.key] = param.value
                }

                val eventLevelMap = mutableListOf<Map<String, Any>>(e.toMap())
                topLevelMap["events"] = eventLevelMap

                audioSessionModel.a.add(topLevelMap)
            }
        }

        val adapter =  Moshi.Builder().build().adapter(
            RadAudioSessionModel::class.java
        )
        val json = adapter.toJson(audioSessionModel)

        val idsList = mutableListOf<Int>()

        listEvents.forEach { event -> idsList.add(event.id)}
        // Enqueue time in seconds; with retry count 0 the runner first tries the batch one second
        // later, then backs off by powers of ten.
        val enqueuedAt = Utils.currentTimeMillis / 1000
        val sessionModel = RadUploadBatch(
            trackingUrl, 0, enqueuedAt, json, idsList, null
        )
        uploadSessions.add(sessionModel)
    }


    fun logAnalytics(trackingUrl: String, eventsCount: Int, status: String) {
        val sdkAnalytics = AnalyticsEvent(
            "rad-events-bundle-received-status",
            "RAD",
            AnalyticsCollector.Level.INFO,
            mapOf(
                "status" to status,
                "url" to trackingUrl,
                "count" to eventsCount
            )
        )
        ApplicationContextHolder.analytics?.log(sdkAnalytics)
    }

    // cleanup current tasks
    fun cleanup() {
        // Batches stay in the list and their cancelled jobs are not cleared here; the runner
        // launches only for batches whose job is null.
        handler.removeCallbacks(uploadRunner)
        // clean jobs
        uploadSessions.forEach { s ->
            s.job?.cancel()
        }

    }
}
