/*
 * Bridges the playback-position domain contract to Room storage, converting between domain and row
 * types with the two injected mappers so the DAO only handles entities.
 */
package com.wd.mobile.core.data.bookmarks

import com.wd.mobile.core.data.bookmarks.dao.TimeStorageDao
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDataMapper
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDomainMapper
import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap
import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository
import io.reactivex.Completable
import io.reactivex.Single

class PlayerTimeRepositoryImpl(
    private val timeStorageDao: TimeStorageDao,
    private val playerTimeToDataMapper: PlayerTimeToDataMapper,
    private val playerTimeToDomainMapper: PlayerTimeToDomainMapper
) : PlayerTimeRepository {

    override fun getTimeForId(id: String): Single<PlayerTimeMap> {
        // The DAO's Single errors when no row has this id, so the mapper only runs on a found row.
        return timeStorageDao.get(id).map(playerTimeToDomainMapper::mapToDomain)
    }

    override fun persistTimeForId(timeMap: PlayerTimeMap): Completable {
        return timeStorageDao.add(
            playerTimeToDataMapper.mapToData(
                timeMap
            )
        )
    }
}
