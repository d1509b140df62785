/*
 * Data model that carries one analytics entity for a button frame.
 */
package com.wd.mobile.frames.frames.signinoutbtn.model

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

data class WDButtonFrameUiModel(
    val analyticsEntity: AnalyticsEntity
)
