/*
 * Serializable, Verifiable style settings for an article: background colours for the normal and
 * selected states, each with a separate id field, plus an image and Text styles for headline,
 * label, date, excerpt, authors and caption. The copy constructor duplicates every nested Image
 * and Text, so the copy can be changed on its own.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

open class ArticleConfiguration : Serializable, Verifiable {

    constructor()
    /**
     * A null nested style stays null in the copy rather than being replaced by a default.
     */
    constructor(from: ArticleConfiguration) {
        this.backgroundColor = from.backgroundColor
        this.backgroundColorID = from.backgroundColorID
        this.selectedBackgroundColor = from.selectedBackgroundColor
        this.selectedBackgroundColorID = from.selectedBackgroundColorID
        this.image = if (from.image != null) Image(from.image!!) else null
        this.headline = if (from.headline != null) Text(from.headline!!) else null
        this.label = if (from.label != null) Text(from.label!!) else null
        this.date = if (from.date != null) Text(from.date!!) else null
        this.excerpt = if (from.excerpt != null) Text(from.excerpt!!) else null
        this.authors = if (from.authors != null) Text(from.authors!!) else null
        this.caption = if (from.caption != null) Text(from.caption!!) else null
    }

    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null
    @ColorString
    var selectedBackgroundColor: String? = null
    var selectedBackgroundColorID: String? = null
    var image: Image? = null
    var headline: Text? = null
    var label: Text? = null
    var date: Text? = null
    var excerpt: Text? = null
    var authors: Text? = null
    var caption: Text? = null
}
