package com.welredor.android.event

/** The user and the session their events belong to. */
data class UserIdAndSessionId(val userId: String, val sessionId: String)
