package com.zensario.tsliveen.frames

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * One settings row: its label, chevron, QA id, analytics and the style that selects what the row does.
 */
data class SettingsItemFrameParams(
    val text: Text?,
    val chevron: Image?,
    val qaId: String?,
    val analytics: AnalyticsDto?,
    val style: String?
) : WDFrameParams()
