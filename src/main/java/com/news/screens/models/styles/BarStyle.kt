/*
 * Describes the look of a bar: its colors, images, tab text style, title and status-icon choice.
 * Most colors appear twice, once as a raw string marked @ColorString and once as a separate ...ID
 * string without that mark. The copy constructor, equals and hashCode each list the same eighteen
 * fields, so a new field has to be added to all three, or copies and hash-based lookups stop
 * matching.
 */
package com.news.screens.models.styles

import com.news.screens.models.Image
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class BarStyle : Serializable, Verifiable {
    /** Default style? */
    var isDefault: Boolean = false
    var collectionKey: String? = null
    var imageUrl: String? = null

    @ColorString
    var primaryColor: String? = null

    var primaryColorID: String? = null

    @ColorString
    var primaryColorDark: String? = null
    var primaryColorDarkID: String? = null

    @ColorString
    var primaryColorTranslucent: String? = null
    var primaryColorTranslucentID: String? = null

    @ColorString
    var accentColor: String? = null
    var accentColorID: String? = null

    @ColorString
    var shadowColor: String? = null
    var shadowColorID: String? = null

    var backgroundImage: Image? = null

    var tabTextStyle: TabTextStyle? = null

    var title: String? = null

    var androidNavigationBarColorID: String? = null

    /**
     * Nullable, so null is kept apart from false: equals treats them as different, and the copy
     * constructor carries null over as null.
     */
    var isLightStatusIcons: Boolean? = null

    constructor() {
    }

    /**
     * Strings and flags are assigned directly, while backgroundImage and tabTextStyle are rebuilt
     * through their own copy constructors when present, so the copy does not share those two
     * objects with the source.
     */
    constructor(from: BarStyle) {
        this.isDefault = from.isDefault
        this.collectionKey = from.collectionKey
        this.imageUrl = from.imageUrl
        this.primaryColor = from.primaryColor
        this.primaryColorID = from.primaryColorID
        this.primaryColorDark = from.primaryColorDark
        this.primaryColorDarkID = from.primaryColorDarkID
        this.primaryColorTranslucent = from.primaryColorTranslucent
        this.primaryColorTranslucentID = from.primaryColorTranslucentID
        this.accentColor = from.accentColor
        this.accentColorID = from.accentColorID
        this.shadowColor = from.shadowColor
        this.shadowColorID = from.shadowColorID
        this.backgroundImage = from.backgroundImage?.let { Image(it) }
        this.tabTextStyle = from.tabTextStyle?.let { TabTextStyle(it) }
        this.title = from.title
        this.androidNavigationBarColorID = from.androidNavigationBarColorID
        this.isLightStatusIcons = from.isLightStatusIcons
    }

    /**
     * Compares every field with ==, so the nested backgroundImage and tabTextStyle rely on their
     * own equals, and a null field never matches a set one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarStyle) return false

        if (isDefault != other.isDefault) return false
        if (collectionKey != other.collectionKey) return false
        if (imageUrl != other.imageUrl) return false
        if (primaryColor != other.primaryColor) return false
        if (primaryColorID != other.primaryColorID) return false
        if (primaryColorDark != other.primaryColorDark) return false
        if (primaryColorDarkID != other.primaryColorDarkID) return false
        if (primaryColorTranslucent != other.primaryColorTranslucent) return false
        if (primaryColorTranslucentID != other.primaryColorTranslucentID) return false
        if (accentColor != other.accentColor) return false
        if (accentColorID != other.accentColorID) return false
        if (shadowColor != other.shadowColor) return false
        if (shadowColorID != other.shadowColorID) return false
        if (backgroundImage != other.backgroundImage) return false
        if (tabTextStyle != other.tabTextStyle) return false
        if (title != other.title) return false
        if (androidNavigationBarColorID != other.androidNavigationBarColorID) return false
        if (isLightStatusIcons != other.isLightStatusIcons) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal styles always get equal hashes; a
     * null field contributes 0.
     */
    override fun hashCode(): Int {
        return Objects.hash(isDefault, collectionKey, imageUrl, primaryColor, primaryColorID, primaryColorDark, primaryColorDarkID, primaryColorTranslucent, primaryColorTranslucentID, accentColor, accentColorID, shadowColor, shadowColorID, backgroundImage, tabTextStyle, title, androidNavigationBarColorID, isLightStatusIcons)
    }
}
