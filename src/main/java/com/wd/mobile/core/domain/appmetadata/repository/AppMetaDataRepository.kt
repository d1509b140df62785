package com.wd.mobile.core.domain.appmetadata.repository

import com.news.screens.repository.RepositorySource
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity

/**
 * Source of the app metadata that GetAppMetaDataUseCase hands out; [source] says whether stored data
 * may answer or the server is asked first.
 */
interface AppMetaDataRepository {
    suspend fun getMetaData(source: RepositorySource): AppMetaDataEntity
}
