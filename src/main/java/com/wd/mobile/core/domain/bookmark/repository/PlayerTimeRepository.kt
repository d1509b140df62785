/*
 * Stores a playback time under an id and reads it back by that id, both asynchronously.
 */
package com.wd.mobile.core.domain.bookmark.repository

import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap

import io.reactivex.Completable
import io.reactivex.Single

interface PlayerTimeRepository {
    fun persistTimeForId(timeMap: PlayerTimeMap): Completable
    fun getTimeForId(id: String): Single<PlayerTimeMap>
}
