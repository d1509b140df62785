/*
 * A fixed set of screen identifiers, each usable wherever a Screen is expected.
 */
package com.wd.mobile.core.domain.common

/**
 * Because these implement Screen, a BrandMapper can be asked for the PageAnalyticsData of any of
 * them.
 */
enum class AppScreen : Screen {
    ACCOUNT_DELETION,
    ALEXA,
    AUDIO_QUALITY,
    ACCOUNT_DELETION_CONFIRM,
    ALEXA_ERROR,
    EMAIL_VERIFICATION_ERROR,
    REGISTRATION_ERROR,
    REGISTRATION_COMPLETE_ERROR,
    IDFA,
    NOT_REGISTERED_WITH_SOCIAL_PROVIDER,
    LANDING,
    LISTEN_LIVE,
    LIVE_GAMES,
    NEWS_SECTION,
    FULL_SCREEN,
    NOW_PLAYING,
    PODCASTS_DISCOVERY,
    PODCASTS,
    PODCAST_EPISODES,
    EPISODE_DETAILS,
    PUSH_SETTINGS,
    PUSH_POPUP,
    SCHEDULE,
    SETTINGS,
    SLEEP_TIMER,
    VIDEO_SECTION,
    BRIGHTCOVE_PLAYER,
    SPONSOR,
    LIVE_PLAYER
}
