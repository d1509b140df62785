/*
 * Describes how a scrolling gallery moves and how its page indicators look. It holds a scroll
 * type, an alignment, colours for the current and other page indicators, each given as a
 * @ColorString value plus an ID, and an auto-scroll interval. equals and hashCode cover all seven
 * fields, and the copy constructor copies each of them.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class ScrollingGalleryBehavior() : Serializable, Verifiable {
    /**
     * Null when no type is given, and null then counts in equals and hashCode like any other
     * value.
     */
    var type: Type? = null
    var alignment: Alignment = Alignment.CENTER
    @ColorString
    var currentPageIndicatorColor: String? = null
    var currentPageIndicatorColorID: String? = null
    @ColorString
    var otherPageIndicatorColor: String? = null
    var otherPageIndicatorColorID: String? = null
    var autoScrollInterval: Int = 0

    enum class Type {
        @SerializedName("paging") PAGING,
        @SerializedName("smooth") SMOOTH
    }

    enum class Alignment {
        @SerializedName("left") LEFT,
        @SerializedName("center") CENTER
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollingGalleryBehavior) return false

        if (type != other.type) return false
        if (alignment != other.alignment) return false
        if (currentPageIndicatorColor != other.currentPageIndicatorColor) return false
        if (currentPageIndicatorColorID != other.currentPageIndicatorColorID) return false
        if (otherPageIndicatorColor != other.otherPageIndicatorColor) return false
        if (otherPageIndicatorColorID != other.otherPageIndicatorColorID) return false
        if (autoScrollInterval != other.autoScrollInterval) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(
            type,
            alignment,
            currentPageIndicatorColor,
            currentPageIndicatorColorID,
            otherPageIndicatorColor,
            otherPageIndicatorColorID,
            autoScrollInterval
        )
    }

    /**
     * Every field is copied by plain assignment, since the enums, strings and Int need no deeper
     * copy.
     */
    constructor(from: ScrollingGalleryBehavior) : this() {
        this.alignment = Alignment.CENTER
        this.type = from.type
        this.alignment = from.alignment
        this.currentPageIndicatorColor = from.currentPageIndicatorColor
        this.currentPageIndicatorColorID = from.currentPageIndicatorColorID
        this.otherPageIndicatorColor = from.otherPageIndicatorColor
        this.otherPageIndicatorColorID = from.otherPageIndicatorColorID
        this.autoScrollInterval = from.autoScrollInterval
    }
}
