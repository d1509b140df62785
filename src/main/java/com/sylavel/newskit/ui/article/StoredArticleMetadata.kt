/*
 * Holds the article fields kept in local storage, with one constructor for each source: frame
 * params, a loaded ArticleScreen or an API Article. Each constructor copies what its source offers
 * and leaves the rest null, and none of them sets authors or excerpt. Gson serializes obj under
 * the key "object".
 */
package com.sylavel.newskit.ui.article

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.local.metadata.StoredMetadata
import com.sylavel.newskit.data.api.model.Article
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

open class StoredArticleMetadata : StoredMetadata {

    var title: String? = null
    var thumbnailUrl: String? = null
    var label: String? = null
    var shareUrl: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null

    @SerializedName("object")
    var obj: String? = null
    var theater: String? = null
    var articleTypeKey: String? = null

    var authors: List<String>? = null
    var excerpt: String? = null

    constructor() : super()
    constructor(id: String) : super(id)

    /**
     * Frame params carry no creation time, so createdAt stays null and the params' date text
     * becomes updatedAt.
     */
    constructor(params: ArticleFrameParams) : super() {
        id = params.articleId
        obj = "article"
        title = params.title?.text
        articleTypeKey = params.type
        label = params.label?.text
        thumbnailUrl = params.image?.url
        shareUrl = params.shareUrl
        updatedAt = params.date?.text
    }

    constructor(articleScreen: ArticleScreen<*>) : super() {
        id = articleScreen.id
        obj = "article"
        (articleScreen.metadata as ArticleMetadata?)?.run {
            this@StoredArticleMetadata.title = this.title
            this@StoredArticleMetadata.thumbnailUrl = this.thumbnail?.url
            this@StoredArticleMetadata.shareUrl = this.shareUrl
            this@StoredArticleMetadata.createdAt = this.createdAt
            this@StoredArticleMetadata.updatedAt = this.updatedAt
        }
    }

    constructor(article: Article) : super() {
        id = article.id
        obj = article.obj
        title = article.title
        // Prefers the first entry of labels; a null or empty list falls back to the single label
        // field.
        label = article.labels?.firstOrNull() ?: article.label
        // The nested thumbnail's url wins, and the flat thumbnailUrl is used only when that is
        // null.
        thumbnailUrl = article.thumbnail?.url ?: article.thumbnailUrl
        shareUrl = article.shareUrl
        createdAt = article.createdAt
        updatedAt = article.updatedAt
    }
}
