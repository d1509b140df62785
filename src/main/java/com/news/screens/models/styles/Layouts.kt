/*
 * Groups a frames divider, portrait and landscape container layouts, and a list of frame layouts.
 * It provides a copy constructor, plus equals and hashCode that cover all four fields.
 */
package com.news.screens.models.styles

import java.io.Serializable
import java.util.Objects

open class Layouts : Serializable {

    var framesDivider: FramesDivider? = null
    var portraitLayout: ContainerLayout? = null
    var landscapeLayout: ContainerLayout? = null
    private var frameLayouts: List<FrameLayout>? = null

    constructor()

    constructor(from: Layouts) {
        this.framesDivider = from.framesDivider?.let { FramesDivider(it) }
        this.portraitLayout = from.portraitLayout?.let { ContainerLayout(it) }
        this.landscapeLayout = from.landscapeLayout?.let { ContainerLayout(it) }
        // toList gives the copy a new list, but that list holds the same FrameLayout objects as
        // from's list.
        this.frameLayouts = from.frameLayouts?.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Layouts) {
            return false
        }
        if (this.framesDivider != other.framesDivider) {
            return false
        }
        if (this.portraitLayout != other.portraitLayout) {
            return false
        }
        if (this.landscapeLayout != other.landscapeLayout) {
            return false
        }
        // List equality compares elements in order, so the same frame layouts in a different order
        // count as unequal.
        if (this.frameLayouts != other.frameLayouts) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(framesDivider, portraitLayout, landscapeLayout, frameLayouts)
    }

    fun getFrameLayouts(): List<FrameLayout>? {
        return frameLayouts
    }

    /**
     * Stores the given list as it is, without copying it, unlike the copy constructor.
     */
    fun setFrameLayouts(frameLayouts: List<FrameLayout>?) {
        this.frameLayouts = frameLayouts
    }
}
