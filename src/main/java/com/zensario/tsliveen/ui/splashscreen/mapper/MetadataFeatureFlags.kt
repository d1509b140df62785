package com.zensario.tsliveen.ui.splashscreen.mapper

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag

/*
 * The app metadata's flag names that the splash reads, answered by the app's feature flags
 * (FeatureConfig). showRegistrationLanding and consentManagement are FeatureConfig's own.
 */

internal val FeatureConfig.welredorDataManagement: Boolean
    get() = getFlag(FeatureFlag.WELREDOR_DATA_MANAGEMENT)

internal val FeatureConfig.emailVerification: Boolean
    get() = getFlag(FeatureFlag.EMAIL_VERIFICATION)

internal val FeatureConfig.isLiveVideoEnabled: Boolean
    get() = getFlag(FeatureFlag.IS_LIVE_VIDEO_ENABLED)

internal val FeatureConfig.nativeReviewPrompts: Boolean
    get() = getFlag(FeatureFlag.NATIVE_REVIEW_PROMPTS)

internal val FeatureConfig.isSkipRegistrationEnabled: Boolean
    get() = getFlag(FeatureFlag.SKIP_REGISTRATION)

internal val FeatureConfig.isSecondStepOfRegistrationEnabled: Boolean
    get() = getFlag(FeatureFlag.IS_SECOND_STEP_REQUIRED)
