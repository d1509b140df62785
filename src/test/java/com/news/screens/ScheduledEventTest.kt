package com.news.screens

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule
import com.news.screens.events.Event
import com.news.screens.events.ScheduledEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A delayed event goes through AlarmManager to ScheduledEventBroadcastReceiver and out on the event bus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class ScheduledEventTest {

    @Test
    fun scheduledEventArrivesOnTheBusWhenTheAlarmFiresAndCancelRemovesIt() {
        val app = RuntimeEnvironment.getApplication() as ScreenKitTestApp
        val received = mutableListOf<Event>()
        app.screenKitComponent.eventBus().observable().subscribe { received.add(it) }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val scheduler = ScreenKitDynamicProviderDefaultsModule.provideEventScheduler(app)

        scheduler.scheduleEvent(ScheduledEvent(7), 60_000)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtTime >= System.currentTimeMillis() + 59_000)
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, (received.single() as ScheduledEvent).id)

        // The fired alarm stays in the shadow's list; cancelling event 8 takes only its own alarm away.
        scheduler.scheduleEvent(ScheduledEvent(8), 60_000)
        assertEquals(2, alarms.scheduledAlarms.size)
        scheduler.cancelEvent(ScheduledEvent(8))
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
