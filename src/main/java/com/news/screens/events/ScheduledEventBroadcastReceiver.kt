/*
 * Receives the delayed-event broadcasts, takes the serialized event back out of the bundle extra
 * and posts it on the injected EventBus. Intents with another action or with no bundle are
 * ignored.
 */
package com.news.screens.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.news.screens.di.HasScreenKitComponent

import javax.inject.Inject

open class ScheduledEventBroadcastReceiver: BroadcastReceiver() {
    private lateinit var context: Context

    class Injected {
        @Inject
        lateinit var eventBus: EventBus
    }

    /**
     * The lazy injection reads context, so it may only run after onReceive has stored the
     * application context, which must implement HasScreenKitComponent.
     */
    protected val injected: Injected by lazy {
        Injected().also {
            (context as HasScreenKitComponent).screenKitComponent.inject(it)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == EventSchedulerImpl.INTENT_ACTION) {
            this.context = context.applicationContext

            intent.getBundleExtra(EventSchedulerImpl.EXTRA_BUNDLE)?.let {
                injected.eventBus.send(
                    it.getSerializable(EventSchedulerImpl.EXTRA_EVENT) as Event
                )
            }
        }
    }
}
