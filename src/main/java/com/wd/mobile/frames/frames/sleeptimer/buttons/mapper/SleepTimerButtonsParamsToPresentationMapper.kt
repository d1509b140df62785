package com.wd.mobile.frames.frames.sleeptimer.buttons.mapper

import android.graphics.Color
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.common.tools.parseColorOrDefault
import com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsFrameParams
import com.wd.mobile.frames.frames.sleeptimer.buttons.model.SleepTimerButtonsUiModel
import javax.inject.Inject

/**
 * Maps the WD sleep timer buttons' params as the sleep timer buttons mapper does, adding the
 * border colour (white when missing or invalid) and the analytics of the frame's metadata.
 */
class SleepTimerButtonsParamsToPresentationMapper
@Inject
constructor() : BaseMapperToPresentation<WDSleepTimerButtonsFrameParams, SleepTimerButtonsUiModel> {
    override fun mapToPresentation(toBeTransformed: WDSleepTimerButtonsFrameParams): SleepTimerButtonsUiModel =
        with(toBeTransformed) {
            SleepTimerButtonsUiModel(
                stopBtnText = stop.convertToWDFrameText(),
                closeBtnText = close.convertToWDFrameText(),
                doneBtnText = done.convertToWDFrameText(),
                borderColor = borderColor.parseColorOrDefault(Color.WHITE),
                stopBtnGradientStart = selectedButtonColor?.colors?.getOrNull(0).parseColorOrDefault(Color.WHITE),
                stopBtnGradientEnd = selectedButtonColor?.colors?.getOrNull(1).parseColorOrDefault(Color.WHITE),
                analytics = metadata?.analytics?.map { it.toAnalyticsEntity() }
            )
        }
}
