/*
 * Builds the root reply for a browsing controller. The reply carries extras that declare search
 * and content-style support. Its root item depends on whether the caller is known and whether it
 * is an Auto companion controller. For an Auto companion, the library's Auto subtree is filled
 * from the live station repository before returning, unless that subtree already has entries.
 */
package com.wd.mobile.player.media

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.wd.mobile.core.ext.toMediaItem
import kotlinx.coroutines.flow.first

/**
 * ルート項目を返す。
 * Auto向けの項目がまだ無ければ、ライブ局から作って登録してから返す。
 */
internal suspend fun getLibraryRootResult(
    service: MediaService,
    browser: MediaSession.ControllerInfo,
    session: MediaLibrarySession,
): LibraryResult<MediaItem> {
    // With no caller checker configured, every caller counts as known.
    val isKnownCaller =
        service.callerChecker?.isKnownCaller(browser.packageName, browser.uid) ?: true
    val rootExtras = Bundle().apply {
        putBoolean(
            "android.media.browse.SEARCH_SUPPORTED",
            isKnownCaller || service.mediaLibrary.searchableByUnknownCaller,
        )
        putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
        putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2)
        putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
    }
    val rootParams = LibraryParams.Builder().setExtras(rootExtras).build()

    // Unknown callers get MediaItem.EMPTY as their root; known callers get either the Auto item or
    // the regular root item.
    val rootItem = when {
        isKnownCaller -> {
            when (session.isAutoCompanionController(browser)) {
                true -> {
                    service.autoItem
                }

                else -> {
                    service.rootItem
                }
            }
        }

        else -> {
            MediaItem.EMPTY
        }
    }

    if (!session.isAutoCompanionController(browser)) {
        return LibraryResult.ofItem(rootItem, rootParams)

    } else {
        val autoResult = service.mediaLibrary[service.autoItem.mediaId]
        // A non-empty Auto subtree means stations were already added, so the repository is not
        // queried again.
        if (!autoResult.isNullOrEmpty()) {
            return LibraryResult.ofItem(rootItem, rootParams)
        }

        // first() suspends until the flow emits once; an empty station list leaves the library
        // unchanged.
        val stations = service.liveStationRepository
            .autoStations.first()

        if (stations.isNotEmpty()) {
            val items = stations.map { station ->
                val placeHolderUri =
                    service.placeholderManager.get(station.stationId).minibarPlaceholderUri
                station.toMediaItem(
                    placeHolderUri
                )
            }
            service.mediaLibrary.addAutoItems(items)
        }

        return LibraryResult.ofItem(rootItem, rootParams)
    }
}
