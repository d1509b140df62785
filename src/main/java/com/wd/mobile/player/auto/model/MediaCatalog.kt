/*
 * Top-level catalog response; AutoRepository reads only mediaCatalog, using its first group.
 */
package com.wd.mobile.player.auto.model

import java.io.Serializable

data class MediaCatalog(
    val id: String,
    val type: String,
    val refreshDateTime: String,
    val mediaCatalog: List<AutoMediaItems>
) : Serializable
