/*
 * One catalog group: a titled list of station entries with a thumbnail.
 */
package com.wd.mobile.player.auto.model

import java.io.Serializable

data class AutoMediaItems(
    val id: String,
    val title: String,
    val thumbnail: String,
    val mediaItems: List<AutoMediaItem>
) : Serializable
