/*
 * Supplies brand-specific values selected by the app flavor string: display name, default station,
 * resource-backed feature flag defaults and per-screen analytics data. Construction eagerly builds
 * one PageAnalyticsData for every AppScreen entry by combining a string-array resource, a site
 * name derived from the environment and app name, a shared restrictions string and an optional map
 * of action labels. Later get calls only read that precomputed map, so all analytics resources are
 * resolved once, up front. Because those lookups run inside the constructor, a missing or short
 * resource fails object creation rather than a later screen view.
 */
package com.zensario.tsliveen.common

import android.content.Context
import com.zensario.tsliveen.R
import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.Action
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.Screen
import java.util.EnumMap

/**
 * Implements BrandMapper for one brand, chosen by appFlavor; appEnv is read only when building the
 * analytics site name. Context, appEnv and appFlavor are primary-constructor properties, so they
 * are assigned before the pageAnalyticsMap initializer below runs and calls getAppName and the
 * resource helpers.
 */
class BrandMapperImpl(
    private val context: Context,
    private val appEnv: String,
    private val appFlavor: String
) : BrandMapper {

    /**
     * Flavor identifiers compared against appFlavor, plus the spelled-out names that getAppName
     * returns in place of two of them.
     */
    companion object {
        const val TALK_RADIO_APP = "talkradio"
        const val TALK_SPORT_APP = "zensario"
        const val VIRGIN_RADIO_APP = "virginradio"
        const val TIMES_RADIO_APP = "timesradio"
        const val VR_ANALYTICS_BRAND = "virgin radio"
        const val TR_ANALYTICS_BRAND = "times radio"
    }

    /**
     * Filled eagerly, one entry per AppScreen constant, so every AppScreen key is present after
     * construction. Each entry costs several resource reads, and any exception from
     * getPageAnalytics propagates out of the constructor.
     */
    private val pageAnalyticsMap = EnumMap<AppScreen, PageAnalyticsData>(AppScreen::class.java).apply {
        AppScreen.entries.forEach { brandScreen ->
            put(brandScreen, getPageAnalytics(brandScreen))
        }
    }

    /**
     * Returns the raw flavor string unchanged, whereas getAppName maps two flavors to spaced
     * names; the two only match for talkradio and zensario.
     */
    override val brandId: String
        get() = appFlavor

    /**
     * Used both by callers and by getPageSiteName. Example: flavor "virginradio" yields "virgin
     * radio", flavor "talkradio" yields itself, and any unlisted flavor yields an empty string.
     */
    override fun getAppName() =
        when (appFlavor) {
            TALK_RADIO_APP -> TALK_RADIO_APP
            TALK_SPORT_APP -> TALK_SPORT_APP
            VIRGIN_RADIO_APP -> VR_ANALYTICS_BRAND
            TIMES_RADIO_APP -> TR_ANALYTICS_BRAND
            else -> ""
        }

    /**
     * The event name comes from a string resource, so it varies per build only through resources,
     * not through appFlavor.
     */
    override fun getBrandEventName(): String = context.getString(R.string.branch_custom_event_icon_tap)

    /**
     * Reads the precomputed map, so no resources are touched here.
     */
    override fun get(id: Screen): PageAnalyticsData {
        // The map is keyed by AppScreen while the parameter is the wider Screen type; a key with
        // no entry makes the null-assertion throw NullPointerException instead of returning a
        // fallback.
        return pageAnalyticsMap[id]!!
    }

    /**
     * Resolves a fallback value for boolean flags from bool resources, so each build can carry its
     * own defaults. Only the seventeen listed flags are supported; any other flag, including the
     * string flags handled by defaultStringValue, throws IllegalArgumentException with no message.
     * A new boolean flag needs both a branch here and a matching bool resource.
     */
    override fun defaultBooleanValue(featureFlag: FeatureFlag) = context.resources.run {
        when (featureFlag) {
            FeatureFlag.ADS_PROVIDER -> getBoolean(R.bool.ads_provider_def_val)
            FeatureFlag.IS_IPSOS_ENABLED -> getBoolean(R.bool.is_ipsos_enabled_def_val)
            FeatureFlag.IS_SPONSOR_ENABLED -> getBoolean(R.bool.is_sponsor_enabled_def_val)
            FeatureFlag.NORRILOR_ENABLED -> getBoolean(R.bool.norrilor_enabled_def_val)
            FeatureFlag.BRANCH_ENABLED -> getBoolean(R.bool.branch_enabled_def_val)
            FeatureFlag.EMAIL_VERIFICATION -> getBoolean(R.bool.email_verification_def_val)
            FeatureFlag.NATIVE_REVIEW_PROMPTS -> getBoolean(R.bool.native_review_prompts_def_val)
            FeatureFlag.SKIP_REGISTRATION -> getBoolean(R.bool.skip_registration_def_val)
            FeatureFlag.IS_AUTHENTICATION_ENABLED -> getBoolean(R.bool.is_authentication_enabled_def_val)
            FeatureFlag.WELREDOR_DATA_MANAGEMENT -> getBoolean(R.bool.welredor_data_management_def_val)
            FeatureFlag.IS_SECOND_STEP_REQUIRED -> getBoolean(R.bool.is_second_step_required_def_val)
            FeatureFlag.IS_ALEXA_LINKING_ENABLED -> getBoolean(R.bool.is_alexa_linking_enabled_def_val)
            FeatureFlag.IS_LIVE_VIDEO_ENABLED-> getBoolean(R.bool.is_liveVideo_enabled_def_val)
            FeatureFlag.IS_PUSH_NOTIFICATIONS_ENABLED-> getBoolean(R.bool.is_push_notifications_enabled_def_val)
            FeatureFlag.INFINITE_SCROLL_ENABLED -> getBoolean(R.bool.infinite_scroll_enabled_def_val)
            FeatureFlag.SHOW_STATION_CAROUSEL -> getBoolean(R.bool.show_station_carousel_def_val)
            FeatureFlag.SHOW_SETTINGS_ICON_ON_LISTEN_LIVE -> getBoolean(R.bool.show_settings_icon_on_listen_live_def_val)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Counterpart to defaultBooleanValue for text flags: only the minimum-support-version and
     * force-update-description flags resolve, from string resources, and every other flag throws
     * IllegalArgumentException.
     */
    override fun defaultStringValue(featureFlag: FeatureFlag): String = context.resources.run {
        when (featureFlag) {
            FeatureFlag.MIN_SUPPORT_VERSION -> getString(R.string.min_support_version)
            FeatureFlag.FORCE_UPDATE_DESCRIPTION -> getString(R.string.force_update_desc)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Maps the flavor to its station; an unrecognised flavor falls back to Station.APP_ONLY rather
     * than throwing.
     */
    override fun getDefaultStation(): Station {
        return when (appFlavor) {
            TALK_RADIO_APP -> Station.TALK_RADIO
            VIRGIN_RADIO_APP -> Station.VIRGIN_RADIO_UK
            TIMES_RADIO_APP -> Station.TIMES_RADIO
            TALK_SPORT_APP -> Station.TALK_SPORT
            else -> Station.APP_ONLY
        }
    }

    /**
     * Runs once per AppScreen during construction. The site name and restrictions string are
     * identical for every screen but are recomputed on each call.
     */
    private fun getPageAnalytics(appScreen: AppScreen): PageAnalyticsData {
        val pageBeans = getPageArray(appScreen)
        val pageSiteName = getPageSiteName()
        val pageRestrictions = getPageRestrictions()
        val actions = getActions(appScreen)
        // The first three array elements are taken positionally, so each page-analytics array
        // resource must hold at least three strings; a shorter array throws
        // ArrayIndexOutOfBoundsException at construction, and extra elements are ignored.
        return PageAnalyticsData(
            pageBeans[0],
            pageBeans[1],
            pageBeans[2],
            pageSiteName,
            pageRestrictions,
            actions
        )
    }

    /**
     * One shared restrictions string, used unchanged for every screen.
     */
    private fun getPageRestrictions(): String {
        return context.getString(R.string.page_restrictions)
    }

    private fun getPageSiteName(): String {
        // Only "prod" and "local" get no suffix; any other environment is appended after a space.
        // Example: flavor "talkradio" with appEnv "qa" gives "talkradio qa android app", and with
        // "prod" gives "talkradio android app". With an unknown flavor, getAppName returns an
        // empty string, so "prod" yields " android app" with a leading space. The
        // non-short-circuit `or` evaluates both comparisons, which gives the same result here
        // since neither has side effects.
        val suffix = if ((appEnv == "prod") or (appEnv == "local")) "" else " $appEnv"
        return getAppName() + suffix + " android app"
    }

    /**
     * Because this `when` is an expression over the enum with no else branch, the compiler
     * requires a branch for every AppScreen constant; adding a screen to the enum fails
     * compilation until its array resource is wired in here.
     */
    private fun getPageArray(appScreen: AppScreen): Array<String> {
        return when (appScreen) {
            AppScreen.ACCOUNT_DELETION -> context.resources.getStringArray(R.array.account_deletion_page_analytics)
            AppScreen.ALEXA -> context.resources.getStringArray(R.array.alexa_page_analytics)
            AppScreen.AUDIO_QUALITY -> context.resources.getStringArray(R.array.audio_quality_page_analytics)
            AppScreen.ACCOUNT_DELETION_CONFIRM -> context.resources.getStringArray(R.array.account_deletion_confirm_page_analytics)
            AppScreen.ALEXA_ERROR -> context.resources.getStringArray(R.array.alexa_error_page_analytics)
            AppScreen.EMAIL_VERIFICATION_ERROR -> context.resources.getStringArray(R.array.email_verification_error_page_analytics)
            AppScreen.REGISTRATION_ERROR -> context.resources.getStringArray(R.array.registration_error_page_analytics)
            AppScreen.EPISODE_DETAILS -> context.resources.getStringArray(R.array.podcast_episode_details_page_analytics)
            AppScreen.FULL_SCREEN -> context.resources.getStringArray(R.array.full_screen_page_analytics)
            AppScreen.REGISTRATION_COMPLETE_ERROR -> context.resources.getStringArray(R.array.registration_complete_error_page_analytics)
            AppScreen.IDFA -> context.resources.getStringArray(R.array.idfa_page_analytics)
            AppScreen.NOT_REGISTERED_WITH_SOCIAL_PROVIDER -> context.resources.getStringArray(R.array.not_registered_with_social_error_page_analytics)
            AppScreen.LANDING -> context.resources.getStringArray(R.array.landing_page_analytics)
            AppScreen.LISTEN_LIVE -> context.resources.getStringArray(R.array.listen_live_page_analytics)
            AppScreen.LIVE_GAMES -> context.resources.getStringArray(R.array.live_games_page_analytics)
            AppScreen.NEWS_SECTION -> context.resources.getStringArray(R.array.news_section_page_analytics)
            AppScreen.NOW_PLAYING -> context.resources.getStringArray(R.array.now_playing_page_analytics)
            AppScreen.PODCASTS_DISCOVERY -> context.resources.getStringArray(R.array.podcasts_discovery_page_analytics)
            AppScreen.PODCASTS -> context.resources.getStringArray(R.array.podcasts_page_analytics)
            AppScreen.PODCAST_EPISODES -> context.resources.getStringArray(R.array.podcast_episodes_page_analytics)
            AppScreen.PUSH_SETTINGS -> context.resources.getStringArray(R.array.push_settings_page_analytics)
            AppScreen.PUSH_POPUP -> context.resources.getStringArray(R.array.push_popup_page_analytics)
            AppScreen.SCHEDULE -> context.resources.getStringArray(R.array.schedule_page_analytics)
            AppScreen.SETTINGS -> context.resources.getStringArray(R.array.settings_page_analytics)
            AppScreen.SLEEP_TIMER -> context.resources.getStringArray(R.array.sleep_timer_page_analytics)
            AppScreen.VIDEO_SECTION -> context.resources.getStringArray(R.array.video_section_page_analytics)
            AppScreen.BRIGHTCOVE_PLAYER -> context.resources.getStringArray(R.array.bright_cove_player_page_analytics)
            AppScreen.SPONSOR -> context.resources.getStringArray(R.array.sponsor_page_analytics)
            AppScreen.LIVE_PLAYER -> context.resources.getStringArray(R.array.live_player_page_analytics)
        }
    }

    /**
     * Builds the per-screen map from action kind to analytics label; like getPageArray it has to
     * cover every AppScreen constant. NOW_PLAYING and SPONSOR return null instead of an empty map,
     * so PageAnalyticsData receives null for those two screens. Each call creates a fresh HashMap,
     * and the keys are AnalyticsAction values typed as Action.
     */
    private fun getActions(appScreen: AppScreen): HashMap<Action, String>? {
        return when (appScreen) {
            AppScreen.ACCOUNT_DELETION -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.account_delete_confirm_button_analytics))
            AppScreen.ALEXA -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.alexa_link_button_analytics))
            // The BUTTON key carries the shared back-button label here, while the two quality keys
            // carry screen-specific labels.
            AppScreen.AUDIO_QUALITY -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.back_button_analytics),
                AnalyticsAction.HIGH_QUALITY to context.getString(R.string.audio_quality_high_button_analytics),
                AnalyticsAction.STANDARD_QUALITY to context.getString(R.string.audio_quality_standard_button_analytics))
            AppScreen.ACCOUNT_DELETION_CONFIRM -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.account_delete_ok_button_analytics))
            AppScreen.ALEXA_ERROR -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.alexa_error_button_analytics))
            // EMAIL_VERIFICATION_ERROR and REGISTRATION_ERROR reuse one generic error label, so
            // their BUTTON events carry identical text.
            AppScreen.EMAIL_VERIFICATION_ERROR -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.generic_error_button_analytics))
            AppScreen.REGISTRATION_ERROR -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.generic_error_button_analytics))
            AppScreen.REGISTRATION_COMPLETE_ERROR -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.reg_complete_error_button_analytics))
            AppScreen.IDFA -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.idfa_button_analytics))
            AppScreen.NOT_REGISTERED_WITH_SOCIAL_PROVIDER -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.social_provider_error_button_analytics))
            // Three entries: the landing screen's sign-in, sign-up and skip choices each get their
            // own label.
            AppScreen.LANDING -> hashMapOf(
                AnalyticsAction.SIGN_IN to context.getString(R.string.landing_sign_in_button_analytics),
                AnalyticsAction.SIGN_UP to context.getString(R.string.landing_sign_up_button_analytics),
                AnalyticsAction.SKIP to context.getString(R.string.landing_skip_button_analytics)
            )
            // Six action kinds, covering buttons and the carousel and pager swipe gestures, each
            // with its own listen-live label.
            AppScreen.LISTEN_LIVE -> hashMapOf(
                AnalyticsAction.LIVE_GAMES to context.getString(R.string.listen_live_games_button_analytics),
                AnalyticsAction.WATCH_LIVE to context.getString(R.string.listen_live_games_video_button_analytics),
                AnalyticsAction.SETTINGS to context.getString(R.string.listen_live_settings_button_analytics),
                AnalyticsAction.CAROUSEL_CLICK to context.getString(R.string.listen_live_carousel_click_analytics),
                AnalyticsAction.CAROUSEL_SWIPE to context.getString(R.string.listen_live_carousel_swipe_analytics),
                AnalyticsAction.PAGER_SWIPE to context.getString(R.string.listen_live_pager_swipe_analytics)
            )
            // Only a back action, using the same shared back-button label as several other
            // screens.
            AppScreen.LIVE_GAMES -> hashMapOf(
                AnalyticsAction.BACK_BUTTON to context.getString(R.string.back_button_analytics)
            )
            AppScreen.NEWS_SECTION -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.news_section_button_analytics),
                AnalyticsAction.BACK_BUTTON to context.getString(R.string.back_button_analytics))
            // BACK_BUTTON here takes the player-close label, and the seek slider, ten-second skip
            // controls, sleep timer and now-playing button each map to their own player string.
            AppScreen.FULL_SCREEN -> hashMapOf(
                AnalyticsAction.BACK_BUTTON to context.getString(R.string.player_close_button_analytics),
                AnalyticsAction.SLIDER to context.getString(R.string.player_seek_bar_analytics),
                AnalyticsAction.FORWARD_10 to context.getString(R.string.player_forward_button_analytics),
                AnalyticsAction.BACKWARD_10 to context.getString(R.string.player_rewind_button_analytics),
                AnalyticsAction.SLEEP_TIMER_BUTTON to context.getString(R.string.player_sleep_timer_button_analytics),
                AnalyticsAction.NOW_PLAYING_BUTTON to context.getString(R.string.player_now_playing_button_analytics)
            )
            // No action labels for this screen; callers must handle the null rather than an empty
            // map.
            AppScreen.NOW_PLAYING -> null
            // Header and card taps on podcast discovery each map to a dedicated label.
            AppScreen.PODCASTS_DISCOVERY -> hashMapOf(
                AnalyticsAction.HEADER to context.getString(R.string.podcasts_discovery_header_analytics),
                AnalyticsAction.CARD to context.getString(R.string.podcasts_discovery_card_analytics)
            )
            // PODCASTS and PODCAST_EPISODES follow the same pattern: a screen-specific BUTTON
            // label plus the shared back-button label.
            AppScreen.PODCASTS -> hashMapOf(
                AnalyticsAction.BUTTON to context.getString(R.string.podcasts_button_click_analytics),
                AnalyticsAction.BACK_BUTTON to context.getString(R.string.back_button_analytics)
            )
            AppScreen.PODCAST_EPISODES -> hashMapOf(
                AnalyticsAction.BUTTON to context.getString(R.string.podcasts_episode_button_click_analytics),
                AnalyticsAction.BACK_BUTTON to context.getString(R.string.back_button_analytics)
            )
            // Unlike other screens, this back action uses its own episode-details string instead
            // of the shared back-button label.
            AppScreen.EPISODE_DETAILS -> hashMapOf(AnalyticsAction.BACK_BUTTON to context.getString(R.string.podcasts_episode_details_back_button_click_analytics))
            // The toggle's ON and OFF states are reported with separate labels alongside the main
            // BUTTON label.
            AppScreen.PUSH_SETTINGS -> hashMapOf(
                AnalyticsAction.BUTTON to context.getString(R.string.push_settings_button_analytics),
                AnalyticsAction.ON to context.getString(R.string.push_settings_toggle_on_analytics),
                AnalyticsAction.OFF to context.getString(R.string.push_settings_toggle_off_analytics)
            )
            // SKIP here takes the popup's not-now label, so the same action kind carries a
            // different meaning than on LANDING.
            AppScreen.PUSH_POPUP -> hashMapOf(
                AnalyticsAction.BUTTON to context.getString(R.string.push_popup_turn_on_button_analytics),
                AnalyticsAction.SKIP to context.getString(R.string.push_popup_not_now_button_analytics)
            )
            // The single BUTTON label on the schedule screen comes from the station-logo click
            // string.
            AppScreen.SCHEDULE -> hashMapOf(
                AnalyticsAction.BUTTON to context.getString(R.string.station_logo_click_analytics)
            )
            // Eleven settings entries, each action kind unique within the map; the trailing comma
            // after the last pair is accepted by Kotlin.
            AppScreen.SETTINGS -> hashMapOf(
                AnalyticsAction.ACCOUNT_DELETE_SETTINGS to context.getString(R.string.delete_account_settings_button_analytics),
                AnalyticsAction.ALEXA_SETTINGS to context.getString(R.string.alexa_settings_button_analytics),
                AnalyticsAction.NOTIFICATION_SETTINGS to context.getString(R.string.push_notifications_settings_button_analytics),
                AnalyticsAction.PRIVACY_SETTINGS to context.getString(R.string.privacy_settings_button_analytics),
                AnalyticsAction.FEEDBACK_SETTINGS to context.getString(R.string.feedback_settings_button_analytics),
                AnalyticsAction.TOS_SETTINGS to context.getString(R.string.tos_settings_button_analytics),
                AnalyticsAction.PRIVACY_POLICY_SETTINGS to context.getString(R.string.privacy_policy_settings_button_analytics),
                AnalyticsAction.CONTACT_PREFERENCES_SETTINGS to context.getString(R.string.contact_preferences_settings_button_analytics),
                AnalyticsAction.SIGN_IN to context.getString(R.string.sign_settings_button_analytics),
                AnalyticsAction.SIGN_OUT to context.getString(R.string.sign_out_settings_button_analytics),
                AnalyticsAction.AUDIO_QUALITY_SETTINGS to context.getString(R.string.audio_quality_settings_button_analytics),
            )
            // Sleep-timer BACK_BUTTON uses the timer's close label instead of the shared
            // back-button label.
            AppScreen.SLEEP_TIMER -> hashMapOf(
                AnalyticsAction.BUTTON to context.getString(R.string.sleep_timer_button_analytics),
                AnalyticsAction.STOP_BUTTON to context.getString(R.string.sleep_timer_stop_button_analytics),
                AnalyticsAction.BACK_BUTTON to context.getString(R.string.sleep_timer_close_button_analytics)
            )
            // A single BUTTON label for the video section, with no back action.
            AppScreen.VIDEO_SECTION -> hashMapOf(AnalyticsAction.BUTTON to context.getString(R.string.video_section_button_analytics))
            // STOP takes the player's pause label, so a pause is reported under the STOP action
            // kind.
            AppScreen.BRIGHTCOVE_PLAYER -> hashMapOf(AnalyticsAction.BACK_BUTTON to context.getString(R.string.brightcove_player_back_button_analytics), AnalyticsAction.PLAY to context.getString(R.string.brightcove_player_play_button_analytics), AnalyticsAction.STOP to context.getString(R.string.brightcove_player_pause_button_analytics))
            // No action labels for the sponsor screen; as with NOW_PLAYING, the map entry is null.
            AppScreen.SPONSOR -> null
            // Same shape as the Brightcove player, with STOP mapped to the pause label, plus a
            // READY entry reported when the live video becomes ready.
            AppScreen.LIVE_PLAYER -> hashMapOf(AnalyticsAction.BACK_BUTTON to context.getString(R.string.live_video_player_back_button_analytics), AnalyticsAction.PLAY to context.getString(R.string.live_video_player_play_button_analytics), AnalyticsAction.STOP to context.getString(R.string.live_video_player_pause_button_analytics), AnalyticsAction.READY to context.getString(R.string.live_video_player_video_ready_analytics))
        }
    }
}
