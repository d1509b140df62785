/*
 * Forwards ICY stream titles from the player's timed metadata to OblenoSDK and logs each entry.
 * Implementing Player.Listener as well lets the same onMetadata be registered either as a metadata
 * output or as a player listener.
 */
package com.zensario.tsliveen.service

import com.obleno.sdk.OblenoSDK
import com.obleno.sdk.MetadataItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import timber.log.Timber
import javax.inject.Inject

class OblenoMetadataOutputListener @Inject constructor(
) : MetadataOutput, Player.Listener {

    /**
     * Only IcyInfo entries produce a MetadataItem keyed "title" for OblenoSDK. Other entry types
     * produce none.
     */
    override fun onMetadata(metadata: Metadata) {
        val count = metadata.length()
        // Entries are handled in order, so several IcyInfo entries in one batch cause one
        // setStreamMetadata call each.
        for (i in 0 until count) {
            val track = metadata[i]
            if (track is IcyInfo) {
                Timber.d("Title: ${track.title} URL: ${track.url}")
                OblenoSDK.setStreamMetadata(MetadataItem("title", track.title))
                Timber.d("Sent metadata to Obleno >> ")
            } else {
                Timber.d("Some other sort of metadata: $track")
            }
        }
    }
}
