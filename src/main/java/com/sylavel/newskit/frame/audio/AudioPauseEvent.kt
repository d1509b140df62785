package com.sylavel.newskit.frame.audio

import com.news.screens.events.Event

/**
 * Asks the legacy audio service to pause, e.g. when the sleep timer runs out.
 */
class AudioPauseEvent : Event()
