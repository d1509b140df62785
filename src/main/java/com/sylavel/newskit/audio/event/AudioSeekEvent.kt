package com.sylavel.newskit.audio.event

import com.news.screens.events.Event

/**
 * The audio player started a seek at [positionMs].
 */
class AudioSeekEvent(val positionMs: Long) : Event()
