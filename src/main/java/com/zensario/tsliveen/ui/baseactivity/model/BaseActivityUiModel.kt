package com.zensario.tsliveen.ui.baseactivity.model

import com.zensario.tsliveen.ui.baseactivity.model.bottomnavigation.BottomNavigationUiModel
import com.zensario.tsliveen.utils.VersionCheckState
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.MessageEntity

/**
 * Compared by value across all fields, so a change in any one gives an unequal model. The theater
 * screens' bottom navigation, external deep link and journey are absent unless given.
 */
data class BaseActivityUiModel(
    val featureFlags: FeatureConfig,
    val versionCheckState: VersionCheckState,
    val generalErrorMessage: MessageEntity,
    val wasConnectionLost: Boolean,
    val bottomNavigation: BottomNavigationUiModel? = null,
    val externalDeepLink: String? = null,
    val navigationJourney: NavigationJourney = NavigationJourney.Default,
)
