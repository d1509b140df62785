package com.news.screens.ui.video

import android.util.Pair
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.util.ErrorMessageProvider

/** The message the player view shows for a playback error: the error's code name and message. */
open class SKExoPlayerErrorMessageProvider : ErrorMessageProvider<PlaybackException> {
    override fun getErrorMessage(throwable: PlaybackException): Pair<Int, String> =
        Pair.create(throwable.errorCode, "${throwable.errorCodeName}: ${throwable.message.orEmpty()}")
}
