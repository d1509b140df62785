/*
 * Holds compile-time constants shared across the application package: mostly string keys whose
 * text does not always match the constant name (MESSAGE_SCREEN_ID is "screenId"), plus one Float
 * and one Long tuning value.
 */
package com.zensario.tsliveen.application

/**
 * Being const vals in an object, these values are inlined at each use site, so changing one
 * requires recompiling its callers.
 */
object Constants {
    const val BCOV_VIDEO = "bcovVideo"
    const val BCOV_VIDEO_ANALYTICS = "bcovVideoAnalytics"

    const val SS_SHOW_TITLE = "SS_SHOW_TITLE"
    const val SS_STATION_ID = "SS_STATION_ID"

    const val KEY_COOKIE = "KEY_COOKIE"
    const val KEY_PROFILE_URL = "KEY_PROFILE_URL"

    const val MESSAGE_SCREEN_ID = "screenId"
    const val BRANCH_USED = "branch_used"
    const val TEALIUM_UUID = "uuid"

    const val SETTINGS_SIGN_OUT = "settingsSignOut"
    const val SETTINGS_SIGN_IN = "settingsSignIn"
    const val SETTINGS_SIGN_UP = "settingsSignUp"
    const val ACCOUNT_DELETION_COMPLETE = "accountDeletionComplete"

    const val IN_APP_MESSAGING_TRIGGER_KEY = "onboarding"
    const val IN_APP_MESSAGING_TRIGGER_VALUE = "enabled"
    const val ALEXA_LINKED_TRIGGER_KEY = "alexaLinked"
    const val ACTION_TYPE_LANDING_SIGN_UP_ACTION = "landingSignUpAction"
    const val ACTION_TYPE_LANDING_SIGN_IN_ACTION = "landingSignInAction"
    const val ACTION_TYPE_LANDING_SKIP_ACTION = "landingSkipAction"

    const val DEEPLINK_EXTRA_URI_NOT_LOGGED_IN = "deeplinkExtraUriNotLoggedIn"
    const val DEEP_LINK_PATH_SIGN_IN = "deepLinkPathSignIn"
    const val MAIN_ACTIVITY_SCREEN_TARGET = "mainActivityScreenTarget"
    const val MAIN_ACTIVITY_MESSAGE_OVERLAY = "mainActivityMessageOverlay"
    const val MAIN_ACTIVITY_LISTEN_LIVE = "mainActivityListenLive"

    /**
     * The f suffix makes this a Float (0.92), not the Double a bare .92 would infer.
     */
    const val MINIBAR_OPENED_GUIDELINE_VALUE = .92f

    /**
     * The explicit Long type is needed because the literal 500 alone would infer Int.
     */
    const val PODCASTS_TRANSITION_DURATION: Long = 500

}
