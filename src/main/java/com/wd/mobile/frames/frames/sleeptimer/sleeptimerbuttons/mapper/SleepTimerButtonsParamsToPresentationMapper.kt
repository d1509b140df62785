/*
 * Turns sleep timer button params into the UI model the view holder binds: three converted button
 * labels and two colors for the stop button's gradient. The gradient colors come from the first
 * two entries of the params' color list, with a shared fallback value.
 */
package com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.mapper

import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.common.tools.parseColorOrDefault
import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsFrameParams
import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.model.SleepTimerButtonsUiModel
import javax.inject.Inject

class SleepTimerButtonsParamsToPresentationMapper
@Inject
constructor() : BaseMapperToPresentation<SleepTimerButtonsFrameParams, SleepTimerButtonsUiModel> {
    companion object {
        /**
         * Passed as the fallback for both gradient colors.
         */
        private const val DEFAULT_BACKGROUND_COLOR = 7206
    }

    override fun mapToPresentation(toBeTransformed: SleepTimerButtonsFrameParams): SleepTimerButtonsUiModel {
        toBeTransformed.let { params ->

            return  SleepTimerButtonsUiModel(
                stopBtnText = params.stop.convertToWDFrameText(),
                closeBtnText = params.close.convertToWDFrameText(),
                doneBtnText = params.done.convertToWDFrameText(),
                stopBtnGradientStart = params.selectedButtonColor?.colors?.getOrNull(0).parseColorOrDefault(DEFAULT_BACKGROUND_COLOR),
                stopBtnGradientEnd = params.selectedButtonColor?.colors?.getOrNull(1).parseColorOrDefault(DEFAULT_BACKGROUND_COLOR)
            )
        }
    }
}
