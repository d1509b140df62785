/*
 * Loads an app through the app repository and pairs its metadata with a map from theater id to
 * frame ids. The metadata must be an AppMetaDataDto. Otherwise a NoMetaDataException is thrown,
 * which also covers a null app. Theaters whose metadata has no non-empty frame ids are left out of
 * the map.
 */
package com.wd.mobile.core.data.appmetadata

import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.repository.RepositorySource
import com.news.screens.repository.repositories.AppRepository
import com.wd.mobile.core.data.appmetadata.models.AppInfoDto
import com.wd.mobile.core.data.appmetadata.models.AppMetaDataDto
import com.wd.mobile.core.data.appmetadata.models.NoMetaDataException
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto

class AppMetadataRemoteDataSource(
    private val appRepository: AppRepository,
) {
    suspend fun getMetadataEntity(key: String, source: RepositorySource): AppInfoDto {
        val app: App<*>? = appRepository.obtain(key, emptyMap(), source = source)
        val appMetaDataDto =
            app?.metadata as? AppMetaDataDto ?: throw NoMetaDataException("Missing App metadata")
        return AppInfoDto(appMetaDataDto, getFrameIds(app?.theaters))
    }

    /**
     * Returns an empty map when theaters is null. If two theaters share an id, the later one's
     * frame ids replace the earlier ones.
     */
    private fun getFrameIds(theaters: List<Theater<*, *>>?): Map<String, List<String>> {
        val frameIds = mutableMapOf<String, List<String>>()
        theaters?.let {
            it.filter { (it.metadata as? TheaterMetaDataDto)?.frameIds?.isNotEmpty() == true }
                .map {
                    (it.metadata as? TheaterMetaDataDto)?.frameIds?.let { theaterFrameIds ->
                        frameIds[it.id] = theaterFrameIds
                    }
                }
        }
        return frameIds
    }
}
