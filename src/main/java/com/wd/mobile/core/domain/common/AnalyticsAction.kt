/*
 * A fixed set of user-interaction identifiers, each usable wherever an Action is expected.
 */
package com.wd.mobile.core.domain.common

/**
 * Implementing Action lets callers take these constants alongside other Action implementations;
 * the constants carry no data beyond their names.
 */
enum class AnalyticsAction : Action {
    ALEXA_SETTINGS,
    ACCOUNT_DELETE_SETTINGS,
    AUDIO_QUALITY_SETTINGS,
    NOTIFICATION_SETTINGS,
    PRIVACY_SETTINGS,
    FEEDBACK_SETTINGS,
    TOS_SETTINGS,
    PRIVACY_POLICY_SETTINGS,
    CONTACT_PREFERENCES_SETTINGS,
    BACK_BUTTON,
    BUTTON,
    STOP_BUTTON,
    SIGN_IN,
    SIGN_UP,
    SIGN_OUT,
    SKIP,
    SLIDER,
    FORWARD_10,
    BACKWARD_10,
    SLEEP_TIMER_BUTTON,
    NOW_PLAYING_BUTTON,
    HEADER,
    CARD,
    ON,
    OFF,
    PLAY,
    STOP,
    SETTINGS,
    CAROUSEL_CLICK,
    CAROUSEL_SWIPE,
    PAGER_SWIPE,
    WATCH_LIVE,
    LIVE_GAMES,
    READY,
    HIGH_QUALITY,
    STANDARD_QUALITY
}
