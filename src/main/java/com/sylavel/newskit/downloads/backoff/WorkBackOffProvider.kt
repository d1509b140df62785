package com.sylavel.newskit.downloads.backoff

import androidx.work.BackoffPolicy
import java.util.concurrent.TimeUnit

/**
 * Back-off criteria for download work: the policy, the delay and its unit.
 */
interface WorkBackOffProvider {
    fun provideDownloadBackOff(): Triple<BackoffPolicy, Long, TimeUnit>
}
