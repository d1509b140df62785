package com.wd.mobile.frames.frames.sleeptimer.listitem

import com.sylavel.newskit.audio.params.SleepTimerFrameParams
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import com.wd.mobile.frames.frames.sleeptimer.SleepTimerFrameMetadata

/**
 * Params of the WD sleep timer list: NewsKit's sleep timer list, the gradient that fades its top
 * and bottom edges, and the analytics tracked when an interval is picked.
 */
class WDSleepTimerListItemFrameParams : SleepTimerFrameParams() {
    var gradientColor: GradientDto? = null
    var metadata: SleepTimerFrameMetadata? = null
}
