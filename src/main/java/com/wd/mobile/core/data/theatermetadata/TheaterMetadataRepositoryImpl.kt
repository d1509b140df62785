/*
 * Loads a theater's metadata on the injected IO dispatcher and turns it into a domain entity. The
 * theater repository is queried with request params built from the theater ID. A missing theater
 * becomes an exception, and the theater's metadata is cast to the DTO type before it is mapped.
 */
package com.wd.mobile.core.data.theatermetadata

import com.news.screens.repository.RepositorySource
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.wd.mobile.core.data.appmetadata.models.NoMetaDataException
import com.wd.mobile.core.data.theatermetadata.mapper.toTheaterMetaDataEntity
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity
import com.wd.mobile.core.domain.theatermetadata.repository.TheaterMetadataRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TheaterMetadataRepositoryImpl @Inject constructor(
    private val repository: TheaterRepository,
    private val requestParamsBuilder: RequestParamsBuilder,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : TheaterMetadataRepository {

    /**
     * Running inside withContext keeps the repository call on the injected dispatcher, and source
     * is passed through unchanged.
     */
    override suspend fun getTheaterMetadata(
        theaterId: String,
        source: RepositorySource
    ): TheaterMetaDataEntity = withContext(dispatcher) {
        (
            (repository.obtain(
                theaterId,
                requestParamsBuilder.buildParams(theaterId),
                source = source
            ) ?: throw NoMetaDataException("Missing $theaterId theater")).metadata as? TheaterMetaDataDto
        ).toTheaterMetaDataEntity()
    }

}
