package com.welredor.android.event.api.model

import com.welredor.android.context.Platform

/** The app and platform that send an event. */
data class ClientInfo(val platform: Platform, val appId: String, val appVersion: String)
