/*
 * Serializable analytics descriptor made of an enabled flag, an action flag, a trigger string and
 * a string-to-string tracking map.
 */
package com.wd.mobile.core.domain.analytics.entities

import java.io.Serializable
import java.util.HashMap

data class AnalyticsEntity(
    val enabled: Boolean,
    val isAction: Boolean = false,
    val trigger: String = "",
    val trackingInfo: HashMap<String, String> = HashMap()
) : Serializable
