package com.welredor.android.identify

/** The id of the current user. */
fun interface UserIdProvider {
    fun userId(): String?
}
