/*
 * Repository contract for Theater models, adding nothing to the generic Repository.
 */
package com.news.screens.repository.repositories

import com.news.screens.models.base.Theater
import com.news.screens.repository.Repository

interface TheaterRepository : Repository<Theater<*, *>>
