package com.welredor.android.internal.errorreporting.db.model

/** The app the SDK runs in, as sent with each error. */
data class HostApp(val name: String?, val version: String?)
