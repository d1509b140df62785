/*
 * Serializable styling settings for a gallery. It holds normal and selected background colours,
 * each with a matching ID field, plus an image and four text elements. It also implements
 * Verifiable.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

open class GalleryConfiguration : Serializable, Verifiable {
    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null
    @ColorString
    var selectedBackgroundColor: String? = null
    var selectedBackgroundColorID: String? = null
    var image: Image? = null
    var photosBadge: Text? = null
    var headline: Text? = null
    var label: Text? = null
    var date: Text? = null

    constructor()

    constructor(from: GalleryConfiguration) {
        this.backgroundColor = from.backgroundColor
        this.backgroundColorID = from.backgroundColorID
        this.selectedBackgroundColor = from.selectedBackgroundColor
        this.selectedBackgroundColorID = from.selectedBackgroundColorID
        // The image and each Text are rebuilt through their copy constructors, so the copy holds
        // new top-level objects, while absent ones stay null.
        this.image = from.image?.let { Image(it) }
        this.photosBadge = from.photosBadge?.let { Text(it) }
        this.headline = from.headline?.let { Text(it) }
        this.label = from.label?.let { Text(it) }
        this.date = from.date?.let { Text(it) }
    }
}
