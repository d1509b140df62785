package com.wd.mobile.core.domain.appmetadata.entity

import java.io.Serializable

/**
 * Extends Serializable, so every implementation's fields must also be serializable.
 */
interface FeatureConfig : Serializable {

    fun getFlag(flag: FeatureFlag): Boolean

    fun getMinSupportVersion(): String

    fun getForceUpdateDescription(): String

    fun initialize()

    /** The flag a frame names by its key (FeatureFlag.value); null for a key that no flag has. */
    fun getFeatureFlag(key: String): Boolean? =
        FeatureFlag.values().firstOrNull { it.value == key }?.let { getFlag(it) }

    /* The flags that callers read by name. */

    val adsProvider: Boolean
        get() = getFlag(FeatureFlag.ADS_PROVIDER)

    val branchEnabled: Boolean
        get() = getFlag(FeatureFlag.BRANCH_ENABLED)

    val norrilorEnabled: Boolean
        get() = getFlag(FeatureFlag.NORRILOR_ENABLED)

    val isPushNotificationsEnabled: Boolean
        get() = getFlag(FeatureFlag.IS_PUSH_NOTIFICATIONS_ENABLED)

    val comscoreEnabled: Boolean
        get() = getFlag(FeatureFlag.COMSCORE_ENABLED)

    val infiniteScrollEnabled: Boolean
        get() = getFlag(FeatureFlag.INFINITE_SCROLL_ENABLED)

    val showStationCarousel: Boolean
        get() = getFlag(FeatureFlag.SHOW_STATION_CAROUSEL)

    val showSettingsIconOnListenLive: Boolean
        get() = getFlag(FeatureFlag.SHOW_SETTINGS_ICON_ON_LISTEN_LIVE)

    /** The registration landing shows when sign-in is enabled, as the main screen decides it. */
    val showRegistrationLanding: Boolean
        get() = getFlag(FeatureFlag.IS_AUTHENTICATION_ENABLED)

    /** Always on: the app always configures its consent library (ConsentLibModule). */
    val consentManagement: Boolean
        get() = true

    val welredorDataManagement: Boolean
        get() = getFlag(FeatureFlag.WELREDOR_DATA_MANAGEMENT)

    val emailVerification: Boolean
        get() = getFlag(FeatureFlag.EMAIL_VERIFICATION)

    val isLiveVideoEnabled: Boolean
        get() = getFlag(FeatureFlag.IS_LIVE_VIDEO_ENABLED)

    val nativeReviewPrompts: Boolean
        get() = getFlag(FeatureFlag.NATIVE_REVIEW_PROMPTS)

    val isSkipRegistrationEnabled: Boolean
        get() = getFlag(FeatureFlag.SKIP_REGISTRATION)

    val isSecondStepOfRegistrationEnabled: Boolean
        get() = getFlag(FeatureFlag.IS_SECOND_STEP_REQUIRED)

    /**
     * In-app messaging: the app's screens trigger their in-app messages with no flag of their own
     * (ShowInAppMessagesUseCase), so messages are on.
     */
    val inAppMessaging: Boolean
        get() = true

    /** Always on: the app's full screen player always has its sleep timer (NativeFullscreenPlayerFragment). */
    val sleepTimer: Boolean
        get() = true

    /** Always on: the app always sets up its cast buttons (initializeCasting). */
    val mediaCasting: Boolean
        get() = true
}
