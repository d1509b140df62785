package com.wd.mobile.frames.frames.sleeptimer.listitem.mapper

import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemFrameParams
import com.wd.mobile.frames.frames.sleeptimer.listitem.model.SleepTimerListItemUiModel
import javax.inject.Inject

/**
 * Maps the sleep timer list's params to its UI model: the analytics of the frame's metadata.
 */
class SleepTimerItemParamsToPresentationMapper
@Inject
constructor() : BaseMapperToPresentation<WDSleepTimerListItemFrameParams, SleepTimerListItemUiModel> {
    override fun mapToPresentation(toBeTransformed: WDSleepTimerListItemFrameParams): SleepTimerListItemUiModel =
        SleepTimerListItemUiModel(toBeTransformed.metadata?.analytics?.map { it.toAnalyticsEntity() })
}
