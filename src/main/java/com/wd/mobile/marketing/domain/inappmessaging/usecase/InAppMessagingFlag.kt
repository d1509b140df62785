package com.wd.mobile.marketing.domain.inappmessaging.usecase

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig

/**
 * The app metadata's in-app messaging flag, answered by the app's feature flags: the app's screens
 * trigger their in-app messages with no flag of their own (ShowInAppMessagesUseCase), so messages
 * are on.
 */
internal val FeatureConfig.inAppMessaging: Boolean
    get() = true
