/*
 * Fetches the now-playing list for a station from the service. Any exception becomes an empty
 * list.
 */
package com.zensario.tsliveen.ui.player.now_playing

import com.wd.mobile.core.data.model.NowPlayingItem
import com.wd.mobile.core.domain.api.NowPlayingService
import com.wd.mobile.core.domain.now_playing.NowPlayingRepository
import com.wd.mobile.core.ext.logDebug

private const val TAG = "NowPlayingService"

class NowPlayingRepositoryImpl(
    private val nowPlayingService: NowPlayingService) : NowPlayingRepository{
    override suspend fun getNowPlayingList(stationId: String): ArrayList<NowPlayingItem> {
        return try {
            nowPlayingService.getNowPlayingList(stationId)
        } catch (e: Exception) {
            // Only a non-null message is logged. Callers get the same empty list for a failure as
            // for a station with no entries.
            e.message?.let {
                logDebug(TAG, it)
            }
            return arrayListOf()
        }
    }

}
