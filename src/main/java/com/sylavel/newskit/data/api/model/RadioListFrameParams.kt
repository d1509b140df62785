/*
 * Holds the settings for a frame that shows a list of radio options: a default selected index and
 * a list of RadioListItem entries. Each entry has a title, a value, optional colours,
 * accessibility items and an indicator image. equals and hashCode extend the FrameParams versions
 * with these fields. The copy constructors rebuild each item instead of sharing it, so a copy can
 * be edited without changing the source. items, and each item's title and value, are lateinit and
 * must be set before equals, hashCode or copying, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class RadioListFrameParams : FrameParams {
    /**
     * Index into items that starts selected; nothing here checks it against items.size.
     */
    var defaultSelectedIndex: Int = 0
    lateinit var items: List<RadioListItem>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioListFrameParams) return false
        if (!super.equals(other)) return false

        if (defaultSelectedIndex != other.defaultSelectedIndex) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Objects.hash(2, items) works out to (31 + 2) * 31 + items.hashCode(), that is 1023 +
        // items.hashCode(), which is then added to the parent hash times 31.
        return super.hashCode() * 31 + Objects.hash(defaultSelectedIndex, items)
    }

    constructor() : super()

    constructor(from: RadioListFrameParams) : super(from) {
        this.defaultSelectedIndex = from.defaultSelectedIndex
        // Each item goes through the RadioListItem copy constructor, so the new list holds fresh
        // items rather than the source's.
        this.items = from.items.map(::RadioListItem)
    }

    open class RadioListItem() : Serializable, Verifiable {
        lateinit var title: Text
        lateinit var value: String

        var accessibilityConfig: List<AccessibilityItem>? = null

        @ColorString
        var dividerColor: String? = null
        var dividerColorID: String? = null

        @ColorString
        var backgroundColor: String? = null
        var backgroundColorID: String? = null

        var radioIndicatorImage: Image? = null
        @ColorString
        var radioIndicatorColor: String? = null
        var radioIndicatorColorID: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RadioListItem) return false

            if (title != other.title) return false
            if (value != other.value) return false
            if (accessibilityConfig != other.accessibilityConfig) return false
            if (dividerColor != other.dividerColor) return false
            if (dividerColorID != other.dividerColorID) return false
            if (backgroundColor != other.backgroundColor) return false
            if (backgroundColorID != other.backgroundColorID) return false
            if (radioIndicatorImage != other.radioIndicatorImage) return false
            if (radioIndicatorColor != other.radioIndicatorColor) return false
            if (radioIndicatorColorID != other.radioIndicatorColorID) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(
                title,
                value,
                accessibilityConfig,
                dividerColor,
                dividerColorID,
                backgroundColor,
                backgroundColorID,
                radioIndicatorImage,
                radioIndicatorColor,
                radioIndicatorColorID
            )
        }

        /**
         * Title, accessibility items and indicator image are rebuilt through their own copy
         * constructors, and a null stays null; the strings are assigned directly.
         */
        constructor(from: RadioListItem) : this() {
            this.title = Text(from.title)
            this.value = from.value

            this.accessibilityConfig = from.accessibilityConfig?.map(::AccessibilityItem)

            this.dividerColor = from.dividerColor
            this.dividerColorID = from.dividerColorID

            this.backgroundColor = from.backgroundColor
            this.backgroundColorID = from.backgroundColorID

            this.radioIndicatorImage = from.radioIndicatorImage?.let(::Image)
            this.radioIndicatorColor = from.radioIndicatorColor
            this.radioIndicatorColorID = from.radioIndicatorColorID
        }
    }
}
