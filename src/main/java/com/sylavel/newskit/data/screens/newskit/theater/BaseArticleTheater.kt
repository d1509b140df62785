/*
 * Abstract base for theaters whose screens are ArticleScreens and whose metadata is
 * ArticleMetadata. It holds the "article" TYPE constant and forwards its three constructors to
 * Theater.
 */
package com.sylavel.newskit.data.screens.newskit.theater

import com.news.screens.models.base.Theater
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

abstract class BaseArticleTheater<S : ArticleScreen<*>, M : ArticleMetadata> : Theater<S, M> {

    companion object {
        const val TYPE = "article"
    }

    constructor():super()

    constructor(id: String, type: String) : super(id, type)

    constructor(from: BaseArticleTheater<S, M>) : super(from)
}
