/*
 * Declares SDK enabling, user-data setup, Media3 MediaItem play/stop calls and a String segments
 * getter.
 */
package com.wd.mobile.core.domain.norrilor.repository

import androidx.media3.common.MediaItem

interface NorrilorRepository {
    fun enableNorrilorSdk()
    fun setNorrilorUserData()
    fun playMediaConsumption(mediaItem: MediaItem)
    fun stopMediaConsumption(mediaItem: MediaItem)
    fun getNorrilorSegments(): String
}
