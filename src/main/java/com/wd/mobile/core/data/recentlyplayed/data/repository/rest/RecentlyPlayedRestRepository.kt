/*
 * Fetches recently played metadata from the remote service. It adds the application ID from the
 * app config to the caller's theater and screen IDs.
 */
package com.wd.mobile.core.data.recentlyplayed.data.repository.rest

import com.sylavel.newskit.NKAppConfig
import com.wd.mobile.core.data.recentlyplayed.data.model.RecentlyPlayedRemoteMetadata
import com.wd.mobile.core.data.recentlyplayed.data.repository.RecentlyPlayedRepository
import javax.inject.Inject

class RecentlyPlayedRestRepository @Inject constructor(
    private val appConfig: NKAppConfig,
    private val remote: RecentlyPlayedService
) : RecentlyPlayedRepository {
    /**
     * Returns the service result as is, and any exception from the suspend call reaches the caller
     * unchanged.
     */
    override suspend fun loadRecentlyPlayedMetadata(
        theaterId: String,
        screenId: String
    ): RecentlyPlayedRemoteMetadata = remote.loadRecentlyPlayedMetadata(
        appConfig.applicationId,
        theaterId,
        screenId
    )
}
