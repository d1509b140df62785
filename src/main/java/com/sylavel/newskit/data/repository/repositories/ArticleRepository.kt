/*
 * Repository contract for Article items, typed by the shared Repository interface.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.Repository
import com.sylavel.newskit.data.api.model.Article

interface ArticleRepository : Repository<Article>
