package com.wd.mobile.core.domain.theatermetadata.repository

import com.news.screens.repository.RepositorySource
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity

interface TheaterMetadataRepository {
    /**
     * The metadata of the theater with this id, fetched from the given source.
     */
    suspend fun getTheaterMetadata(
        theaterId: String,
        source: RepositorySource = RepositorySource.FreshData,
    ): TheaterMetaDataEntity
}
