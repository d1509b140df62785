/*
 * Fixes BaseArticleTheater's type parameters to a nested screen class, ArticleScreenMetadata (an
 * ArticleScreen over ArticleMetadata), and to ArticleMetadata. The nested ArticleTheaterEntry
 * pairs ArticleTheater as its parameter class with the inherited "article" TYPE as its key.
 */
package com.sylavel.newskit.data.screens.newskit.theater

import com.news.screens.theaters.TheaterEntry
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

open class ArticleTheater : BaseArticleTheater<ArticleTheater.ArticleScreenMetadata, ArticleMetadata> {

    open class ArticleScreenMetadata : ArticleScreen<ArticleMetadata>()

    open class ArticleTheaterEntry : TheaterEntry<ArticleTheater> {
        override fun paramClass() = ArticleTheater::class.java

        override fun typeKey() = TYPE
    }

    constructor() : super()

    constructor(id: String, type: String) : super(id, type)

    constructor(from: ArticleTheater) : super(from)
}
