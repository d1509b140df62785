/*
 * Turns nullable setting-item frame params into a SettingItemFrameUiModel for display.
 * mapToPresentation converts the text and chevron through shared frame tools, the chevron using
 * the injected Glide loader, and hands analytics to getAnalyticsEntity, so even a null params
 * object yields a complete model.
 */
package com.zensario.tsliveen.frames.setting.mapper

import com.zensario.tsliveen.frames.SettingsItemFrameParams
import com.zensario.tsliveen.frames.setting.model.SettingItemFrameUiModel
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import javax.inject.Inject

class SettingFrameParamsMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader
) {

    /**
     * with binds the nullable DTO as this; a null DTO gives a disabled, non-action entity with an
     * empty trigger and a new empty tracking map.
     */
    private fun getAnalyticsEntity(analytics: AnalyticsDto?) = with(analytics) {
        if (this != null)
            // isAction is true only when type equals "action". Missing flags become false.
            AnalyticsEntity(
                enabled = this.enabled ?: false,
                isAction = this.type == "action",
                trigger = this.trigger ?: "",
                trackingInfo = this.trackingInfo ?: hashMapOf()
            )
        else
            AnalyticsEntity(
                enabled = false,
                isAction = false,
                trigger = "",
                trackingInfo = hashMapOf()
            )
    }

    /**
     * qaId falls back to an empty string, so the model never holds a null id.
     */
    fun mapToPresentation(toBeTransformed: SettingsItemFrameParams?) =
        SettingItemFrameUiModel(
            text = toBeTransformed?.text.convertToWDFrameText(),
            chevronImage = toBeTransformed?.chevron.convertToWDFrameImage(imageLoader),
            qaId = toBeTransformed?.qaId ?: "",
            analyticsEntity = getAnalyticsEntity(toBeTransformed?.analytics)
        )

}
