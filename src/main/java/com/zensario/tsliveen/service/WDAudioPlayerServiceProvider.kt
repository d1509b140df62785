/*
 * Supplies the AudioPlayerService class object to AudioServiceProvider callers; no instance is
 * created here.
 */
package com.zensario.tsliveen.service

import com.wd.mobile.core.data.player.AudioServiceProvider

class WDAudioPlayerServiceProvider : AudioServiceProvider {

    override fun getAudioService(): Class<*> {
        return AudioPlayerService::class.java
    }
}
