/*
 * Holds the settings for one audio player frame: the media item and its text and thumbnail, plus
 * colors, sizes and style references for the progress track and controls. Most style settings are
 * a pair of fields, a raw color string marked @ColorString and a separate ID, and both fields of a
 * pair are kept, compared and copied independently. equals, hashCode and the copy constructor each
 * cover the superclass state and then the same set of own fields. Any field added here has to be
 * added to all three, or copies and comparisons silently ignore it.
 */
package com.sylavel.newskit.audio.params

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.sylavel.newskit.data.api.model.Media
import java.util.Objects

open class AudioFrameParams : FrameParams {

    var playerStyle: String? = null
    var title: String? = null
    var description: String? = null
    var thumbnail: Image? = null
    /**
     * Has no default, so it must be assigned before equals, hashCode or the copy constructor runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var media: Media

    /**
     * The color string and its ID are two separate settings, and the code here never derives one
     * from the other.
     */
    @ColorString
    var trackProgressColor: String? = null
    var trackProgressColorID: String? = null

    @ColorString
    var trackBackgroundColor: String? = null
    var trackBackgroundColorID: String? = null

    @ColorString
    var trackSecondaryProgressColor: String? = null
    var trackSecondaryProgressColorID: String? = null

    @ColorString
    var progressIndicatorColor: String? = null
    var progressIndicatorColorID: String? = null
    /**
     * Null means no height was given.
     */
    var progressBarHeight: Int? = null

    @ColorString
    var controlsBackground: String? = null
    var controlsBackgroundID: String? = null

    @ColorString
    var controlsIconColor: String? = null
    var controlsIconColorID: String? = null
    var controlsTextStyleID: String? = null

    /**
     * Leaves media unset; the caller or a deserializer must fill it in before use.
     */
    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioFrameParams) return false
        // Fields held by the base class must also match, so two objects that differ only in base
        // settings are not equal.
        if (!super.equals(other)) return false

        if (playerStyle != other.playerStyle) return false
        // Compared with Media's own equals, so two separate but equal Media objects count as the
        // same.
        if (media != other.media) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (thumbnail != other.thumbnail) return false
        if (trackProgressColor != other.trackProgressColor) return false
        if (trackProgressColorID != other.trackProgressColorID) return false
        if (trackBackgroundColor != other.trackBackgroundColor) return false
        if (trackBackgroundColorID != other.trackBackgroundColorID) return false
        if (trackSecondaryProgressColor != other.trackSecondaryProgressColor) return false
        if (trackSecondaryProgressColorID != other.trackSecondaryProgressColorID) return false
        if (progressIndicatorColor != other.progressIndicatorColor) return false
        if (progressIndicatorColorID != other.progressIndicatorColorID) return false
        if (progressBarHeight != other.progressBarHeight) return false
        if (controlsBackground != other.controlsBackground) return false
        if (controlsBackgroundID != other.controlsBackgroundID) return false
        if (controlsIconColor != other.controlsIconColor) return false
        if (controlsIconColorID != other.controlsIconColorID) return false
        if (controlsTextStyleID != other.controlsTextStyleID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Covers exactly the fields that equals compares, so equal objects always produce equal
        // hashes; Objects.hash treats null elements as 0.
        result = 31 * result + Objects.hash(
            playerStyle,
            media,
            title,
            description,
            thumbnail,
            trackProgressColor,
            trackProgressColorID,
            trackBackgroundColor,
            trackBackgroundColorID,
            trackSecondaryProgressColor,
            trackSecondaryProgressColorID,
            progressIndicatorColor,
            progressIndicatorColorID,
            progressBarHeight,
            controlsBackground,
            controlsBackgroundID,
            controlsIconColor,
            controlsIconColorID,
            controlsTextStyleID,
        )
        return result
    }

    /**
     * Produces an independent copy: super(from) copies the base state, and the mutable objects
     * below are rebuilt rather than shared.
     */
    constructor(from: AudioFrameParams) : super(from) {
        playerStyle = from.playerStyle
        title = from.title
        description = from.description
        // Reads from.media, so the source must have media set or this constructor throws.
        media = Media(from.media)
        // A null thumbnail stays null; otherwise Image's copy constructor builds a separate
        // instance.
        thumbnail = from.thumbnail?.let { Image(it) }
        // Strings and the Int height are immutable, so the copy can share them.
        trackProgressColor = from.trackProgressColor
        trackProgressColorID = from.trackProgressColorID
        trackBackgroundColor = from.trackBackgroundColor
        trackBackgroundColorID = from.trackBackgroundColorID
        trackSecondaryProgressColor = from.trackSecondaryProgressColor
        trackSecondaryProgressColorID = from.trackSecondaryProgressColorID
        progressIndicatorColor = from.progressIndicatorColor
        progressIndicatorColorID = from.progressIndicatorColorID
        progressBarHeight = from.progressBarHeight
        controlsBackground = from.controlsBackground
        controlsBackgroundID = from.controlsBackgroundID
        controlsIconColor = from.controlsIconColor
        controlsIconColorID = from.controlsIconColorID
        controlsTextStyleID = from.controlsTextStyleID
    }
}
