package com.wd.mobile.frames.frames.pushnotifications

import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.frames.common.tools.WDFrameParams
import java.io.Serializable

/**
 * Params of the push opt-in switch: its label, QA id, tint and the analytics tracked on a toggle.
 */
class WDPushNotificationsSwitchItemFrameParams(
    val title: Text?,
    val qaId: String?,
    val switchTintColor: String?,
    val metadata: Metadata?
) : WDFrameParams() {

    class Metadata(val analytics: AnalyticsDto?) : Serializable
}
