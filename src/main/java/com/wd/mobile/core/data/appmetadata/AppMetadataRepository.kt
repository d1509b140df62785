/*
 * Fetches app metadata remotely, maps it to a domain entity with a deep-link destination, and
 * caches it locally. If any step fails, the cached JSON is read back through Gson instead. Either
 * way, the emitted entity is saved under the application ID.
 */
package com.wd.mobile.core.data.appmetadata

import com.google.gson.Gson
import com.news.screens.AppConfig
import com.news.screens.repository.RepositorySource
import com.wd.mobile.core.data.appmetadata.mappers.AppMetaDataToDomainMapper
import com.wd.mobile.core.data.metadata.MetadataDataSource
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData
import com.wd.mobile.core.domain.appmetadata.repository.MetaDataRepository
import com.wd.mobile.core.domain.deeplink.usecase.GetDeepLinkUseCase
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class AppMetadataRepository(
    private val appConfig: AppConfig,
    private var gson: Gson,
    private val appMetadataRemoteDataSource: AppMetadataRemoteDataSource,
    private val metaDataToDomainMapper: AppMetaDataToDomainMapper,
    private val getDeepLinkUseCase: GetDeepLinkUseCase,
    private val metadataLocalDataSource: MetadataDataSource<AppMetaDataEntity>
) : MetaDataRepository {

    /**
     * onErrorResumeNext sits after flatMap, so failures in the remote call, the deep-link use case
     * or the mapper all fall back to the cache. doOnSuccess then saves whichever entity was
     * emitted, so a cached one is saved again.
     */
    override fun getMetaData(): Single<AppMetaDataEntity> {
        return rxSingle {
            // applicationId is the same key the local cache is read and written with.
            appMetadataRemoteDataSource
                .getMetadataEntity(appConfig.applicationId, RepositorySource.FreshData)
        }
            .flatMap { appInfoDto ->
                getDeepLinkUseCase.buildUseCase().map { it ->
                    metaDataToDomainMapper.mapToDomain(
                        appInfoDto.appMetaDataDto,
                        appInfoDto.frameIds
                    ).copy(deeplinkDestination = DeepLinkDestinationData(it))
                }
            }
            .onErrorResumeNext {
                // Fall back to the locally cached metadata when the remote call fails
                metadataLocalDataSource
                    .getMetadataEntity(appConfig.applicationId)
                    .map { it ->
                        gson.fromJson(it, AppMetaDataEntity::class.java)
                    }
            }
            .doOnSuccess { t ->
                metadataLocalDataSource.saveMetaDataEntity(appConfig.applicationId, t)
            }
    }
}
