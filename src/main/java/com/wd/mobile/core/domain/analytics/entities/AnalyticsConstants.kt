/*
 * Gathers the fixed strings of the analytics domain as compile-time constants in one stateless
 * object, so every caller shares the same spelling. The entries fall into a few kinds. There are
 * snake_case keys such as page_name, lowercase phrase values, camelCase trigger names,
 * brace-wrapped placeholder tokens, String.format patterns with one %s slot, and a time pattern.
 * Nothing here needs a call order. Because each entry is a const val, its text is inlined into
 * callers at compile time, so changing one means recompiling every module that reads it.
 */
package com.wd.mobile.core.domain.analytics.entities

import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
@Suppress("LongMethod", "LargeClass")
object AnalyticsConstants {

    /**
     * Each brace-wrapped token is distinct, and the opening brace keeps one from matching inside
     * another. For example, replacing "{STATION_NAME}" finds nothing in "{PREVIOUS_STATION_NAME}"
     * because there the brace is not directly before STATION.
     */
    const val ANALYTICS_CLIENT_NAME_PLACEHOLDER = "{CLIENT_NAME}"
    const val ANALYTICS_STATION_NAME_PLACEHOLDER = "{STATION_NAME}"
    const val ANALYTICS_PREV_STATION_NAME_PLACEHOLDER = "{PREVIOUS_STATION_NAME}"
    const val ANALYTICS_NEXT_STATION_NAME_PLACEHOLDER = "{NEXT_STATION_NAME}"
    const val ANALYTICS_MEDIA_TYPE_PLACEHOLDER = "{MEDIA_TYPE}"
    const val ANALYTICS_MEDIA_NAME_PLACEHOLDER = "{MEDIA_NAME}"
    const val ANALYTICS_PODCAST_TITLE_PLACEHOLDER = "{PLACEHOLDER_NAME}"
    const val ANALYTICS_BC_MEDIA_PLAYER_VALUE = "ExoPlayerLib/2.19.1"
    /**
     * Keys and their fixed values come in pairs named _KEY and _VALUE. The key text is snake_case
     * and the value text is a lowercase word or phrase.
     */
    const val ANALYTICS_PAGE_SITE_REGION_KEY = "page_site_region"
    const val ANALYTICS_PAGE_SITE_REGION_VALUE = "uk"
    const val ANALYTICS_PAGE_RESTRICTIONS_KEY = "page_restrictions"
    const val ANALYTICS_PAGE_RESTRICTIONS_VALUE = "public"
    const val ANALYTICS_PAGE_NAME_KEY = "page_name"
    const val ANALYTICS_PAGE_SITE_NAME_KEY = "page_site_name"
    const val ANALYTICS_PAGE_TYPE_KEY = "page_type"
    const val ANALYTICS_PAGE_RESTRICTED_VALUE = "restricted"
    const val ANALYTICS_PAGE_SECTION_KEY = "page_section"
    const val ANALYTICS_ORIGIN_DETAILS = "origin_details"
    const val ANALYTICS_IS_CONNECTED_TO_CAR = "auto_connection"
    const val ANALYTICS_MEDIA_PLAYER_KEY = "media_player"
    /**
     * Annotating this constant with media3's UnstableApi opt-in marker makes the constant itself
     * opt-in. Code outside this object that reads it needs its own opt-in.
     */
    @UnstableApi
    const val ANALYTICS_MEDIA_PLAYER_VALUE = "AndroidXMedia3/1.4.0-beta01"
    const val ANALYTICS_MEDIA_NAME_KEY = "media_name"
    const val ANALYTICS_MEDIA_DURATION_KEY = "media_duration"
    const val ANALYTICS_MEDIA_TYPE_KEY = "media_type"
    const val ANALYTICS_MEDIA_ID_KEY = "media_id"
    const val ANALYTICS_MEDIA_VIDEO_TYPE_VALUE = "video"
    const val ANALYTICS_MEDIA_AUDIO_TYPE_VALUE = "audio"
    const val ANALYTICS_MEDIA_ACTION_KEY = "event_media_action"
    /**
     * ANALYTICS_MEDIA_PLAY_VALUE is a prefix of this value, so a startsWith("audio play") test
     * matches both; only a whole-string comparison tells them apart.
     */
    const val ANALYTICS_MEDIA_PLAY_AUTOMATED_VALUE = "audio play automated"
    const val ANALYTICS_MEDIA_PLAY_VALUE = "audio play"
    const val ANALYTICS_MEDIA_PAUSE_VALUE = "audio pause"
    const val ANALYTICS_MEDIA_STOP_VALUE = "audio stop"
    const val ANALYTICS_MEDIA_POSITION_KEY = "media_position"
    const val ANALYTICS_MEDIA_POSITION_MINIBAR_VALUE = "audio minibar"
    const val ANALYTICS_MEDIA_POSITION_FULL_PLAYER_VALUE = "center of the screen"
    /**
     * Holds just the word page with no leading space, so any separator before it has to be added
     * where it is joined.
     */
    const val ANALYTICS_MEDIA_POSITION_SCREEN_SUFFIX_VALUE = "page"
    const val ANALYTICS_MEDIA_SEGMENT_KEY = "media_segment"
    const val ANALYTICS_MEDIA_OFFSET_KEY = "media_offset"
    const val ANALYTICS_MEDIA_SHOW_KEY = "media_show"
    const val ANALYTICS_MEDIA_SHOW_PODCAST_VALUE = "podcast show"
    const val ANALYTICS_MEDIA_SHOW_LIVE_VALUE = "live show"
    const val ANALYTICS_MEDIA_SHOW_CATCH_UP_VALUE = "catch up show"
    const val ANALYTICS_TRACKING_TYPE_ACTION = "action"
    const val ANALYTICS_CLIENT_NAME_VALUE = "android"
    /**
     * Button labels follow the "button : name" pattern with a space on each side of the colon, as
     * in "button : back".
     */
    const val ANALYTICS_BACK_BUTTON = "button : back"
    const val ANALYTICS_CUSTOMER_ID = "customer_id"
    const val ANALYTICS_CUSTOMER_ID_AAID = "customer_id_aaid"
    const val ANALYTICS_POPUP_BUTTON_VALUE_CLOSE = "button : close"
    const val ANALYTICS_POPUP_BUTTON_VALUE_SIGN_IN = "button : sign in"
    const val ANALYTICS_POPUP_BUTTON_VALUE_SIGN_UP = "button : register for free"
    /**
     * This text equals the next constant's character for character, so the two cannot be told
     * apart once compared or sent.
     */
    const val ANALYTICS_SUCCESSFUL_REGISTRATION = "registration : success"
    const val ANALYTICS_TIMES_RADIO_SUCCESSFUL_REGISTRATION = "registration : success"
    const val ANALYTICS_SUCCESSFUL_LOGIN = "login success"
    /**
     * Same text "error" as ANALYTICS_ERROR_NAME below. Likewise ANALYTICS_NAVIGATION_ACTION_NAME
     * has the same text as NAVIGATION_KEY.
     */
    const val ANALYTICS_ERROR_NAVIGATION_NAME = "error"
    const val ANALYTICS_EMAIL_VERIFICATION_NAVIGATION_NAME = "email verification prompt displayed"
    const val ANALYTICS_EMAIL_VERIFICATION_STATUS = "email_verification_status"

    /**
     * These three are String.format patterns with one %s slot.
     * String.format(ANALYTICS_EXPAND_TITLE, "episode") yields "episode : expand title", and
     * calling it with no argument throws MissingFormatArgumentException.
     */
    const val ANALYTICS_SCHEDULE_DATE_CLICK_NAME = "%s : selected"
    const val ANALYTICS_EXPAND_TITLE = "%s : expand title"
    const val ANALYTICS_COLLAPSE_TITLE = "%s : collapse title"
    /**
     * Fixed counterparts of the patterns above, with the subject already written in as "full
     * screen player".
     */
    const val ANALYTICS_FULLSCREEN_COLLAPSE_TITLE = "full screen player : collapse title"
    const val ANALYTICS_FULLSCREEN_EXPAND_TITLE = "full screen player : expand title"
    const val ANALYTICS_ERROR_TYPE = "accountDeletionError"
    const val ANALYTICS_ERROR_NAME = "error"
    const val ANALYTICS_NAVIGATION_ACTION_NAME = "navigation"
    const val ANALYTICS_SUCCESSFUL_REGISTRATION_VALUE = "successful registration"
    const val ANALYTICS_SUCCESSFUL_REGISTRATION_KEY = "event_registration"
    const val ANALYTICS_SLEEP_TIMER_INTERVAL_NAVIGATION_NAME = "sleep timer : interval"

    /**
     * Ends in " :" with no trailing space, so plain concatenation with "denied" gives
     * "locationService :denied".
     */
    const val LOCATION_SERVICE_EVENT_KEY = "locationService :"

    /**
     * The value repeats the constant's own name instead of holding a spaced analytics label.
     */
    const val HOMESCREEN_ANALYTIC_VALUES = "HOMESCREEN_ANALYTIC_VALUES"
    const val SHOW_NAME = "show_name"

    const val WIDGET_TYPE = "widget_type"

    const val SOURCE_POINT_CONSENT = "sourcepoint_consent"

    // Google Cast
    const val ANALYTICS_CAST_BUTTON_CLICK = "button : google cast"
    const val ANALYTICS_CAST_DEVICE_CONNECTED = "google cast device connected"

    // Branch events
    const val BRANCH_TAP_ON_TV_ICON_EVENT = "Tap on TV icon"
    const val BRANCH_TAP_ON_NEWS_ICON_EVENT = "Tap on News icon"
    const val BRANCH_AUDIO_PLAY_LIVE_SHOW_EVENT = "Audio play live show"
    const val BRANCH_AUDIO_PLAY_CATCH_UP_SHOW_EVENT = "Audio play catch up show"
    const val BRANCH_AUDIO_PLAY_PODCAST_EVENT = "Audio play podcast"
    const val BRANCH_FULLY_REGISTERED_EVENT = "Fully registered"
    const val BRANCH_CPN_KEY = "CPN"

    /**
     * This key text is camelCase, while ANALYTICS_TRIGGER_A11Y_ENABLED is snake_case. The on and
     * off constants below are plain lowercase words.
     */
    const val ANALYTICS_IS_ACCESSIBILITY_ENABLED = "isAccessibilityEnabled"
    const val ANALYTICS_TRIGGER_A11Y_ENABLED = "accessibility_screen_reader"
    const val ANALYTICS_A11Y_ON_VALUE = "on"
    const val ANALYTICS_A11Y_OFF_VALUE = "off"

    // Push notifications
    const val ANALYTICS_PUSH_NOTIFICATIONS_KEY_VALUE = "notifications"
    const val ANALYTICS_PUSH_NOTIFICATIONS_ALLOW_VALUE = "allow"
    /**
     * Stored as the single camelCase token dontAllow, unlike the one-word allow above it.
     */
    const val ANALYTICS_PUSH_NOTIFICATIONS_DENY_VALUE = "dontAllow"

    // Triggers
    const val ANALYTICS_TRIGGER_MINIBAR_OPEN = "expandMinibar"
    const val ANALYTICS_TRIGGER_MINIBAR_CLOSE = "collapseMinibar"
    const val ANALYTICS_TRIGGER_SLEEP_TIMER = "setSleepTimer"
    const val ANALYTICS_TRIGGER_SLEEP_TIMER_CLOSED = "sleep timer : close"
    const val ANALYTICS_TRIGGER_SLEEP_TIMER_STOPPED = "stop timer"
    const val ANALYTICS_TRIGGER_SLEEP_TIMER_DONE = "doneTimer"
    const val ANALYTICS_TRIGGER_SKIP_FORWARD = "skipForward"
    const val ANALYTICS_TRIGGER_SKIP_BACKWARD = "skipBackward"
    const val ANALYTICS_TRIGGER_LIVE_VIDEO_PLAY_PAUSE = "liveVideoPlayPause"
    const val ANALYTICS_TRIGGER_VIDEO_BACK_BUTTON_TAPPED = "videoBackButtonTapped"
    const val ANALYTICS_TRIGGER_SETTINGS_BUTTON_PRESSED = "settingsButtonPressed"
    const val ANALYTICS_TRIGGER_LIVE_VIDEO_BUTTON_PRESSED = "liveVideoButtonPressed"
    const val ANALYTICS_TRIGGER_LIVE_GAMES_BUTTON_PRESSED = "liveGamesButtonPressed"
    const val ANALYTICS_TRIGGER_LEFT_BUTTON_TAPPED = "leftButtonTapped"
    const val ANALYTICS_TRIGGER_RIGHT_BUTTON_TAPPED = "rightButtonTapped"
    const val ANALYTICS_TRIGGER_LEFT_SWIPE_GESTURE = "leftSwipeGesture"
    const val ANALYTICS_TRIGGER_RIGHT_SWIPE_GESTURE = "rightSwipeGesture"
    const val ANALYTICS_TRIGGER_LIVE_VIDEO_STARTED = "liveVideoStarted"
    const val ANALYTICS_TRIGGER_LIVE_VIDEO_CLOSED = "liveVideoClosed"
    const val ANALYTICS_TRIGGER_INTERACTION_WITH_SLIDER = "interactionWithSlider"
    const val ANALYTICS_TRIGGER_LEFT_SWIPE_CAROUSEL_GESTURE = "leftSwipeCarouselGesture"
    const val ANALYTICS_TRIGGER_RIGHT_SWIPE_CAROUSEL_GESTURE = "rightSwipeCarouselGesture"
    const val ANALYTICS_TRIGGER_CAROUSEL_BUTTON_TAPPED = "carouselButtonTapped"
    const val ANALYTICS_TRIGGER_SCREEN_PRESENTED = "screenPresented"
    const val ANALYTICS_TRIGGER_RECENTLY_PLAYED = "recentlyPlayed"
    const val ANALYTICS_TRIGGER_VIDEO_ITEM_TAPPED = "videoItemTapped"
    const val ANALYTICS_TRIGGER_VIDEO_PAGE_PRESENTED = "videoPagePresented"
    const val ANALYTICS_TRIGGER_POPUP_BUTTON_ACTION = "buttonAction"
    const val ANALYTICS_TRIGGER_POPUP_PAGE_VIEW = "pageView"

    // Live video player state
    const val ANALYTICS_LIVE_VIDEO_STATE_PLACEHOLDER = "{PLAYER_STATE}"
    const val ANALYTICS_LIVE_VIDEO_STATE_PLAYED = "played"
    const val ANALYTICS_LIVE_VIDEO_STATE_PAUSED = "paused"

    const val ANALYTICS_PODCAST_MORE_EPISODE = "more episode"
    const val ANALYTICS_PODCAST_EPISODE_BACK = "podcast episode : back arrow"
    const val ANALYTICS_MESSAGE_OVERLAY_REGISTER_BUTTON = "button : login failed : register"
    const val ANALYTICS_NEWS_PAGE_NAME_VALUE = "news web page"
    const val ANALYTICS_NEWS_PAGE_SECTION_VALUE = "news"
    const val ANALYTICS_SIGN_IN_PAGE_NAME_VALUE = "sign in page"
    const val ANALYTICS_SIGN_IN_PAGE_SECTION_VALUE = "sign in"
    const val ANALYTICS_SIGN_IN_PAGE_TYPE_VALUE = "sign-in page"
    const val ANALYTICS_REGISTRATION_PAGE_TYPE_VALUE = "registration page"
    const val ANALYTICS_REGISTRATION_PAGE_SECTION_VALUE = "registration"
    /**
     * The step labels extend the registration page type text with " : step N", so "registration
     * page" becomes "registration page : step 1".
     */
    const val ANALYTICS_REGISTRATION_PAGE_STEP1_VALUE = "registration page : step 1"
    const val ANALYTICS_REGISTRATION_PAGE_STEP2_VALUE = "registration page : step 2"
    const val ANALYTICS_TERMS_AND_CONDITIONS_PAGE_SECTION_VALUE = "terms and conditions"
    const val ANALYTICS_PRODUCT_SWITCH_PAGE_NAME_VALUE = "product switch page"

    // Navigation events
    const val NAVIGATION_KEY = "navigation"

    // Automated browsing
    const val ANALYTICS_AUTOMATED_BROWSING_METHOD_NAME = "automated"
    /**
     * Both browsing methods are single lowercase words. The event_navigation_* keys below are
     * snake_case with an event_ prefix.
     */
    const val ANALYTICS_CLICK_BROWSING_METHOD_NAME = "click"
    const val ANALYTICS_EVENT_NAVIGATION_BROWSING_METHOD = "event_navigation_browsing_method"
    const val ANALYTICS_EVENT_NAVIGATION_ACTION = "event_navigation_action"
    const val ANALYTICS_EVENT_NAVIGATION_NAME = "event_navigation_name"
    const val ANALYTICS_EVENT_ERROR_TYPE = "error_type"
    const val ANALYTICS_EVENT_ERROR_NAME = "error_name"
    const val ANALYTICS_EVENT_PROFILE = "profile"

    // Location permission
    const val LOCATION_SERVICE_EVENT_ALWAYS_VALUE = "authorizedAlways"
    const val LOCATION_SERVICE_EVENT_WHILE_USING_THE_APP_VALUE= "authorizedWhenInUse"
    const val LOCATION_SERVICE_EVENT_DENIED_VALUE= "denied"
    const val LOCATION_SERVICE_EVENT_PRECISE_LOCATION_VALUE = "precise"
    const val LOCATION_SERVICE_EVENT_APPROXIMATE_LOCATION_VALUE = "approximate"

    // Article events
    const val ANALYTICS_EVENT_ARTICLE_PARENT_NAME = "article_parent_name"
    const val ANALYTICS_PARENT_NAME_KEY = "article_parent_name"

    // contact preferences
    const val ANALYTICS_CONTACT_PREFS_PAGE_NAME_VALUE = "permission centre page"
    /**
     * This value and ANALYTICS_CONTACT_PREFS_PAGE_TYPE_VALUE share the text "permissions page",
     * while the page name above is a different phrase.
     */
    const val ANALYTICS_PERMISSION_PAGE_VALUE = "permissions page"
    const val ANALYTICS_CONTACT_PREFS_PAGE_SECTION_VALUE = "permissions"
    const val ANALYTICS_CONTACT_PREFS_PAGE_TYPE_VALUE = "permissions page"


    /**
     * Ends with a colon and a space, so appending a title gives "article: Budget" rather than
     * "article:Budget". The type value below has no colon.
     */
    const val ANALYTICS_NEWS_SECTION_PAGE_NAME_VALUE = "article: "
    const val ANALYTICS_NEWS_SECTION_PAGE_TYPE_VALUE = "article"

    // podcasts discovery page
    const val ANALYTICS_PODCAST_DISCOVERY_HEADER_IDENTIFIER= "analytics_header_tracking"
    const val ANALYTICS_PODCAST_DISCOVERY_THUMBNAIL_IDENTIFIER= "analytics_thumbnail_tracking"

    // video page
    const val ANALYTICS_VIDEO_NAME_PLACEHOLDER = "{VIDEO_NAME}"
    const val ANALYTICS_VIDEO_PAGE_SECTION_PLACEHOLDER = "{VIDEO_PAGE_SECTION}"
    const val ANALYTICS_VIDEO_ROW_NUMBER_PLACEHOLDER = "{VIDEO_ROW_NUMBER}"

    // date tracking
    const val ANALYTICS_DATE_TRACKING_FORMAT = "HH:mm:ss"
}
