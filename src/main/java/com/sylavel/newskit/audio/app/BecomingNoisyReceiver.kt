package com.sylavel.newskit.audio.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaControllerCompat

/**
 * Custom [BroadcastReceiver] which handles all `ACTION_AUDIO_BECOMING_NOISY` intents.
 * @param mediaController The [MediaControllerCompat] used for playback.
 */
open class BecomingNoisyReceiver(val mediaController: MediaControllerCompat) :
    BroadcastReceiver() {
    /**
     * Pausing drives the session to PAUSED, whose callback in AudioService releases the wake lock
     * and leaves foreground mode.
     */
    override fun onReceive(context: Context, intent: Intent) =  mediaController.transportControls.pause()
}
