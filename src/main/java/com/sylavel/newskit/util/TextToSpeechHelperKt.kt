/*
 * Utterance id: Util.md5 of the frame text, or its hash code when that result is empty.
 */
@file:JvmName("TextToSpeechHelperKt")

package com.sylavel.newskit.util

import com.news.screens.util.Util
import com.sylavel.newskit.data.api.model.TextToSpeechFrameParams

val TextToSpeechFrameParams.utteranceId: String
    get() = Util.md5(text).ifEmpty { text.hashCode().toString() }
