package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

/**
 * Tab label colors come either as a color string or a color ID, for both the normal and the
 * selected state.
 */
open class TabTextStyle(): Serializable, Verifiable {
    /**
     * All fields are strings or Int, so the copy shares nothing mutable with from.
     */
    constructor(from: TabTextStyle): this(){
        this.color = from.color
        this.colorID = from.colorID
        this.selectedColor = from.selectedColor
        this.selectedColorID = from.selectedColorID
        this.fontName = from.fontName
        this.fontSize = from.fontSize
    }

    // color of text in the tab
    @ColorString
    var color: String? = null

    // colorID of text in the tab
    var colorID: String? = null

    // color of text in the selected tab
    @ColorString
    var selectedColor: String? = null

    // colorID of selected tab
    var selectedColorID: String? = null

    // font name of the text
    var fontName: String? = null

    // font size of the text
    var fontSize: Int? = null

    /**
     * Compares the same six fields that hashCode and the copy constructor use; a new field needs
     * adding to all three.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabTextStyle) return false
        if (color != other.color) return false
        if (colorID != other.colorID) return false
        if (selectedColor != other.selectedColor) return false
        if (selectedColorID != other.selectedColorID) return false
        if (fontName != other.fontName) return false
        if (fontSize != other.fontSize) return false
        return true
    }

    /**
     * Objects.hash accepts the null fields.
     */
    override fun hashCode(): Int {
        return Objects.hash(color, colorID, selectedColor, selectedColorID, fontName, fontSize)
    }

}
