package com.sylavel.newskit.downloads.backoff

import androidx.work.BackoffPolicy
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

class WorkBackOffProviderImpl : WorkBackOffProvider {
    override fun provideDownloadBackOff(): Triple<BackoffPolicy, Long, TimeUnit> =
        Triple(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
}
