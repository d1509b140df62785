/*
 * Contract for delivering a ScheduledEvent after a delay, or cancelling it.
 */
package com.news.screens.events

interface EventScheduler {
    fun scheduleEvent(event: ScheduledEvent, delay: Long)
    fun cancelEvent(event: ScheduledEvent)
}
