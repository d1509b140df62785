/*
 * Holds a frame's background colour, colour ID, gradient ID and margins, with a required default
 * layout and optional portrait and landscape layouts that override it. Each orientation getter
 * takes an Android Configuration orientation constant. It returns the value from the matching
 * orientation layout when that layout is set, and otherwise reads default. The override works per
 * layout, not per field: a set portrait layout whose backgroundColorID is null yields null, not
 * default's value. identifier and default are lateinit, so default must be assigned before any
 * getter or the copy constructor reads it.
 */
package com.news.screens.models.styles

import android.content.res.Configuration

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString

import java.io.Serializable

open class FrameStyle : Serializable, Verifiable {
    lateinit var identifier: String
    lateinit var default: Layout
    var portrait: Layout? = null
    var landscape: Layout? = null

    constructor()

    constructor(identifier: String) : this() {
        this.identifier = identifier
    }

    /**
     * Each layout is rebuilt through Layout's copy constructor, so the copy gets its own Layout
     * objects; a null portrait or landscape stays null.
     */
    constructor(from: FrameStyle) : this() {
        this.identifier = from.identifier
        default = Layout(from.default)
        portrait = from.portrait?.let { Layout(it) }
        landscape = from.landscape?.let { Layout(it) }
    }

    fun getBackgroundColor(): String? {
        return default.backgroundColor
    }

    fun getBackgroundColorID(orientation: Int): String? {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // With portrait null, control falls through the landscape check, which cannot match a
            // portrait value, and reaches default.
            portrait?.let { return it.backgroundColorID }
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape?.let { return it.backgroundColorID }
        }
        return default.backgroundColorID
    }

    fun getBackgroundGradientID(orientation: Int): String? {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait?.let { return it.backgroundGradientID }
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape?.let { return it.backgroundGradientID }
        }
        return default.backgroundGradientID
    }

    fun getBackgroundColor(orientation: Int): String? {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait?.let { return it.backgroundColor }
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape?.let { return it.backgroundColor }
        }
        return default.backgroundColor
    }

    fun getMargins(): Margin {
        return default.margins
    }

    fun getMargins(orientation: Int): Margin {
        var margin: Margin? = null
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait?.let { margin = it.margins }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape?.let { margin = it.margins }
        }
        // margin is a local var written inside a lambda, so the compiler cannot smart-cast it, and
        // the null check keeps !! from throwing. For example, ORIENTATION_LANDSCAPE with landscape
        // null leaves margin null and returns default.margins. Because Layout.margins is non-null,
        // a set orientation layout always wins.
        return if (margin != null) margin!! else default.margins
    }

    open class Layout : Serializable, Verifiable {
        @ColorString
        var backgroundColor: String? = null
        var backgroundColorID: String? = null
        var margins: Margin = Margin()
        var backgroundGradientID: String? = null

        constructor()

        constructor(from: Layout) {
            backgroundColor = from.backgroundColor
            backgroundColorID = from.backgroundColorID
            margins = Margin(from.margins)
            backgroundGradientID = from.backgroundGradientID
        }
    }
}
