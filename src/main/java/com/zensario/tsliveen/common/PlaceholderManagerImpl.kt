/*
 * Builds, once per instance, a map from each Station enum value to a Placeholders bundle of
 * fallback images, resource URIs, colors and strings, then serves lookups by station id from it.
 * The map is filled eagerly while the object is constructed, so every helper runs for every
 * station at that point and the context must already resolve resources. Per-station assets are
 * chosen by exact id equality, and brand-wide assets by whether the id contains one of the
 * companion brand strings. Each helper falls back to zensaRio resources. get turns an empty,
 * exact, brand-listed or unknown id into one of the stored bundles, with APP_ONLY as the
 * catch-all.
 */
package com.zensario.tsliveen.common

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.net.Uri
import com.zensario.tsliveen.R
import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.model.LiveGameStationData
import com.wd.mobile.core.data.model.LiveStationData
import com.wd.mobile.core.data.model.Placeholders
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.ext.toUri
import java.util.EnumMap

/**
 * appFlavor is compared with TALK_SPORT_APP to decide whether live-game data is built and how the
 * last LiveStationData flag is set. It is also compared with station ids in get to pick the
 * current flavor's station.
 */
class PlaceholderManagerImpl(
    private val context: Context,
    private val appFlavor: String
) : PlaceholderManager {

    companion object{
        /**
         * These values are searched for as substrings of station ids by the brand-wide helpers.
         * Only TALK_SPORT_APP is also compared for equality with appFlavor.
         */
        const val TALK_SPORT_APP = "zensario"
        const val VIRGIN_RADIO_APP = "virginradio"
        const val TALK_RADIO_APP = "talkradio"
        const val TIMES_RADIO_APP = "timesradio"
    }

    /**
     * Property initializers run in declaration order, and this one reads only constructor
     * parameters and calls member functions, so context and appFlavor are already set when it
     * runs. Because the loop covers Station.values(), every enum value gets a key, which is what
     * lets get use !! on its lookups. Entries are never replaced afterwards, so repeated lookups
     * for one station return the same Placeholders instance.
     */
    private val stationsMap = EnumMap<Station,Placeholders>(Station::class.java).also {
        Station.values().forEach { station ->
            val minibarPlaceholderUri = getMinibarPlaceholderUri(station.id)
            val castingPlaceholder = getCastingPlaceholder(station.id)
            val presenterPlaceholder = getPresenterPlaceholder(station.id)
            // The subtitle does not depend on the station, yet it is resolved again on each
            // iteration, so every bundle carries the same text.
            val string = context.getString(R.string.duration_subtitle)
            val placeholderBackgroundColor = getMinibarBackgroundPlaceholderColor(station.id)
            val fullScreenRootBackground = getFullScreenRootBackground(station)
            val fullScreenPresenterBackground = getFullScreenDrawableBackground(station)
            val getLiveStationData = getLiveStationData(station)
            val liveGamesData = getLiveGameData(station)
            it[station] = Placeholders(
                showDurationSubtitle = string,
                castingPlaceHolderUri = castingPlaceholder,
                minibarPlaceholderUri = minibarPlaceholderUri,
                presenterPlaceholder = presenterPlaceholder,
                minibarBackgroundColor = placeholderBackgroundColor,
                fullScreenRootBackground = fullScreenRootBackground,
                fullScreenDrawableBackground = fullScreenPresenterBackground,
                liveGames = liveGamesData,
                liveStation = getLiveStationData
            )
        }
    }

    private fun getLiveGameData(station: Station): LiveGameStationData? {
        // Live-game data exists only in the zensaRio flavor; every station in other flavors gets
        // null.
        return if (appFlavor == TALK_SPORT_APP) {
            // Arguments go in this order: station logo, title, subtitle, team fallback and
            // presenter URI string. For TALK_SPORT_2 that means live_games_zensario2_logo,
            // zensario_2_live_games_placeholder, and a URI ending in
            // drawable/placeholder_fsp_zensario2.
            LiveGameStationData(
                getStationDrawable(station.id),
                context.getString(R.string.live_games_title),
                context.getString(R.string.duration_subtitle),
                teamFallbackDrawable(station.id),
                getPresenterPlaceholder(station.id).resourceToUri().toString()
            )
        } else null
    }

    /**
     * The brand is chosen by the first substring hit in the order zensaRio, talkradio, timesradio,
     * virginradio, so an id containing two brand strings takes the earlier one. Non-Virgin
     * branches use the color pair 0 and Color.BLACK, transparent to opaque black, and no station
     * image. The final else repeats the zensaRio values. The last argument is true for every
     * station when the flavor is zensaRio and false for every station otherwise.
     */
    private fun getLiveStationData(station: Station) = if (station.id.contains(TALK_SPORT_APP)) {
        LiveStationData(
            listOf(0, Color.BLACK),
            null,
            R.drawable.live_video_button_ts,
            getAutoPlaceholder(station.id),
            appFlavor == TALK_SPORT_APP
        )
    } else
        if (station.id.contains(TALK_RADIO_APP)) LiveStationData(
            listOf(0, Color.BLACK),
            null,
            R.drawable.live_video_button_tar,
            getAutoPlaceholder(station.id),
            appFlavor == TALK_SPORT_APP
        ) else
            if (station.id.contains(TIMES_RADIO_APP)) LiveStationData(
                listOf(0, Color.BLACK),
                null,
                R.drawable.live_video_button_tr,
                getAutoPlaceholder(station.id),
                appFlavor == TALK_SPORT_APP
            ) else
                if (station.id.contains(VIRGIN_RADIO_APP)) LiveStationData(
                    listOf(
                        context.getColor(R.color.vr_live_shadow_gradient_start),
                        context.getColor(R.color.vr_live_shadow_gradient_end),
                    ),
                    when (station) {
                        // Only these six stations get their own image. Any other station whose id
                        // contains virginradio gets null here while still taking the Virgin
                        // gradient colors.
                        Station.VIRGIN_RADIO_UK -> R.drawable.vr_uk
                        Station.VIRGIN_RADIO_ANTHEMS -> R.drawable.vr_anthems
                        Station.VIRGIN_RADIO_CHILLED -> R.drawable.vr_chilled
                        Station.VIRGIN_RADIO_80S -> R.drawable.vr_80s
                        Station.VIRGIN_RADIO_CELEBRATES -> R.drawable.vr_celebrates
                        Station.VIRGIN_RADIO_PRIDE -> R.drawable.vr_pride
                        else -> null
                    },
                    R.drawable.live_video_button_vr,
                    getAutoPlaceholder(station.id),
                    appFlavor == TALK_SPORT_APP
                ) else LiveStationData(
                    listOf(0, Color.BLACK),
                    null,
                    R.drawable.live_video_button_ts,
                    getAutoPlaceholder(station.id),
                    appFlavor == TALK_SPORT_APP
                )

    /**
     * Same substring matching and branch order as getLiveStationData. Unmatched ids fall back to
     * the zensaRio drawable.
     */
    private fun getFullScreenDrawableBackground(station: Station) = when {
        station.id.contains(TALK_SPORT_APP) -> R.drawable.full_screen_player_bg_ts
        station.id.contains(TALK_RADIO_APP) -> R.drawable.full_screen_player_bg_talk_radio
        station.id.contains(TIMES_RADIO_APP) -> R.drawable.full_screen_player_bg_times_radio
        station.id.contains(VIRGIN_RADIO_APP) -> R.drawable.full_screen_player_bg_vr
        else -> R.drawable.full_screen_player_bg_ts
    }

    /**
     * Same substring matching and branch order as getLiveStationData. Unmatched ids fall back to
     * the zensaRio gradient.
     */
    private fun getFullScreenRootBackground(station: Station) = when {
        station.id.contains(TALK_SPORT_APP) -> R.drawable.full_screen_player_gradient_ts
        station.id.contains(TALK_RADIO_APP) -> R.drawable.full_screen_player_gradient_talk_radio
        station.id.contains(TIMES_RADIO_APP) -> R.drawable.full_screen_player_gradient_times_radio
        station.id.contains(VIRGIN_RADIO_APP) -> R.drawable.full_screen_player_gradient_vr
        else -> R.drawable.full_screen_player_gradient_ts
    }

    /**
     * Unlike the substring checks above, ids here must equal a station id exactly. Anything else
     * falls back to the zensaRio URL.
     */
    private fun getCastingPlaceholder(id: String): Uri = when {
        // The chosen string is turned into a Uri by the toUri extension applied after the when, so
        // every branch, fallback included, goes through that conversion.
        id == Station.TALK_SPORT.id -> context.getString(R.string.placeholder_url_ts)
        id == Station.TALK_SPORT_2.id -> context.getString(R.string.placeholder_url_ts2)
        id == Station.VIRGIN_RADIO_UK.id -> context.getString(R.string.placeholder_url_vr_uk)
        id == Station.VIRGIN_RADIO_ANTHEMS.id -> context.getString(R.string.placeholder_url_vr_ant)
        id == Station.VIRGIN_RADIO_CHILLED.id -> context.getString(R.string.placeholder_url_vr_chill)
        id == Station.VIRGIN_RADIO_80S.id -> context.getString(R.string.placeholder_url_vr_80s)
        id == Station.VIRGIN_RADIO_PRIDE.id -> context.getString(R.string.placeholder_url_vr_pride)
        id == Station.VIRGIN_RADIO_CELEBRATES.id -> context.getString(R.string.placeholder_url_vr_cel)
        id == Station.TALK_RADIO.id -> context.getString(R.string.placeholder_url_tr)
        id == Station.TIMES_RADIO.id -> context.getString(R.string.placeholder_url_times)
        else -> context.getString(R.string.placeholder_url_ts)
    }.toUri()

    /**
     * Returns an android.resource URI for the station's minibar drawable instead of the raw
     * resource id. For VIRGIN_RADIO_UK, for example, the URI ends in drawable/placeholder_uk.
     */
    private fun getMinibarPlaceholderUri(stationId: String) =
        getMinibarDrawable(stationId).resourceToUri()

    /**
     * Exact id match. Unknown ids fall back to the zensaRio thumbnail string.
     */
    private fun getAutoPlaceholder(stationId: String) = when {
        stationId == Station.TALK_SPORT.id -> context.getString(R.string.auto_thumbnail_ts)
        stationId == Station.TALK_SPORT_2.id -> context.getString(R.string.auto_thumbnail_ts2)
        stationId == Station.VIRGIN_RADIO_UK.id -> context.getString(R.string.auto_thumbnail_vr_uk)
        stationId == Station.VIRGIN_RADIO_ANTHEMS.id -> context.getString(R.string.auto_thumbnail_vr_ant)
        stationId == Station.VIRGIN_RADIO_CHILLED.id -> context.getString(R.string.auto_thumbnail_vr_chill)
        stationId == Station.VIRGIN_RADIO_80S.id -> context.getString(R.string.auto_thumbnail_vr_80s)
        stationId == Station.VIRGIN_RADIO_PRIDE.id -> context.getString(R.string.auto_thumbnail_vr_pride)
        stationId == Station.VIRGIN_RADIO_CELEBRATES.id -> context.getString(R.string.auto_thumbnail_vr_celeb)
        stationId == Station.TALK_RADIO.id -> context.getString(R.string.auto_thumbnail_tar)
        stationId == Station.TIMES_RADIO.id -> context.getString(R.string.auto_thumbnail_tr)
        else -> context.getString(R.string.auto_thumbnail_ts)
    }

    /**
     * Exact id match. Unknown ids, APP_ONLY included, get the zensaRio presenter placeholder.
     */
    private fun getPresenterPlaceholder(stationId: String) = when {
        stationId == Station.TALK_SPORT.id -> R.drawable.placeholder_fsp_zensario
        stationId == Station.TALK_SPORT_2.id -> R.drawable.placeholder_fsp_zensario2
        stationId == Station.VIRGIN_RADIO_UK.id -> R.drawable.placeholder_fsp_uk
        stationId == Station.VIRGIN_RADIO_ANTHEMS.id -> R.drawable.placeholder_fsp_anthems
        stationId == Station.VIRGIN_RADIO_CHILLED.id -> R.drawable.placeholder_fsp_chilled
        stationId == Station.VIRGIN_RADIO_80S.id -> R.drawable.placeholder_fsp_80s
        stationId == Station.VIRGIN_RADIO_PRIDE.id -> R.drawable.placeholder_fsp_pride
        stationId == Station.VIRGIN_RADIO_CELEBRATES.id -> R.drawable.placeholder_fsp_celebrates
        stationId == Station.TALK_RADIO.id -> R.drawable.placeholder_fsp_talkradio
        stationId == Station.TIMES_RADIO.id -> R.drawable.placeholder_fsp_times
        else -> R.drawable.placeholder_fsp_zensario
    }

    /**
     * Colors are resolved against the context theme. All Virgin stations share one color, and
     * zensaRio 2 shares zensaRio's.
     */
    private fun getMinibarBackgroundPlaceholderColor(id: String) = when {
        // getColor with the theme returns a resolved ARGB int, so the bundle stores a ready color
        // value rather than a color resource id.
        id == Station.TALK_SPORT.id -> context.resources.getColor(
            R.color.ts_schedule_image_background,
            context.theme
        )
        id == Station.TALK_SPORT_2.id -> context.resources.getColor(
            R.color.ts_schedule_image_background,
            context.theme
        )
        id == Station.VIRGIN_RADIO_UK.id -> context.resources.getColor(
            R.color.vr_schedule_image_background,
            context.theme
        )
        id == Station.VIRGIN_RADIO_ANTHEMS.id -> context.resources.getColor(
            R.color.vr_schedule_image_background,
            context.theme
        )
        id == Station.VIRGIN_RADIO_CHILLED.id -> context.resources.getColor(
            R.color.vr_schedule_image_background,
            context.theme
        )
        id == Station.VIRGIN_RADIO_80S.id -> context.resources.getColor(
            R.color.vr_schedule_image_background,
            context.theme
        )
        id == Station.VIRGIN_RADIO_PRIDE.id -> context.resources.getColor(
            R.color.vr_schedule_image_background,
            context.theme
        )
        id == Station.VIRGIN_RADIO_CELEBRATES.id -> context.resources.getColor(
            R.color.vr_schedule_image_background,
            context.theme
        )
        id == Station.TALK_RADIO.id -> context.resources.getColor(
            R.color.tr_schedule_image_background,
            context.theme
        )
        id == Station.TIMES_RADIO.id -> context.resources.getColor(
            R.color.times_schedule_image_background,
            context.theme
        )
        else -> context.resources.getColor(
            R.color.ts_schedule_image_background,
            context.theme
        )
    }

    /**
     * Exact id match. Unknown ids get the zensaRio minibar image.
     */
    private fun getMinibarDrawable(stationId: String) = when {
        stationId == Station.TALK_SPORT.id -> R.drawable.minibar_fallback_image_ts
        stationId == Station.TALK_SPORT_2.id -> R.drawable.minibar_fallback_image_ts2
        stationId == Station.VIRGIN_RADIO_UK.id -> R.drawable.placeholder_uk
        stationId == Station.VIRGIN_RADIO_ANTHEMS.id -> R.drawable.placeholder_anthems
        stationId == Station.VIRGIN_RADIO_CHILLED.id -> R.drawable.placeholder_chilled
        stationId == Station.VIRGIN_RADIO_80S.id -> R.drawable.placeholder_80s
        stationId == Station.VIRGIN_RADIO_PRIDE.id -> R.drawable.placeholder_pride
        stationId == Station.VIRGIN_RADIO_CELEBRATES.id -> R.drawable.placeholder_celebrates
        stationId == Station.TALK_RADIO.id -> R.drawable.placeholder_talktadio
        stationId == Station.TIMES_RADIO.id -> R.drawable.placeholder_times
        else -> R.drawable.minibar_fallback_image_ts
    }

    /**
     * Every id except the two zensaRio stations ends with the app-only logo, whether via the
     * APP_ONLY branch or the fallback.
     */
    private fun getStationDrawable(stationId: String) = when {
        stationId == Station.TALK_SPORT.id -> R.drawable.live_games_zensario_logo
        stationId == Station.TALK_SPORT_2.id -> R.drawable.live_games_zensario2_logo
        stationId == Station.APP_ONLY.id -> R.drawable.live_games_app_only_logo
        else -> R.drawable.live_games_app_only_logo
    }

    private fun Int.resourceToUri(): Uri {
        return with(Uri.Builder()) {
            scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            // this@resourceToUri names the Int receiver, because inside with, a plain this is the
            // Uri.Builder.
            authority(context.resources.getResourcePackageName(this@resourceToUri))
            appendPath(context.resources.getResourceTypeName(this@resourceToUri))
            appendPath(context.resources.getResourceEntryName(this@resourceToUri))
            build()
        }
    }

    /**
     * Only the two zensaRio stations have their own team placeholder. Every other id gets
     * zensaRio's.
     */
    private fun teamFallbackDrawable(stationId: String) = when {
        stationId == Station.TALK_SPORT.id -> R.drawable.zensario_live_games_placeholder
        stationId == Station.TALK_SPORT_2.id -> R.drawable.zensario_2_live_games_placeholder
        else -> R.drawable.zensario_live_games_placeholder
    }

    /**
     * Every return reads from stationsMap, which has a key for each Station, so the !! assertions
     * do not fail and no new bundle is built per call. Lookup order is empty id, then exact id,
     * then listed brand id by substring, then APP_ONLY.
     */
    override fun get(id: String): Placeholders {
        // An empty id selects the station of the current app flavor
        if (id.isEmpty()) {
            // An empty id means the current app flavor: the station whose id equals appFlavor, or
            // APP_ONLY when no station id equals it.
            return stationsMap[Station.values()
                .find { it.id == appFlavor } ?: Station.APP_ONLY]!!
        }
        val newId = id
        // The array is read from resources on every call with a non-empty id. It serves only as a
        // membership test for ids that match no station exactly.
        val brandIdsSortOrder = context.resources.getStringArray(R.array.brand_ids_sort_order)

        // The exact match is tried first, so an id that is both a station id and listed in the
        // array takes this station directly instead of going through the substring search.
        val station: Station? = Station.values().find { it.id == newId }
        // An id that matches no station exactly but is listed in brand_ids_sort_order resolves by
        // substring. The first station in enum order whose id contains it wins, else APP_ONLY.
        if (station == null && brandIdsSortOrder.contains(newId)){
            // For example, if the array lists virginradio and no station id equals it, the result
            // is the first station in enum order whose id contains virginradio. firstOrNull
            // returns null, and so APP_ONLY is used, only when no station id contains it.
            return stationsMap[Station.values().firstOrNull {
                it.id.contains(newId)
            } ?: Station.APP_ONLY]!!
        }

        // Any other id that is neither an exact station id nor listed in the sort-order array
        // gets the APP_ONLY placeholders.
        return stationsMap[station ?: Station.APP_ONLY]!!
    }

}
