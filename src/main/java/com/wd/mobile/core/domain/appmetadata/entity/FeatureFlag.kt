/*
 * Enumerates the feature flags and the key string each one is stored under.
 * FeatureConfig.getFeatureFlag matches incoming keys against value and takes the first hit, so
 * every value must stay unique; a key that no entry carries yields null there.
 */
package com.wd.mobile.core.domain.appmetadata.entity

enum class FeatureFlag(val value: String) {
    ADS_PROVIDER("adsProvider"),
    BRANCH_ENABLED("branchEnabled"),
    NORRILOR_ENABLED("norrilorEnabled"),
    EMAIL_VERIFICATION("emailVerification"),
    FORCE_UPDATE_DESCRIPTION("forceUpdateDescription"),
    IS_ALEXA_LINKING_ENABLED("isAlexaLinkingEnabled"),
    IS_AUTHENTICATION_ENABLED("isAuthenticationEnabled"),
    IS_LIVE_VIDEO_ENABLED("isLiveVideoEnabled"),
    IS_PUSH_NOTIFICATIONS_ENABLED("isPushNotificationsEnabled"),
    IS_SECOND_STEP_REQUIRED("isSecondStepRequired"),
    IS_SPONSOR_ENABLED("isSponsorEnabled"),
    MIN_SUPPORT_VERSION("minSupportVersion"),
    NATIVE_REVIEW_PROMPTS("nativeReviewPrompts"),
    WELREDOR_DATA_MANAGEMENT("welredorDataManagement"),
    SKIP_REGISTRATION("skipRegistration"),
    IS_IPSOS_ENABLED("isIpsosEnabled"),
    /**
     * The stored key is comScore, not comScoreEnabled, so the key does not follow the constant
     * name.
     */
    COMSCORE_ENABLED("comScore"),
    INFINITE_SCROLL_ENABLED("infiniteScrollEnabled"),
    SHOW_STATION_CAROUSEL("showStationCarousel"),
    SHOW_SETTINGS_ICON_ON_LISTEN_LIVE("showSettingsIconOnListenLive"),
}
