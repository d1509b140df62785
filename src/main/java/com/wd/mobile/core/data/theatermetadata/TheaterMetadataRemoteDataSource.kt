/*
 * Fetches a theater from the screen repository and turns its metadata, together with each screen's
 * analytics, into a domain entity. The app id and the theater id fill a placeholder map for the
 * request. The Single fails with NoMetaDataException when the theater lacks TheaterMetaDataDto
 * metadata.
 */
package com.wd.mobile.core.data.theatermetadata

import com.news.screens.AppConfig
import com.news.screens.repository.repositories.TheaterRepository
import com.wd.mobile.core.data.appmetadata.models.NoMetaDataException
import com.wd.mobile.core.data.theatermetadata.mapper.TheaterMetadataToDomainMapper
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto
import com.wd.mobile.core.data.theatermetadata.model.WDCollectionScreenMetadata
import com.wd.mobile.core.domain.theatermetadata.entity.GetTheaterMetadataUseCaseParams
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity

import io.reactivex.Single

class TheaterMetadataRemoteDataSource(
    private val repository: TheaterRepository,
    private val appConfig: AppConfig,
    private val theaterMetadataToDomainMapper: TheaterMetadataToDomainMapper,
) {
    fun getTheaterMetadata(params: GetTheaterMetadataUseCaseParams): Single<TheaterMetaDataEntity> {
        val theaterParams = mutableMapOf<String, String>()
        theaterParams["{app}"] = appConfig.applicationId
        theaterParams["{theater}"] = params.theaterId

        // singleOrError fails if the repository emits no theater or emits more than one.
        return repository.get(params.screenId, theaterParams).map { theater ->
            val theaterMetadataDto = theater.metadata as? TheaterMetaDataDto

            theaterMetadataDto?.let {
                // A screen with other metadata maps its id to null. With duplicate ids the last
                // screen wins, and a null screen list gives an empty map.
                val screenMetadataMap = theater.screens?.associate { screen ->
                    screen.id to (screen.metadata as? WDCollectionScreenMetadata)?.analytics
                } ?: emptyMap()

                val analytics = it to screenMetadataMap
                // If the mapper returns null, the let yields null, so the throw below fires as
                // well.
                val theaterMetadata: TheaterMetaDataEntity? = theaterMetadataToDomainMapper.mapToDomain(analytics)
                theaterMetadata
            }
                ?: throw NoMetaDataException("Missing theater metadata")
        }.singleOrError()
    }
}
