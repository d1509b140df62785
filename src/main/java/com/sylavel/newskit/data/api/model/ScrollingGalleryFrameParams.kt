/*
 * Holds the layout settings for a scrolling gallery container: child frames, style name, scroll
 * behaviour, peek ratio, frames per page, gutter, a save-position flag and a page indicator
 * modifier. The frames list is what the container reports as its child frames. equals and hashCode
 * cover the parent's fields and these settings but not frames or peekDisablePositions, so two
 * galleries that differ only in those two compare equal.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import java.util.Objects

open class ScrollingGalleryFrameParams : ContainerFrameParams {
    var frames: List<FrameParams>? = null
        get() = field ?: emptyList()
    var style: String? = null
    var scrollBehavior: ScrollingGalleryBehavior? = null
    var peekRatio: Float = 1f
    var peekDisablePositions: List<Int>? = null
        get() = field ?: emptyList()
    var framesPerPage: Int = 1
    var gutter: Int = 0
    var savePosition: Boolean = false
    var pageIndicatorsModifier: PageIndicatorsModifier? = null

    override fun getChildFrames(): List<FrameParams> = frames ?: emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollingGalleryFrameParams) return false
        if (!super.equals(other)) return false

        if (style != other.style) return false
        if (scrollBehavior != other.scrollBehavior) return false
        if (peekRatio != other.peekRatio) return false
        if (framesPerPage != other.framesPerPage) return false
        if (gutter != other.gutter) return false
        if (savePosition != other.savePosition) return false
        if (pageIndicatorsModifier != other.pageIndicatorsModifier) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(
            style,
            scrollBehavior,
            peekRatio,
            framesPerPage,
            gutter,
            savePosition,
            pageIndicatorsModifier
        )
    }

    constructor() : super()

    constructor(from: ScrollingGalleryFrameParams) : super(from) {
        // toList makes a new list that holds the same FrameParams objects; scrollBehavior and
        // pageIndicatorsModifier below are shared by reference.
        this.frames = from.frames?.toList()
        this.style = from.style
        this.scrollBehavior = from.scrollBehavior
        this.peekRatio = from.peekRatio
        this.peekDisablePositions = from.peekDisablePositions?.toList()
        this.framesPerPage = from.framesPerPage
        this.gutter = from.gutter
        this.savePosition = from.savePosition
        this.pageIndicatorsModifier = from.pageIndicatorsModifier
    }
}
