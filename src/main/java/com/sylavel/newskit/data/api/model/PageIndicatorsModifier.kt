/*
 * Serializable settings for placing page indicators: style, spacing, horizontal alignment and
 * margins. Alignment defaults to CENTER and is read by Gson from lowercase names.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.styles.Margin
import java.io.Serializable

open class PageIndicatorsModifier() : Serializable {
    var pageIndicatorStyle: PageIndicatorStyle? = null
    var spacing: Int? = null

    var horizontalAlignment: HorizontalAlignment = HorizontalAlignment.CENTER

    var margins: Margin? = null

    enum class HorizontalAlignment {
        @SerializedName("center")
        CENTER,

        @SerializedName("right")
        RIGHT,

        @SerializedName("left")
        LEFT
    }

    /**
     * Only horizontalAlignment and margins take part in equality, so two modifiers that differ
     * only in style or spacing compare equal. The javaClass check makes an instance of a subclass
     * unequal to this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PageIndicatorsModifier

        if (horizontalAlignment != other.horizontalAlignment) return false
        if (margins != other.margins) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalAlignment.hashCode()
        result = 31 * result + (margins?.hashCode() ?: 0)
        return result
    }

    constructor(from: PageIndicatorsModifier) : this() {
        // The source's alignment replaces the CENTER value straight away. margins and
        // pageIndicatorStyle end up as the same objects as in the source.
        horizontalAlignment = HorizontalAlignment.CENTER
        this.horizontalAlignment = from.horizontalAlignment
        this.margins = from.margins
        this.pageIndicatorStyle = from.pageIndicatorStyle
        this.spacing = from.spacing
    }
}
