package com.news.screens.events

/**
 * An event delivered later through [EventScheduler]; [id] tells pending events apart (scheduling
 * the same id again replaces the earlier one).
 */
open class ScheduledEvent(val id: Int) : Event()
