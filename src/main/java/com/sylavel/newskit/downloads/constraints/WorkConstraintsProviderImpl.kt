/*
 * Supplies WorkManager constraints for download work, requiring only a working network connection.
 */
package com.sylavel.newskit.downloads.constraints

import androidx.work.Constraints
import androidx.work.NetworkType

/**
 * Default implementation of [WorkConstraintsProvider]
 */
class WorkConstraintsProviderImpl : WorkConstraintsProvider {
    /**
     * Builds new Constraints on each call; CONNECTED accepts any network.
     */
    override fun provideDownloadConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
