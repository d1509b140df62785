/*
 * Holds nullable vendor ids, one for iOS and one for Android.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class VendorIdDto(
    val iOS: String?,
    val android: String?
): Serializable
