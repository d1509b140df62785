/*
 * Holds the serializable description of one playable media item, with its display texts, timing,
 * thumbnail and playback flag, and derives an identifier from its URLs.
 */
package com.wd.mobile.core.model

import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.model.WDImage
import java.io.Serializable

data class WDMedia(
    val contentUrl: String,
    val title: Text,
    val contentSource: Text? = null,
    val durationFormat: String? = null,
    val dateTimeFormat: String? = null,
    val description: Text? = null,
    val thumbnail: WDImage? = null,
    val endDateTimeUTC: Long? = null,
    val startDateTimeUTC: Long? = null,
    val autoPlay: Boolean = false,
    val undecoratedUrl: String? = null,
    val extras: Map<String, String> = emptyMap(),
) : Serializable {
    /**
     * Falls back to contentUrl only when undecoratedUrl is null.
     */
    val id: String
        get() = undecoratedUrl ?: contentUrl
}
