package com.wd.mobile.frames.common.tools

import com.news.screens.models.base.FrameParams

/**
 * Base params of the WD frames: the ScreenKit frame params plus the feature flag that decides
 * whether the frame is shown (see WDFrameViewHolder.setFrameVisibilityEqualsToCorrespondingFeatureFlag).
 */
open class WDFrameParams : FrameParams() {
    var featureFlagFilter: String? = null
}
