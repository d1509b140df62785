/*
 * Schedules events as exact wake-up alarms. Each alarm's PendingIntent broadcasts to
 * ScheduledEventBroadcastReceiver and carries the serialized event in a bundle extra. makeIntent
 * builds the intent and makeBroadcast wraps it, keyed by the event id; both are open so subclasses
 * can change either step. Cancelling rebuilds a matching PendingIntent for AlarmManager.
 */
package com.news.screens.events

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.AlarmManagerCompat

open class EventSchedulerImpl (
    protected val context: Context,
    protected val alarmManager: AlarmManager
): EventScheduler {

    companion object {
        const val INTENT_ACTION = "ACTION_DELAYED_EVENT"
        const val EXTRA_BUNDLE = "EXTRA_BUNDLE"
        const val EXTRA_EVENT = "EXTRA_EVENT"
    }

    override fun cancelEvent(event: ScheduledEvent) {
        // Extras take no part in intent matching, so this lightweight intent without the bundle
        // still matches the alarm that scheduleEvent set.
        val intent = makeIntent(event, true)
        val pendingIntent = makeBroadcast(intent, event.id)

        alarmManager.cancel(pendingIntent)
    }

    protected open fun makeBroadcast(intent: Intent,
                                     requestCode: Int): PendingIntent {
        // The event id as request code keeps alarms for different events apart, and
        // FLAG_UPDATE_CURRENT makes rescheduling an id replace the stored extras.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    protected open fun makeIntent(event: ScheduledEvent,
                                  lightweight: Boolean = false): Intent {
        return Intent(context, ScheduledEventBroadcastReceiver::class.java).also {
            it.action = INTENT_ACTION

            if (!lightweight) {
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_EVENT, event)
                
                it.putExtra(EXTRA_BUNDLE, bundle)
            }
        }
    }

    override fun scheduleEvent(event: ScheduledEvent, delay: Long) {
        val intent = makeIntent(event)
        val pendingIntent = makeBroadcast(intent, event.id)
        val runAtMillis = System.currentTimeMillis() + delay

        AlarmManagerCompat.setExact(
            alarmManager, AlarmManager.RTC_WAKEUP, runAtMillis, pendingIntent
        )
    }

}
