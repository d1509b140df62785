package com.wd.mobile.core.domain.bookmark.repository

import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap

import io.reactivex.a
import io.reactivex.y

/**
 * Both methods use the same id as key, so reads return what persistTimeForId stored.
 */
interface PlayerTimeRepository {
    fun persistTimeForId(timeMap: PlayerTimeMap): a
    fun getTimeForId(id: String): y<PlayerTimeMap>
}
