package com.news.screens.models.styles

import com.news.screens.models.base.Addition
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class Text(): Serializable, Verifiable{
    constructor(text: String): this(){
        this.text = text
    }

    /**
     * Text styles and inset are copied into new objects. The lists are new, but their elements are
     * shared. Throws if text.text was never set.
     */
    constructor(text: Text): this(){
        this.text = text.text
        maxNumberOfLines = text.maxNumberOfLines
        textStyle = text.textStyle?.let { TextStyle(it) }
        linkTextStyle = text.linkTextStyle?.let { TextStyle(it) }
        inlineTextStyles = text.inlineTextStyles?.toList()
        additions = text.additions?.toList()
        textAlignment = text.textAlignment
        textInset = text.textInset?.let { Padding(it) }
        textStyleID = text.textStyleID
        readTextStyleID = text.readTextStyleID
        selectable = text.selectable
    }

    // Text to be displayed
    lateinit var text: String

    // Integer for maximum number of lines
    var maxNumberOfLines: Int = 0

    // Style for the core text.
    var textStyle: TextStyle? = null

    // Style for any links found in the text.
    var linkTextStyle: TextStyle? = null

    // Any inline text styles
    var inlineTextStyles: List<InlineTextStyle>? = null

    // Any additions for the text
    var additions: List<Addition>? = null

    // Alignment for the text
    var textAlignment: TextAlignment? = null

    // Any insets for the text.
    var textInset: Padding? = null

    // The ID of the style that will be used for this text.
    var textStyleID: String? = null

    // The identifier for the style that this text will use when it is read by the user
    var readTextStyleID: String? = null

    // Is the text selectable
    var selectable = true

    /**
     * Throws if text is unset on either side.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Text) return false
        if (text != other.text) return false
        if (maxNumberOfLines != other.maxNumberOfLines) return false
        if (textStyle != other.textStyle) return false
        if (linkTextStyle != other.linkTextStyle) return false
        if (inlineTextStyles != other.inlineTextStyles) return false
        if (additions != other.additions) return false
        if (textAlignment != other.textAlignment) return false
        if (textInset != other.textInset) return false
        if (textStyleID != other.textStyleID) return false
        if (readTextStyleID != other.readTextStyleID) return false
        return selectable == other.selectable
    }

    /**
     * inlineTextStyles is left out of the hash but compared in equals; equal objects still hash
     * alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(text, maxNumberOfLines, textStyle, textStyleID, readTextStyleID, linkTextStyle, additions, textAlignment, textInset, selectable)
    }

    /**
     * Replaces all five layout fields, even with null values from frameTextStyle. The styles are
     * assigned, not copied, so they stay shared with frameTextStyle. IDs, inline styles and
     * additions are kept.
     */
    fun setFrameTextStyle(frameTextStyle: FrameTextStyle) {
        maxNumberOfLines = frameTextStyle.maxNumberOfLines
        textStyle = frameTextStyle.textStyle
        textAlignment = frameTextStyle.textAlignment
        textInset = frameTextStyle.textInset
        linkTextStyle = frameTextStyle.linkTextStyle
    }

    /**
     * Does nothing when textStyleID is null or is not a key of the map.
     */
    fun setFrameTextStyleFromMap(frameTextStyles: Map<String, FrameTextStyle>) {
        textStyleID?.let {
            val updateTextStyle = frameTextStyles[it]
            updateTextStyle?.let { updatedTextStyle ->
                setFrameTextStyle(updatedTextStyle)
            }
        }
    }
}
