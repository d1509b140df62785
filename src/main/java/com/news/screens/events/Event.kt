package com.news.screens.events

import java.io.Serializable

/** Something sent through the [EventBus]; serializable so a [ScheduledEvent] can travel in an alarm. */
open class Event : Serializable
