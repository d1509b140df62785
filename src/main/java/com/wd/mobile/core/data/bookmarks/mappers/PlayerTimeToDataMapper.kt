/*
 * Converts the domain playback-position model into the Room row the repository writes, copying the
 * id and time fields one for one.
 */
package com.wd.mobile.core.data.bookmarks.mappers

import com.wd.mobile.core.data.database.models.PlayerTimeMapEntity
import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap
import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToData
import javax.inject.Inject

class PlayerTimeToDataMapper @Inject constructor(): BaseMapperToData<PlayerTimeMap, PlayerTimeMapEntity> {

    override fun mapToData(toBeTransformed: PlayerTimeMap): PlayerTimeMapEntity {
        // The arguments are positional, with the id first and then the time.
        return  PlayerTimeMapEntity(
            toBeTransformed.id,
            toBeTransformed.time)
    }
}
