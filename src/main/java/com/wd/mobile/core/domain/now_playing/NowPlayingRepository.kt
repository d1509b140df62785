/*
 * Contract for loading a station's now-playing items through a suspending call.
 */
package com.wd.mobile.core.domain.now_playing

import com.wd.mobile.core.data.model.NowPlayingItem
import java.util.ArrayList

interface NowPlayingRepository {

    suspend fun getNowPlayingList(stationId: String): ArrayList<NowPlayingItem>
}
