/*
 * Retrofit endpoint fetching the news articles for a brand whose id fills the path.
 */
package com.wd.mobile.core.domain.api

import com.wd.mobile.core.data.model.news.NewsArticleDto
import retrofit2.http.GET
import retrofit2.http.Path

interface NewsService {

    @GET("news/{BRAND_ID}")
    suspend fun getNewsArticles(
        @Path("BRAND_ID")
        brandId: String,
    ): ArrayList<NewsArticleDto>

}
