package com.zensario.tsliveen.ui.baseactivity.model

import com.zensario.tsliveen.utils.VersionCheckState
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.MessageEntity

/**
 * Compared by value across all four fields, so a change in any one gives an unequal model.
 */
data class BaseActivityUiModel(
    val featureFlags: FeatureConfig,
    val versionCheckState: VersionCheckState,
    val generalErrorMessage: MessageEntity,
    val wasConnectionLost: Boolean
)
