package com.welredor.android.internal.errorreporting.api.model

import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.model.HostApp
import java.util.Date

/** One error as the errors endpoint takes it. */
data class ErrorReportBody(
    val platform: Platform?,
    val sdkVersion: String?,
    val qlRuntimeVersion: String?,
    val welredorJavascriptVersion: String?,
    val timeStamp: Date?,
    val userId: String?,
    val errorMessage: String?,
    val stackTrace: List<String>?,
    val additionDetails: String?,
    val hostApp: HostApp?,
    val device: String?
)
