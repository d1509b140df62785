/*
 * Declares the repository that loads the MediaCatalog.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.Repository
import com.sylavel.newskit.data.api.model.MediaCatalog

interface GoogleRemoteMediaRepository : Repository<MediaCatalog> {
    /**
     * Returns null when no catalog is available.
     */
    suspend fun loadData(): MediaCatalog?
}
