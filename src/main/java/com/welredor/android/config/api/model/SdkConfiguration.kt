package com.welredor.android.config.api.model

/** SDK limits: errors kept per period, events kept on the device, the most random delay of a sync. */
data class SdkConfiguration(
    val errorQuotaLimit: Int = 10,
    val errorQuotaPeriodInSeconds: Int = 3600,
    val eventsCacheSizeLimit: Int = 1000,
    val jitterTimeInSeconds: Long = 0
)
