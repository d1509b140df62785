/*
 * Holds a news item's title along with its image and article URLs.
 */
package com.wd.mobile.core.data.model.news

data class NewsArticleDto(
    val title: String,
    val imageUrl: String,
    val articleUrl: String
)
