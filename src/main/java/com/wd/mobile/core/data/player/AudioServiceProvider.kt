/*
 * Supplies the service class that playback intents and service reattachment address.
 */
package com.wd.mobile.core.data.player

interface AudioServiceProvider {
    fun getAudioService(): Class<*>
}
