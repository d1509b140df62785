// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3.api), which no served registry has: the calls
// the app makes for dynamic ad insertion in live streams and for pre-roll ad requests. No Google ad server is reachable
// here, so a stream request ends in an ad error and the app's own "not loading" handling takes over.
package com.google.ads.interactivemedia.v3.api

import android.content.Context
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer

class ImaSdkSettings

class StreamDisplayContainer(val adContainer: ViewGroup, val videoStreamPlayer: VideoStreamPlayer)

class StreamRequest(
    val networkCode: String,
    val customAssetKey: String,
    val liveStreamEventId: String,
    val region: String,
    val projectNumber: String,
    val oAuthToken: String,
) {
    enum class StreamFormat { HLS, DASH }

    var format: StreamFormat = StreamFormat.HLS
}

class AdsRequest {
    var adTagUrl: String? = null
    var adDisplayContainer: AdDisplayContainer? = null
}

/** Where an ad request's ads show: the player, the view over the video and the companion slots. */
class AdDisplayContainer {
    var player: VideoAdPlayer? = null
    var adContainer: ViewGroup? = null
    var companionSlots: Collection<CompanionAdSlot> = emptyList()
}

/** A view beside the video for a companion ad, of a given size. */
class CompanionAdSlot {
    var container: ViewGroup? = null
    var width = 0
        private set
    var height = 0
        private set

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }
}

class AdEvent(val type: AdEventType) {
    enum class AdEventType { STARTED, SKIPPED, ALL_ADS_COMPLETED }

    fun interface AdEventListener {
        fun onAdEvent(event: AdEvent)
    }
}

class AdErrorEvent(val message: String) {
    fun interface AdErrorListener {
        fun onAdError(event: AdErrorEvent)
    }
}

class StreamManager internal constructor(private val request: StreamRequest) {
    private val errorListeners = mutableListOf<AdErrorEvent.AdErrorListener>()
    private val eventListeners = mutableListOf<AdEvent.AdEventListener>()

    fun addAdErrorListener(listener: AdErrorEvent.AdErrorListener) {
        errorListeners.add(listener)
    }

    fun addAdEventListener(listener: AdEvent.AdEventListener) {
        eventListeners.add(listener)
    }

    fun init() {
        val error = AdErrorEvent("no ad stitching server for event ${request.liveStreamEventId}")
        errorListeners.forEach { it.onAdError(error) }
    }
}

class AdsManagerLoadedEvent internal constructor(val streamManager: StreamManager)

class AdsLoader internal constructor(private val container: StreamDisplayContainer?) {
    fun interface AdsLoadedListener {
        fun onAdsManagerLoaded(event: AdsManagerLoadedEvent)
    }

    private val listeners = mutableListOf<AdsLoadedListener>()
    private val errorListeners = mutableListOf<AdErrorEvent.AdErrorListener>()

    fun addAdsLoadedListener(listener: AdsLoadedListener) {
        listeners.add(listener)
    }

    fun addAdErrorListener(listener: AdErrorEvent.AdErrorListener) {
        errorListeners.add(listener)
    }

    fun requestStream(request: StreamRequest): String {
        val event = AdsManagerLoadedEvent(StreamManager(request))
        listeners.forEach { it.onAdsManagerLoaded(event) }
        return request.liveStreamEventId
    }
}

class ImaSdkFactory private constructor() {
    fun createImaSdkSettings() = ImaSdkSettings()

    fun createAdsRequest() = AdsRequest()

    fun createAdDisplayContainer() = AdDisplayContainer()

    fun createCompanionAdSlot() = CompanionAdSlot()

    fun createVideoStitcherLiveStreamRequest(
        networkCode: String,
        customAssetKey: String,
        liveStreamEventId: String,
        region: String,
        projectNumber: String,
        oAuthToken: String,
    ) = StreamRequest(networkCode, customAssetKey, liveStreamEventId, region, projectNumber, oAuthToken)

    fun createAdsLoader(context: Context, settings: ImaSdkSettings, container: StreamDisplayContainer) = AdsLoader(container)

    fun createAdsLoader(context: Context, settings: ImaSdkSettings) = AdsLoader(null)

    companion object {
        private val instance = ImaSdkFactory()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun createStreamDisplayContainer(container: ViewGroup, player: VideoStreamPlayer) =
            StreamDisplayContainer(container, player)
    }
}
