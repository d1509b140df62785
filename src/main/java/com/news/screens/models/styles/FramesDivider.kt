/*
 * Describes the divider between frames: an enable flag, two gutter flags, a colour given as a raw
 * string or as an ID, and a stroke size. Every field is a Boolean, an Int or a nullable String, so
 * the copy constructor is a plain field-by-field copy whose result equals its source. equals and
 * hashCode cover the same six fields, which keeps equal dividers hashing alike.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString

import java.io.Serializable
import java.util.Objects

open class FramesDivider : Serializable, Verifiable {

    var enable: Boolean = false
    var ignoreVerticalDividerGutter: Boolean = false
    var ignoreHorizontalDividerGutter: Boolean = false
    @ColorString
    var color: String? = null
    var colorID: String? = null
    var strokeSize: Int = 0

    constructor()

    constructor(from: FramesDivider) {
        this.enable = from.enable
        this.ignoreVerticalDividerGutter = from.ignoreVerticalDividerGutter
        this.ignoreHorizontalDividerGutter = from.ignoreHorizontalDividerGutter
        this.color = from.color
        this.colorID = from.colorID
        this.strokeSize = from.strokeSize
    }

    /**
     * Two dividers match only when every field matches, color and colorID included. So a divider
     * with only color set never equals one with only colorID set, whatever those strings hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FramesDivider) {
            return false
        }
        if (this.enable != other.enable) {
            return false
        }
        if (this.ignoreVerticalDividerGutter != other.ignoreVerticalDividerGutter) {
            return false
        }
        if (this.ignoreHorizontalDividerGutter != other.ignoreHorizontalDividerGutter) {
            return false
        }
        if (this.color != other.color) {
            return false
        }
        if (this.colorID != other.colorID) {
            return false
        }
        if (this.strokeSize != other.strokeSize) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(enable, ignoreVerticalDividerGutter, ignoreHorizontalDividerGutter, color, colorID, strokeSize)
    }
}
