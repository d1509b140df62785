/*
 * Fetches app metadata for the configured application id on the injected IO dispatcher and maps it
 * to the domain entity. The remote source supplies the raw metadata plus frame ids per theater,
 * and both go to the mapper. A NoMetaDataException from the source reaches the caller of
 * getMetaData unchanged.
 */
package com.wd.mobile.core.data.appmetadata

import com.news.screens.repository.RepositorySource
import com.sylavel.newskit.NKAppConfig
import com.wd.mobile.core.data.appmetadata.mappers.AppMetaDataToDomainMapper
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AppMetadataRepositoryImpl @Inject constructor(
    private val appConfig: NKAppConfig,
    private val appMetadataRemoteDataSource: AppMetadataRemoteDataSource,
    private val metaDataToDomainMapper: AppMetaDataToDomainMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AppMetaDataRepository {

    override suspend fun getMetaData(source: RepositorySource): AppMetaDataEntity =
        withContext(dispatcher) {
            val appMetaDataDto =
                appMetadataRemoteDataSource.getMetadataEntity(appConfig.applicationId, source)
            return@withContext metaDataToDomainMapper.mapToDomain(
                appMetaDataDto.appMetaDataDto,
                appMetaDataDto.frameIds,
            )
        }
}
