package com.wd.mobile.core.data.appmetadata.mappers

import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

import java.util.HashMap

/**
 * enabled defaults to false. Only a type of exactly "action" sets measureUserEngagement.
 */
fun AnalyticsDto.toAnalyticsEntity(): AnalyticsEntity =
    AnalyticsEntity(
        enabled = this.enabled ?: false,
        measureUserEngagement = this.type == "action",
        trigger = this.trigger ?: "",
        interactionNames = this.trackingInfo ?: HashMap()
    )
