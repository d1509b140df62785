/*
 * Holds a layout's type and its inner configuration, which groups divider, article and gallery
 * settings by priority. Copying walks down the tree. The outer copy constructor always builds a
 * new InnerConfiguration, which in turn rebuilds each non-null section through that section's copy
 * constructor.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class LayoutConfiguration : Serializable {

    /**
     * Starts as an empty InnerConfiguration, so the copy constructor passes it on without a null
     * check.
     */
    var configuration: InnerConfiguration = InnerConfiguration()
    var type: String? = null


    open class InnerConfiguration : Serializable {

        var divider: DividerConfiguration? = null
        var articlePriority1: ArticleConfiguration? = null
        var articlePriority2: ArticleConfiguration? = null
        var article: ArticleConfiguration? = null
        var galleryPriority1: GalleryConfiguration? = null
        var gallery: GalleryConfiguration? = null

        constructor()

        /**
         * Sections that are null in the source stay null in the copy.
         */
        constructor(from: InnerConfiguration) {
            divider = from.divider?.let { DividerConfiguration(it) }
            articlePriority1 = from.articlePriority1?.let { ArticleConfiguration(it) }
            articlePriority2 = from.articlePriority2?.let { ArticleConfiguration(it) }
            article = from.article?.let { ArticleConfiguration(it) }
            galleryPriority1 = from.galleryPriority1?.let { GalleryConfiguration(it) }
            gallery = from.gallery?.let { GalleryConfiguration(it) }
        }
    }

    constructor()

    constructor(from: LayoutConfiguration) {
        type = from.type
        configuration = InnerConfiguration(from.configuration)
    }

}
