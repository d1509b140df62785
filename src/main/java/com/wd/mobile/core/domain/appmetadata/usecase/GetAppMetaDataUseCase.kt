/*
 * Loads app metadata from the repository on the injected IO dispatcher. It offers either a
 * single-value Flow or a direct suspend call, and both read local data first unless another source
 * is passed.
 */
package com.wd.mobile.core.domain.appmetadata.usecase

import com.news.screens.repository.RepositorySource
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAppMetaDataUseCase @Inject constructor(
    private val metaDataRepository: AppMetaDataRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * The flow is cold, so the repository is queried again on each collection. flowOn runs that
     * query on the dispatcher, while values are still collected in the caller's context.
     */
    fun getMetadata(
        source: RepositorySource = RepositorySource.LocalDataFirst
    ): Flow<AppMetaDataEntity> =
        flow {
            emit(
                metaDataRepository.getMetaData(source)
            )
        }.flowOn(dispatcher)

    /**
     * Suspends the caller until the repository returns, and rethrows any exception the repository
     * throws.
     */
    suspend fun obtain(
        source: RepositorySource = RepositorySource.LocalDataFirst
    ): AppMetaDataEntity = withContext(dispatcher) {
        metaDataRepository.getMetaData(source)
    }
}
