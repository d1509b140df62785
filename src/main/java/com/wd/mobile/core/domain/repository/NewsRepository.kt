/*
 * Declares a suspending source of news articles wrapped in Result.
 */
package com.wd.mobile.core.domain.repository

import com.wd.mobile.core.domain.news.NewsArticle

interface NewsRepository {
    suspend fun getNewsArticles(): Result<List<NewsArticle>>
}
