package com.news.screens.models.styles

import android.graphics.Rect
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.ui.misc.SerializableRect
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Objects

open class TextStyle() : Serializable, Verifiable {
    constructor(from: TextStyle): this(){
        this.fontName = from.fontName
        this.fontSize = from.fontSize
        this.textColor = from.textColor
        this.textColorID = from.textColorID
        this.backgroundColor = from.backgroundColor
        this.backgroundColorID = from.backgroundColorID
        this.underline = from.underline
        this.lineSpacing = from.lineSpacing
        this.kern = from.kern
        // Rect is mutable, so the copy gets its own instance.
        this.exclusion = from.exclusion?.let { Rect(it) }
        this.strikethrough = from.strikethrough
    }

    // Name of the font
    var fontName: String? = null

    // Size of the font
    var fontSize = 0

    // Color for the text
    @ColorString
    var textColor: String? = null

    // Color ID for the text. If the color ID is present in the colors section of the sketch, this
    // color will be used over the base text color.
    var textColorID: String? = null

    // Background color of the text.
    @ColorString
    var backgroundColor: String? = null

    // Background color ID for the text. If the color ID is present in the colors section of the
    // sketch, this color will be used over the base background color.
    var backgroundColorID: String? = null

    // Is the text underlined
    var underline = false

    // The line spacing for the text.
    var lineSpacing = 0.0f

    // Spacing between each letter in the text.
    var kern = 0.0f

    /**
     * Rect is not Serializable, so default serialization skips this field. writeObject stores it
     * separately as a SerializableRect and readObject restores it.
     */
    @Transient
    // A rectangle for a section of the text that should be excluded from the text layout with the
    // text flowing around the rectangle. Useful when the text needs to be inset for other elements.
    var exclusion: Rect? = null

    // Is the text struck through
    var strikethrough = false
    /**
     * Must read in the order writeObject wrote: default fields first, then the rectangle object.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(stream: ObjectInputStream) {
        stream.defaultReadObject()
        // Anything but a SerializableRect, including null, leaves no exclusion.
        when (val rect = stream.readObject()) {
            is SerializableRect -> {
                exclusion = rect.toRect()
            }
            else -> {
                exclusion = null
            }
        }
    }

    @Throws(IOException::class)
    private fun writeObject(stream: ObjectOutputStream) {
        stream.defaultWriteObject()
        stream.writeObject(SerializableRect.from(exclusion))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (fontName != other.fontName) return false
        if (fontSize != other.fontSize) return false
        if (textColor != other.textColor) return false
        if (textColorID != other.textColorID) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundColorID != other.backgroundColorID) return false
        if (underline != other.underline) return false
        if (lineSpacing != other.lineSpacing) return false
        if (kern != other.kern) return false
        if (exclusion != other.exclusion) return false
        return strikethrough == other.strikethrough
    }

    /**
     * Includes every field equals compares; keep both in step with the copy constructor.
     */
    override fun hashCode(): Int {
        return Objects.hash(fontName, fontSize, textColor, textColorID, backgroundColor, backgroundColorID, underline, lineSpacing, kern, exclusion, strikethrough)
    }

}
