package com.wd.mobile.core.data.appmetadata.mappers

import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

import java.util.HashMap

/**
 * enabled defaults to false. Only a type of exactly "action" sets isAction.
 */
fun AnalyticsDto.toAnalyticsEntity(): AnalyticsEntity =
    AnalyticsEntity(
        enabled = this.enabled ?: false,
        isAction = this.type == "action",
        trigger = this.trigger ?: "",
        trackingInfo = this.trackingInfo ?: HashMap()
    )
