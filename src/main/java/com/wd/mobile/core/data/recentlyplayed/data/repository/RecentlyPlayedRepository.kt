package com.wd.mobile.core.data.recentlyplayed.data.repository

import com.wd.mobile.core.data.recentlyplayed.data.model.RecentlyPlayedRemoteMetadata

/** The recently played screen of a theater: the songs of each screen and when to refresh them. */
interface RecentlyPlayedRepository {
    suspend fun loadRecentlyPlayedMetadata(theaterId: String, screenId: String): RecentlyPlayedRemoteMetadata
}
