/*
 * Immutable display state for one setting row: label text, chevron image, QA id and the analytics
 * flags that SettingFrameParamsMapper fills in.
 */
package com.zensario.tsliveen.frames.setting.model

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText

data class SettingItemFrameUiModel(
    val text: WDFrameText,
    val chevronImage: WDFrameImage,
    val qaId: String,
    val analyticsEntity: AnalyticsEntity,
)
