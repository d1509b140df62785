package com.zensario.tsliveen.ui.newssection.data

import com.wd.mobile.core.domain.api.NewsService
import com.wd.mobile.core.domain.news.NewsArticle
import com.wd.mobile.core.domain.news.toNewsArticle
import com.wd.mobile.core.domain.repository.NewsRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of the [NewsRepository] that fetches news articles from a remote service
 * and maps them to the format used within the application.
 *
 * @property newsService The service used to retrieve raw news data.
 * @property brandId The identifier used to fetch content for a specific brand.
 */
class NewsRepositoryImpl(
    private val newsService: NewsService,
    private val brandId: String
) : NewsRepository {

    /**
     * Fetches news articles for the configured [brandId].
     *
     * @return A [Result] wrapping a list of [NewsArticle] objects on success,
     * or an [Exception] on failure.
     */
    override suspend fun getNewsArticles(): Result<List<NewsArticle>> {
        // Any Exception from the fetch or from mapping, except a cancellation, is returned as a
        // failed Result rather than thrown.
        return try {
            val dtos = newsService.getNewsArticles(brandId)
            // One item that fails to map fails the whole call, with no partial list; an empty
            // response gives success with an empty list.
            Result.success(dtos.map { it.toNewsArticle() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
