/*
 * Describes a playable media item: content address, texts, thumbnail, timing, autoplay flag,
 * extras and ad request URLs. The copy constructor rebuilds Text and Image values through their
 * own copy constructors. equals and hashCode both use the same fourteen properties. A copy
 * therefore equals its source as long as those nested types compare by value.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class Media() : Serializable, Verifiable {
    /**
     * contentUrl and title are lateinit, so both must be set before copying, comparing or hashing.
     * Reading either one unset throws UninitializedPropertyAccessException.
     */
    lateinit var contentUrl: String
    lateinit var title: Text
    var id: String? = null
    var contentSource: Text? = null
    var extras: Map<String, String> = emptyMap()
    var durationFormat: String? = null
    var dateTimeFormat: String? = null
    var description: Text? = null
    var thumbnail: Image? = null
    var duration: Long? = null
    var endDateTimeUTC: Long? = null
    var startDateTimeUTC: Long? = null
    var autoPlay: Boolean = false
    var adRequestUrls: List<String>? = null

    /**
     * adRequestUrls is assigned by reference, so the copy and the source share one list, while
     * extras gets a new map through toMap.
     */
    constructor(from: Media) : this() {
        contentUrl = from.contentUrl
        title = Text(from.title)
        id = from.id
        contentSource = from.contentSource?.let { Text(it) }
        durationFormat = from.durationFormat
        dateTimeFormat = from.dateTimeFormat
        description = from.description?.let { Text(it) }
        thumbnail = from.thumbnail?.let { Image(it) }
        duration = from.duration
        endDateTimeUTC = from.endDateTimeUTC
        startDateTimeUTC = from.startDateTimeUTC
        autoPlay = from.autoPlay
        adRequestUrls = from.adRequestUrls
        extras = from.extras.toMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false

        if (contentUrl != other.contentUrl) return false
        if (title != other.title) return false
        if (id != other.id) return false
        if (contentSource != other.contentSource) return false
        if (durationFormat != other.durationFormat) return false
        if (dateTimeFormat != other.dateTimeFormat) return false
        if (description != other.description) return false
        if (thumbnail != other.thumbnail) return false
        if (duration != other.duration) return false
        if (endDateTimeUTC != other.endDateTimeUTC) return false
        if (startDateTimeUTC != other.startDateTimeUTC) return false
        if (autoPlay != other.autoPlay) return false
        if (adRequestUrls != other.adRequestUrls) return false
        if (extras != other.extras) return false

        return true
    }

    /**
     * Objects.hash puts the fourteen values into an array and treats nulls as 0. It uses the same
     * properties as equals, so objects that are equal always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(contentUrl, title, id, contentSource, durationFormat, dateTimeFormat, description,
                thumbnail, duration, endDateTimeUTC, startDateTimeUTC, autoPlay, adRequestUrls, extras)
    }
}
