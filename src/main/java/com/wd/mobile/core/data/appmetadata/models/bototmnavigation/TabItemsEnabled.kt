/*
 * Holds two nullable Boolean flags, one per platform, in one serializable value.
 */
package com.wd.mobile.core.data.appmetadata.models.bototmnavigation

import java.io.Serializable

data class TabItemsEnabled(
    val iOS: Boolean?,
    val android: Boolean?,
) : Serializable
