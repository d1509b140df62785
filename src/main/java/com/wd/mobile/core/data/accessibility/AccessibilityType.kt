/*
 * Lists the keys that name on-screen elements for accessibility text, one enum constant per key.
 * Each constant carries the same string twice: as its Gson serialized name and as propertyName. A
 * JSON value therefore parses to the matching constant, and propertyName gives the same string
 * back. Gson matches the whole string exactly and is case-sensitive. A string with no matching
 * annotation yields null rather than a constant.
 */
package com.wd.mobile.core.data.accessibility

import com.google.gson.annotations.SerializedName

enum class AccessibilityType(val propertyName: String) {

    /**
     * ROOT and ROOT_FRAME share one source line but have distinct keys, "root" and "rootFrame", so
     * each parses to its own constant.
     */
    @SerializedName(value = "root") ROOT(propertyName = "root"), @SerializedName(value = "rootFrame") ROOT_FRAME(propertyName = "rootFrame"),

    //Audio player
    @SerializedName(value = "title") TITLE(propertyName = "title"),
    /**
     * Under the audio player group each element key is unique, so JSON must use these exact
     * camelCase spellings.
     */
    @SerializedName(value = "showImage") SHOW_IMAGE(propertyName = "showImage"),
    @SerializedName(value = "showTime") SHOW_TIME(propertyName = "showTime"),
    @SerializedName(value = "castButton") CAST_BUTTON(propertyName = "castButton"),
    /**
     * The four toggleAudioButton keys differ only by their Play, Stop, Pause or Loading suffix,
     * and each is a separate constant, so the suffix has to match exactly.
     */
    @SerializedName(value = "toggleAudioButtonPlay") TOGGLE_AUDIO_BUTTON_PLAY(propertyName = "toggleAudioButtonPlay"),
    @SerializedName(value = "toggleAudioButtonStop") TOGGLE_AUDIO_BUTTON_STOP(propertyName = "toggleAudioButtonStop"),
    @SerializedName(value = "toggleAudioButtonPause") TOGGLE_AUDIO_BUTTON_PAUSE(propertyName = "toggleAudioButtonPause"),
    @SerializedName(value = "toggleAudioButtonLoading") TOGGLE_AUDIO_BUTTON_LOADING(propertyName = "toggleAudioButtonLoading"),
    /**
     * The key is the camelCase string "startLiveVideoStream", not the constant name; the Gson
     * annotation decides which text is matched.
     */
    @SerializedName(value = "startLiveVideoStream") START_LIVE_VIDEO_STREAM(propertyName = "startLiveVideoStream"),
    @SerializedName(value = "liveGamesButton") LIVE_GAMES_BUTTON(propertyName = "liveGamesButton"),

    //Tabs
    @SerializedName(value = "pageControl") PAGE_CONTROL(propertyName = "pageControl"),

    //Onboarding in full title
    @SerializedName(value = "signInButton") SIGN_IN_BUTTON(propertyName = "signInButton"),
    /**
     * The sign-in, sign-up and skip keys all end in "Button" and are told apart only by their
     * prefix.
     */
    @SerializedName(value = "signUpButton") SIGN_UP_BUTTON(propertyName = "signUpButton"),
    @SerializedName(value = "skipButton") SKIP_BUTTON(propertyName = "skipButton"),

    //Registration header
    @SerializedName(value = "registrationHeader") REGISTRATION_HEADER(propertyName = "registrationHeader"),
    /**
     * The registration keys all start with "registration", which keeps them distinct from the
     * dialog "titleView" and the plain "title" keys.
     */
    @SerializedName(value = "registrationTitle") REGISTRATION_TITLE(propertyName = "registrationTitle"),
    @SerializedName(value = "registrationDescription") REGISTRATION_DESCRIPTION(propertyName = "registrationDescription"),

    //Dialog Footer
    @SerializedName(value = "titleView") TITLE_VIEW(propertyName = "titleView"),
    /**
     * The dialog keys "titleView", "messageView" and "primaryButton" are separate from the audio
     * player "title" key because matching uses the full string.
     */
    @SerializedName(value = "messageView") MESSAGE_VIEW(propertyName = "messageView"),
    @SerializedName(value = "primaryButton") PRIMARY_BUTTON(propertyName = "primaryButton"),

    //Close Button
    @SerializedName(value = "closeImage") CLOSE_IMAGE(propertyName = "closeImage"),

    //Video Player
    @SerializedName(value = "showProgress") SHOW_PROGRESS(propertyName = "showProgress"),
    /**
     * The video player keys for progress, remaining time and the rewind and forward images each
     * map to their own constant.
     */
    @SerializedName(value = "timeRemaining") TIME_REMAINING(propertyName = "timeRemaining"),
    @SerializedName(value = "rewindImage") REWIND_IMAGE(propertyName = "rewindImage"),
    @SerializedName(value = "forwardImage") FORWARD_IMAGE(propertyName = "forwardImage"),

    //Menu item buttons
    @SerializedName(value = "recentlyPlayedButton") RECENTLY_PLAYED_BUTTON(propertyName = "recentlyPlayedButton"),
    /**
     * The two menu buttons follow the same "...Button" suffix pattern as the other button keys.
     */
    @SerializedName(value = "sleepTimerButton") SLEEP_TIMER_BUTTON(propertyName = "sleepTimerButton"),

    //Header toast
    @SerializedName(value = "body")                      BODY(propertyName = "body"),
    /**
     * The extra spaces only align columns and have no effect on the key "closeButton", which is
     * distinct from "closeImage" and from "close" below.
     */
    @SerializedName(value = "closeButton")               CLOSE_BUTTON(propertyName = "closeButton"),
    @SerializedName(value = "headerLabel")               HEADER_LABEL(propertyName = "headerLabel"),

    //Stop button
    @SerializedName(value = "stop")                      BUTTON_STOP(propertyName = "stop"),

    /**
     * BUTTON_CLOSE is matched by the bare string "close", not by its constant name.
     */
    @SerializedName(value = "close")                     BUTTON_CLOSE(propertyName = "close"),

    /**
     * BUTTON_DONE is matched by "done".
     */
    @SerializedName(value = "done")                      BUTTON_DONE(propertyName = "done"),

    //Push popup
    @SerializedName(value = "title")                     PUSH_POPUP_TITLE(propertyName = "title"),
    /**
     * The constant names differ from their keys here, so JSON must contain "okAction" and
     * "dismissAction"; ACCEPT_NOTIFICATIONS would not match.
     */
    @SerializedName(value = "okAction")                  ACCEPT_NOTIFICATIONS(propertyName = "okAction"),
    @SerializedName(value = "dismissAction")             DISMISS_NOTIFICATIONS(propertyName = "dismissAction"),

    //Push notifications setting
    @SerializedName(value = "pushNotificationText")      PUSH_NOTIFICATION_TEXT(propertyName = "pushNotificationText"),
    /**
     * The text and toggle of the notification setting have separate keys, "pushNotificationText"
     * and "pushNotificationToggle".
     */
    @SerializedName(value = "pushNotificationToggle")    PUSH_NOTIFICATION_TOGGLE(propertyName = "pushNotificationToggle"),

    //Home Tab
    @SerializedName(value = "carousel")                  CAROUSEL(propertyName = "carousel"),

    /**
     * SETTINGS_BUTTON sits in the Home Tab group with the key "settingsButton".
     */
    @SerializedName(value = "settingsButton") SETTINGS_BUTTON(propertyName = "settingsButton"),

    //Alexa link
    @SerializedName(value = "alexaDescription")          ALEXA_DESCRIPTION(propertyName = "alexaDescription"),
    @SerializedName(value = "alexaTitle")                ALEXA_TITLE(propertyName = "alexaTitle"),
    /**
     * The trailing comma after the last constant is legal in Kotlin because no members follow the
     * entries.
     */
    @SerializedName(value = "alexaLinkButton")           ALEXA_LINK_BUTTON(propertyName = "alexaLinkButton"),

}
