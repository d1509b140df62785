/*
 * Holds the settings of an audio frame: text, the media to play, a thumbnail, and colours and a
 * bar height for the player's track and controls. The copying constructor hands the source to
 * FrameParams first, then takes each field from it, constructing fresh Media and Image objects.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.annotations.ColorString

open class AudioFrameParams : FrameParams {

    var title: String? = null
    var description: String? = null
    /**
     * Left unset by the empty constructor; reading it before assignment, as the copying
     * constructor does, throws UninitializedPropertyAccessException.
     */
    lateinit var media: Media
    var thumbnail: Image? = null

    @ColorString
    var trackProgressColor: String? = null

    @ColorString
    var trackBackgroundColor: String? = null

    @ColorString
    var trackSecondaryProgressColor: String? = null

    @ColorString
    var progressIndicatorColor: String? = null

    var progressBarHeight: Int = 0

    @ColorString
    var controlsBackground: String? = null

    @ColorString
    var controlsIconColor: String? = null

    constructor() : super()

    constructor(from: AudioFrameParams) : super(from) {
        title = from.title
        description = from.description
        media = Media(from.media)
        thumbnail = from.thumbnail?.let { Image(it) }
        trackProgressColor = from.trackProgressColor
        trackBackgroundColor = from.trackBackgroundColor
        trackSecondaryProgressColor = from.trackSecondaryProgressColor
        progressIndicatorColor = from.progressIndicatorColor
        progressBarHeight = from.progressBarHeight
        controlsBackground = from.controlsBackground
        controlsIconColor = from.controlsIconColor
    }
}
