package com.news.screens.repository.config

import java.io.Serializable

/** Whether content is fetched ahead for offline reading, and how often it is refreshed. */
data class OfflineModeConfig(
    val shouldPrefetchForOfflineMode: Boolean = false,
    val offlineModeRefreshMinutes: Long = DEFAULT_REFRESH_MINUTES
) : Serializable {
    companion object {
        const val DEFAULT_REFRESH_MINUTES = 60L
    }
}
