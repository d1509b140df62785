/*
 * Converts a Room row read from time_map into the domain playback-position model, copying the id
 * and time unchanged, the reverse of PlayerTimeToDataMapper.
 */
package com.wd.mobile.core.data.bookmarks.mappers

import com.wd.mobile.core.data.database.models.PlayerTimeMapEntity
import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap
import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToDomain
import javax.inject.Inject

class PlayerTimeToDomainMapper @Inject constructor() : BaseMapperToDomain<PlayerTimeMapEntity, PlayerTimeMap> {

    override fun mapToDomain(toBeTransformed: PlayerTimeMapEntity): PlayerTimeMap {
        // There is no validation, so the row's values pass through as read.
        return PlayerTimeMap(
            toBeTransformed.id,
            toBeTransformed.time
        )
    }
}
