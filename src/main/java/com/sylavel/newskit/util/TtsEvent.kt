/*
 * Events from the text-to-speech helper; singletons mark engine setup, and classes carry the
 * utterance id of a playback or file synthesis.
 */
package com.sylavel.newskit.util

import java.io.File

sealed interface TtsEvent {
    object Loading : TtsEvent
    object Error : TtsEvent
    object Initialized : TtsEvent
    object NotInstalled : TtsEvent
    /**
     * Plain classes compare by identity, so each new instance counts as a fresh StateFlow value.
     */
    class PlaybackStarted(val utteranceId: String) : TtsEvent
    class PlaybackDone(val utteranceId: String) : TtsEvent
    class PlaybackError(val utteranceId: String, val errorCode: Int) : TtsEvent
    class FileSynthesizingStarted(val utteranceId: String) : TtsEvent
    class FileSynthesizingDone(val utteranceId: String, val file: File) : TtsEvent
    class FileSynthesizingStopped(val utteranceId: String) : TtsEvent
    class FileSynthesizingError(val utteranceId: String, val errorCode: Int) : TtsEvent
}
