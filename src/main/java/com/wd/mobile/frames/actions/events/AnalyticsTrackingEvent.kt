package com.wd.mobile.frames.actions.events

import com.news.screens.events.Event

/**
 * Sent to the holders on screen so each tracks its frame's analytics.
 */
class AnalyticsTrackingEvent : Event()
