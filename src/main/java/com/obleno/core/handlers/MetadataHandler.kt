package com.obleno.core.handlers

import admanager.AdManager
import ads.AdsContext
import ads.report.AdDataImpl
import com.ad.core.AdvertisementSettings
import com.ad.core.adFetcher.model.Ad
import com.obleno.core.playback.AdListRequester
import app.ad.model.AdDetails
import app.stream.afr.AdStreamManager
import com.obleno.sdk.OblenoSDK
import config.AdConfigHolder
import consent.ConsentStore
import com.obleno.common.log.LogType
import logging.AppLogger

/**
 * An ad announced in the stream's metadata at playhead: an interactive ad's VAST is requested and
 * the ad inserted into the stream's live break; when it has a companion, the companion is
 * requested from AFR for the ad's zone (the configured companion zone when the ad names none).
 */
class MetadataHandler(private val manager: AdStreamManager, private val playhead: Long) : (AdDetails) -> Unit {
    override fun invoke(ad: AdDetails) {
        ad.interactiveUrl?.let { url ->
            if (manager.adBreakManager == null) manager.adBreakManager = AdManager(emptyList(), null, 0, false)
            val announced = AdDataImpl(ad.adId, Ad(id = ad.adId), emptyList()).also { it.duration = ad.duration }
            AdvertisementSettings.getAdvertisingSettings(AdListRequester(manager, url, announced, ad.adId.orEmpty(), 0.0, playhead))
        }
        if (!ad.hasCompanion) return
        val zone = ad.czId ?: AdConfigHolder.afrConfig?.companionZone
        if (zone.isNullOrEmpty()) {
            manager.logMissingCompanionZone(ad.adId, manager.currentAdBaseManager as? AdsContext)
            return
        }
        manager.requestCompanion(
            zone,
            ad.oblenoContext ?: "",
            OblenoSDK.getListenerId(),
            ConsentStore.gdprConsent.stringValue(),
            ad.adId
        ) { result ->
            AppLogger.log(LogType.d, "OblenoAdStreamManager", "companion for ${ad.adId} at $playhead: ${result.success ?: result.failure}")
        }
    }
}
