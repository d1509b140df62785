/*
 * Holds one analytics setting from config; every field is nullable, and the whole value is
 * serializable.
 */
package com.wd.mobile.core.data.analytics.model

import com.wd.mobile.core.data.common.SerializableHashMap
import java.io.Serializable

data class AnalyticsDto(
    val enabled: Boolean?,
    val type: String?,
    val trigger: String?,
    val trackingInfo: SerializableHashMap<String, String>?
) : Serializable
