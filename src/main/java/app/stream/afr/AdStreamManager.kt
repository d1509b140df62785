/*
 * Plays ad-supported streams on top of AdBreakPlayer and requests companion ads. play(url) first
 * validates the URL. With DVR on, it fetches a session id through SessionIdHandler; with DVR off,
 * it goes straight to requestAd, whose built URI is delivered to UriCallback. With DVR on, the
 * first played chunk triggers a DVR metadata fetch for DvrMetadataHandler. play(url, position)
 * then needs a dvrSessions entry for that exact URL. Construction registers a
 * StreamManagerConnector in ModuleRegistry, and cleanup removes it. The log helpers send analytics
 * events only when ApplicationContextHolder has an analytics instance.
 */
package app.stream.afr

import adrequest.AdRequest
import ads.AdsContext
import app.ads.ModuleConnector
import android.net.Uri
import android.util.Patterns
import app.analytics2.AdAnalyticsParams
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.core.handlers.CompanionResponseHandler
import com.obleno.core.handlers.DvrMetadataHandler
import com.obleno.core.handlers.MetadataHandler
import com.obleno.core.handlers.SessionIdHandler
import com.obleno.core.handlers.UriCallback
import com.obleno.core.streaming.internal.model.DvrSession
import com.obleno.core.watch.SdkConstant
import config.AdConfigHolder
import java.util.Random
import logging.AppLogger
import metadata.MetadataDecoder
import metadata.StreamManagerConnector
import modules.ModuleRegistry
import obleno.core.HttpRequest
import obleno.core.Result2
import app.playback.player.AdBreakPlayer
import app.playback.player.AdBreakPlayerConfig
import sdk.ApplicationContextHolder

/**
 * Plays ad-supported streams, keeps DVR sessions when DVR is enabled in the config
 * and requests companion ads from the AFR endpoint.
 */

class AdStreamManager(config: AdBreakPlayerConfig? = null) : AdBreakPlayer(config)  {

    /**
     * Logs an INFO request event: default params first, then adId if present, then companionZone.
     */
    internal fun logAfrRequest(companionZoneId: String, adId: String?, analyticsAd: AdsContext?) {
        val params = LinkedHashMap<String, Any>()
        // Default params go in first, so any later key with the same name (adId, companionZone,
        // error) replaces the default value.
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(analyticsAd, null, null))
        if (adId != null) params["adId"] = adId
        params["companionZone"] = companionZoneId

        val event = AnalyticsEvent(
            "companion-ad-afr-request",
            "ADRET",
            AnalyticsCollector.Level.INFO,
            params,
            analyticsAd?.analyticsLifecycle?.customData?.params?.toMap()
        )
        ApplicationContextHolder.getAnalytics()?.log(event)
    }

    internal fun logAfrRequestError(companionZoneId: String, adId: String?, analyticsAd: AdsContext?, extra: Map<String, Any>? = null) {
        val params = LinkedHashMap<String, Any>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(analyticsAd, null, null))
        // AFR_ERROR is the code when no extra map is given. With extra, its entries are merged and
        // error is then forced to AFR_BANNER_ERROR, so extra cannot set error, and
        // adId/companionZone set below override it too.
        params["error"] = SDKError.SDKErrorCode.AFR_ERROR.rawValue.toString()
        if (extra != null) {
            params.putAll(extra)
            params["error"] = SDKError.SDKErrorCode.AFR_BANNER_ERROR.rawValue.toString()
        }
        if (adId != null) params["adId"] = adId
        params["companionZone"] = companionZoneId

        val event = AnalyticsEvent(
            "companion-ad-afr-request-error",
            "ADRET",
            AnalyticsCollector.Level.INFO,
            params,
            analyticsAd?.analyticsLifecycle?.customData?.params?.toMap()
        )
        ApplicationContextHolder.getAnalytics()?.log(event)
    }


    /**
     * Logs at ERROR level; play calls it for both a pattern mismatch and an exception thrown
     * during matching.
     */
    internal fun logInvalidStreamURL(streamUrl: String?, reason: String?, analyticsAd: AdsContext?) {
        val params = LinkedHashMap<String, Any>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(analyticsAd, null, null))
        if (streamUrl != null) params["streamURL"] = streamUrl
        if (reason != null) params["reason"] = reason

        val event = AnalyticsEvent(
            "ad-stream-manager-invalid-stream-url",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            params,
            analyticsAd?.analyticsLifecycle?.customData?.params?.toMap()
        )
        ApplicationContextHolder.getAnalytics()?.log(event)
    }

    internal fun logMissingCompanionZone(adId: String?, analyticsAd: AdsContext?) {
        val params = LinkedHashMap<String, Any>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(analyticsAd, null, null))
        if (adId != null) params["adId"] = adId

        val event = AnalyticsEvent(
            "ad-stream-manager-missing-companion-zone",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            params,
            analyticsAd?.analyticsLifecycle?.customData?.params?.toMap()
        )
        ApplicationContextHolder.getAnalytics()?.log(event)
    }

    internal var moduleConnector: ModuleConnector? = null
    /**
     * Built during construction from the base class's automaticallySecureConnectionForAdURL,
     * before the init block runs.
     */
    val decoder = MetadataDecoder(automaticallySecureConnectionForAdURL)


    /**
     * The connector is kept in moduleConnector so cleanup can remove the same instance from
     * ModuleRegistry.
     */
    init {
        val connector = StreamManagerConnector(this)
        moduleConnector = connector
        ModuleRegistry.add(connector)
    }

    companion object {
        fun decorateUrl(url: String): Uri {
            val usesTls = url.trim().startsWith("https", ignoreCase = true)
            val requestBuilder = AdRequest.Builder()
            requestBuilder.server = url
            requestBuilder.scheme = if (usesTls) "https" else "http"
            return requestBuilder.build().buildSynchronizedUri()
        }
    }

    internal fun requestCompanion(
        companionZoneId: String,
        oblenoContext: String,
        listenerId: String,
        gdpr: String?,
        adId: String?,
        callback: (Result2) -> Unit
    ) {
        // Without afrConfig, an error is logged and the callback gets a Failure at once; no
        // request is sent.
        val config = AdConfigHolder.afrConfig ?: run {
            logAfrRequestError(companionZoneId, adId, currentAdBaseManager as? AdsContext)
            callback(
                Result2.Failure(
                    SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)
                )
            )
            return
        }

        // Adds a trailing slash so the endpoint is joined cleanly, e.g. server "host" and endpoint
        // "ad" give "host/ad"; an empty server stays empty.
        val server = config.server.let { s ->
            if (s.isNotEmpty() && s[s.length - 1] != '/') "$s/" else s
        }
        val params = mutableMapOf<String, String>()
        params["aw_0_1st.zoneId"] = companionZoneId

        params["aw_0_1st.context"] = oblenoContext

        // Cache buster
        params["aw_0_1st.cb"] = Random().nextLong().toString()
        // An empty listenerId and a null gdpr are left out of the query.
        if (listenerId.isNotEmpty()) params["aw_0_awz.listenerid"] = listenerId
        if (gdpr != null) params["aw_0_req.gdpr"] = gdpr
        params[SdkConstant.SDK_VERSION.value] = AdRequest.sdkVersion

        val queryString = Utils.urlQueryStringFor(params)
        val urlString = "${config.httpProtocol.rawValue}://$server${config.endpoint}$queryString"
        // GET with no body or headers and a timeout of 3000.
        val request = HttpRequest(
            urlString,
            Utils.HttpMethodEnum.GET,
            null,
            null,
            3000
        )

        // The callback is handed to CompanionResponseHandler, so on this path it is not called
        // here.
        request.execute(
            CompanionResponseHandler(
                manager = this,
                companionZoneId = companionZoneId,
                adId = adId,
                responseHandler = callback
            )
        )
    }

    var currentUrl: String? = null
    /**
     * Keyed by the stream URL string that play(url, playbackPositionMillis) is given; a URL
     * differing in any character finds no session.
     */
    internal val dvrSessions = mutableMapOf<String, DvrSession>()
    /**
     * False when no config was passed or its dvrEnabled flag is false.
     */
    private val dvrEnabled: Boolean = config?.dvrEnabled ?: false

    /**
     * A second call skips the registry removal because moduleConnector is already null, but it
     * still calls release on the player.
     */
    override fun cleanup() {
        super.cleanup()
        moduleConnector?.let { ModuleRegistry.remove(it) }
        moduleConnector = null
        getPlayer().release()
    }

    /**
     * Does nothing unless DVR is enabled and latestUri is set.
     */
    override fun onFirstChunkPlay() {
        if (dvrEnabled) {
            val latestUrl = latestUri
            if (latestUrl != null) {
                val sessionId =
                    latestUrl.getQueryParameter("dvr_playback_session_id")

                val metadaUri = latestUrl.buildUpon().clearQuery()
                    .path("metadata")
                    .appendQueryParameter(
                        "dvrinfo", "1"
                    )
                    .appendQueryParameter("type", "json")
                    .appendQueryParameter("dvr_playback_session_id", sessionId)

                AppLogger.log(
                    LogType.d,
                    "OblenoAdStreamManager",
                    "onPlayStarted metadaUri=${metadaUri.build()}"
                )

                HttpRequest(
                    metadaUri.build().toString(),
                    timeout = 5000
                ).execute(DvrMetadataHandler(this))
            }
        }
    }

    /**
     * Each decode gets a new MetadataHandler bound to the playhead of that metadata batch.
     */
    override fun onMetadataFromPlayer(metadataList: List<*>, playhead: Long) {
        decoder.decode(metadataList, MetadataHandler(this, playhead))
    }

    override fun play(url: String) {
        // An exception from matching is treated like a mismatch, except that its message becomes
        // the logged reason.
        try {
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                AppLogger.log(
                    LogType.e,
                    "AdszwizzAdStreamManager",
                    "Invalid stream URL provided. The playback is aborted!"
                )
                logInvalidStreamURL(
                    url,
                    "stream URL failed SDK validation",
                    currentAdBaseManager as? AdsContext
                )
                return
            }

        } catch (e: Exception) {
            AppLogger.log(
                LogType.e,
                "AdszwizzAdStreamManager",
                "Invalid stream URL provided. The playback is aborted!"
            )
            logInvalidStreamURL(
                url,
                e.message,
                currentAdBaseManager as? AdsContext
            )
            return
        }
        if (dvrEnabled) {
            val uri = Uri.parse(url)
            val sessionUrl = uri.buildUpon()
                .clearQuery()
                .path("generateSDKSessionId")
                .build()
            HttpRequest(sessionUrl.toString(), timeout = 5000).execute(SessionIdHandler(this, uri, url))
        } else
            requestAd(url)
    }

    /**
     * The URI is built asynchronously and passed to UriCallback; the scheme is chosen the same way
     * as in decorateUrl.
     */
    fun requestAd(url: String) {
        val uriCallback = UriCallback(this)
        val usesTls = url.trim().startsWith("https", ignoreCase = true)
        val requestBuilder = AdRequest.Builder()
        requestBuilder.server = url
        requestBuilder.scheme = if (usesTls) "https" else "http"
        requestBuilder.build().buildUri(uriCallback)
    }

    /**
     * Skips the URL validation and session id request done by play(url). With DVR off, the
     * position is ignored.
     */
    fun play(url: String, playbackPositionMillis: Long) {
        val streamUrl: String = if (dvrEnabled) {
            val session = dvrSessions[url] ?: throw SDKError.buildSdkError(
                SDKError.SDKErrorCode.NO_DVR_SESSION
            )
            val uri = Uri.parse(url).buildUpon()
                .appendQueryParameter(
                    "dvr_start_ts",
                    playbackPositionMillis.toString()
                )
            session.params.forEach { entry ->
                uri.appendQueryParameter(entry.key, entry.value)
            }
            uri.build().toString()
        } else
            url
        requestAd(streamUrl)
    }
}
