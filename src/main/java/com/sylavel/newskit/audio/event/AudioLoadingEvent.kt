package com.sylavel.newskit.audio.event

import android.net.Uri
import com.news.screens.events.Event

/**
 * The audio player started loading [uri].
 */
class AudioLoadingEvent(val uri: Uri) : Event()
