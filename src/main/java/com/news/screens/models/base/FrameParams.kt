/*
 * Holds the layout and style settings for one frame: identifiers, grid column placement, height,
 * margin, background, triggers, filter and accessibility settings. The copy constructor builds new
 * margin, effect and filter objects and a new triggers list, while other references are shared.
 * Because equals and hashCode read margin and triggers through their null-replacing getters, an
 * unset value and its default compare equal.
 */
package com.news.screens.models.base

import com.news.screens.models.styles.Effect
import com.news.screens.models.styles.Height
import com.news.screens.models.styles.Margin
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class FrameParams : Serializable, Verifiable {
    var id: String? = null
    var type: String? = null
    var styleID: String? = null
    var portraitLayoutID: String? = null
    var landscapeLayoutID: String? = null

    var version: String? = null

    /**
     * Grid placement: the first column and the number of columns spanned, both 0 unless set.
     */
    var columnStart: Int = 0
    var columnSpan: Int = 0


    var height: Height? = null

    var ignoreContainerMargin: Boolean = false
    var ignoreContainerGutter: Boolean = false

    /**
     * Never returns null: when null was assigned, each read builds a fresh default Margin, so
     * changes to that object are lost unless it is assigned back.
     */
    var margin: Margin? = Margin()
        get() = field ?: Margin()

    var effect: Effect? = null

    @ColorString
    var backgroundColor: String? = null

    var backgroundColorID: String? = null

    /**
     * Reads yield an empty list when unset, so equals and hashCode treat null and empty triggers
     * the same.
     */
    var triggers: List<Trigger>? = null
        get() = field ?: listOf()

    var filter: Filter? = null

    var accessibilityConfig: List<AccessibilityItem>? = null

    var backgroundGradientID: String? = null

    constructor()

    //copy constructor
    constructor(from: FrameParams) {
        // The margin getter never returns null, so the copy always gets its own Margin, built from
        // the source's margin or from a default one.
        this.margin = from.margin?.let { Margin(it) }
        this.id = from.id
        this.type = from.type
        this.styleID = from.styleID
        this.portraitLayoutID = from.portraitLayoutID
        this.landscapeLayoutID = from.landscapeLayoutID
        this.version = from.version
        this.columnStart = from.columnStart
        this.columnSpan = from.columnSpan
        // Height and accessibilityConfig are shared by reference with the source rather than
        // copied.
        this.height = from.height
        this.ignoreContainerMargin = from.ignoreContainerMargin
        this.ignoreContainerGutter = from.ignoreContainerGutter
        this.effect = from.effect?.let { Effect(it) }
        this.backgroundColor = from.backgroundColor
        this.backgroundColorID = from.backgroundColorID
        // toList gives the copy its own list, but the Trigger objects in it are the same
        // instances; an unset source list becomes an empty list.
        this.triggers = from.triggers?.toList()
        this.filter = from.filter?.let { Filter(it) }
        this.accessibilityConfig = from.accessibilityConfig
        this.backgroundGradientID = from.backgroundGradientID
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameParams) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (styleID != other.styleID) return false
        if (portraitLayoutID != other.portraitLayoutID) return false
        if (landscapeLayoutID != other.landscapeLayoutID) return false
        if (version != other.version) return false
        if (columnStart != other.columnStart) return false
        if (columnSpan != other.columnSpan) return false
        if (height != other.height) return false
        if (ignoreContainerMargin != other.ignoreContainerMargin) return false
        if (ignoreContainerGutter != other.ignoreContainerGutter) return false
        if (margin != other.margin) return false
        if (effect != other.effect) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundColorID != other.backgroundColorID) return false
        if (backgroundGradientID != other.backgroundGradientID) return false
        if (triggers != other.triggers) return false
        if (filter != other.filter) return false
        if (accessibilityConfig != other.accessibilityConfig) return false
        return true
    }

    /**
     * Hashes the same fields that equals compares, reading margin and triggers through their
     * getters so the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, type, styleID, portraitLayoutID, landscapeLayoutID, version,
            columnStart, columnSpan, height, ignoreContainerMargin, ignoreContainerGutter,
            margin, effect, backgroundColor, backgroundColorID, backgroundGradientID, triggers, filter,
            accessibilityConfig)
    }
}
