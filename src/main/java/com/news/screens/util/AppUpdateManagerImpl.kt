package com.news.screens.util

import com.news.screens.SKAppConfig
import com.news.screens.repository.persistence.PersistenceManager

/**
 * Default implementation of the [AppUpdateManager] interface which clears cached and persisted
 * content after an app update, if configured to do so.
 */
open class AppUpdateManagerImpl(
    val appConfig: SKAppConfig,
    val persistenceManager: PersistenceManager
) : AppUpdateManager {
    override fun onAppUpdate() {
        // With the flag off, an update leaves both cached files and persisted content in place.
        if (appConfig.clearCacheAfterUpdate) {
            persistenceManager.removeAllCachedFiles()
            persistenceManager.removeAllPersistedContent()
        }
    }
}
