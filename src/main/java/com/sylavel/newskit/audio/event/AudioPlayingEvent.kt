package com.sylavel.newskit.audio.event

import com.news.screens.events.Event

/**
 * Playing state of the audio player changed.
 */
class AudioPlayingEvent(val isPlaying: Boolean) : Event()
