/*
 * Wraps the catch-up popup's analytics list for Serializable transfer.
 */
package com.wd.mobile.core.data.theatermetadata.model

import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import java.io.Serializable

class CatchUpPopupMetadataDto(
    val analytics: List<AnalyticsDto>,
) : Serializable
