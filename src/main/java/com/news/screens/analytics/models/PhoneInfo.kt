package com.news.screens.analytics.models

import java.io.Serializable

/** The device's screen resolution and advertising id, sent with analytics events. */
data class PhoneInfo(val resolution: String?, val advertisingId: String?) : Serializable
