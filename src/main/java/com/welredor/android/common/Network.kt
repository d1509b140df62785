package com.welredor.android.common

/** True for an HTTP 4xx status. */
fun Int.isClientError() = this in 400..499
