/*
 * Collects metadata items that arrive in parts and holds back listener updates until the part
 * marked with the prefix is complete. Parts are joined in the player's shared buffer, and the
 * uptime of the first incomplete part is kept as the start time. Once the text is complete it is
 * forwarded to the player and the listeners, and the start time is reset.
 */
package com.obleno.core.playback

import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import app.playback.player.AdBreakPlayer

internal class MetadataCollector(private val metadata: List<AdPlayer.MetadataItem>, private val player: AdBreakPlayer) {
    fun collect() {
        val processedMetadata = metadata.toMutableList()
        val partialIndex = metadata.indexOfFirst { it.value.contains(player.metadataPrefix) }
        if (partialIndex != -1) {
            if (player.partialMetadataContent.isEmpty()) {
                player.partialMetadataContent.append(player.metadataPrefix)
            }
            // The first prefix-length characters are dropped and trailing single quotes are
            // trimmed, so a value made of the prefix followed by abc'' appends abc.
            player.partialMetadataContent.append(
                metadata[partialIndex].value.substring(player.metadataPrefix.length).trimEnd { it == '\'' }
            )
            if (player.isMetadataComplete(metadata[partialIndex])) {
                processedMetadata.removeAt(partialIndex)
                // The joined title goes to the end of the list, so when other items are present,
                // processedMetadata[0] below is not the title.
                processedMetadata.add(
                    AdPlayer.MetadataItem(
                        "title",
                        player.partialMetadataContent.toString()
                    )
                )
                player.partialMetadataContent.clear()
            } else {
                if (player.metadataStartTime == null) {
                    player.metadataStartTime = Utils.getUptimeMillis()
                }
                // Nothing is forwarded while the text is incomplete, and the start time stays at
                // the first part.
                return
            }
        }
        player.onMetadataFromPlayer(processedMetadata, player.metadataStartTime ?: Utils.getUptimeMillis())
        if (processedMetadata.isNotEmpty()) {
            for (listener in player.listenerList) {
                listener.onMetadataChanged(player, processedMetadata[0])
            }
        }
        player.metadataStartTime = null
    }
}
