package app.analytics

import analytics.AnalyticsListener
import analytics.AnalyticsSink
import android.os.Handler
import android.os.Looper
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import logging.AppLogger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsHub : AnalyticsSink {
    internal val connectorList = CopyOnWriteArrayList<AnalyticsListener>()

    internal val eventList = CopyOnWriteArrayList<AnalyticsEvent>()
    internal val initialCollectDone = AtomicBoolean(false)

    init {
        // Events are buffered for late connectors only during the first 30 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            initialCollectDone.set(true)
            eventList.clear()
        }, 30000L)
    }

    override fun add(connector: AnalyticsListener) {
        // A connector that is already registered is ignored, so buffered events are never replayed
        // to it twice.
        if (connectorList.any { it == connector }) {
            return
        }

        connectorList.add(connector)

        // A late connector receives every event buffered so far, but only during the first 30
        // seconds.
        eventList.forEach {
            connector.onLog(it)
        }
    }

    override fun log(analyticsEvent: AnalyticsEvent) {
        AppLogger.log(LogType.d, "Analytics-core", "log $analyticsEvent")

        // Once the window has closed, events still reach connectors but are no longer buffered.
        if (!initialCollectDone.get()) {
            eventList.add(analyticsEvent)
        }

        connectorList.forEach {
            it.onLog(analyticsEvent)
        }
    }

    override fun remove(connector: AnalyticsListener) {
        // CopyOnWriteArrayList iterates a snapshot, so removing inside forEach is allowed.
        connectorList.forEach {
            if (it == connector) {
                connectorList.remove(it)
            }
        }
    }

    override fun send() {
        connectorList.forEach {
            it.onSend()
        }
    }
}
