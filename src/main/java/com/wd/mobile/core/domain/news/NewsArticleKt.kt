/*
 * Maps a NewsArticleDto to NewsArticle by copying its three fields.
 */
@file:JvmName("NewsArticleKt")

package com.wd.mobile.core.domain.news

import com.wd.mobile.core.data.model.news.NewsArticleDto

fun NewsArticleDto.toNewsArticle() = NewsArticle(title, imageUrl, articleUrl)
