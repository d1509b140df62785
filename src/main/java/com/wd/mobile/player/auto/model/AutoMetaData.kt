/*
 * Item metadata; fullscreenImage carries a JSON-encoded image object that AutoMediaItem parses.
 */
package com.wd.mobile.player.auto.model

import java.io.Serializable

data class AutoMetaData(
    val type: String,
    val fullscreenImage: String
) : Serializable
