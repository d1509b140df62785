// Stand-in for ExoPlayer 2's IMA extension (com.google.android.exoplayer2.ext.ima, not served): the ads loader that
// NewsKit's audio player hands to its media source factory. No Google ad server is reachable here, so every ad tag
// resolves to no ads and the content plays on its own.
package com.google.android.exoplayer2.ext.ima

import android.content.Context
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException

class ImaAdsLoader private constructor(val adEventListener: AdEvent.AdEventListener?) : AdsLoader {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var adEventListener: AdEvent.AdEventListener? = null

        fun setAdEventListener(listener: AdEvent.AdEventListener): Builder = apply { adEventListener = listener }

        fun build(): ImaAdsLoader = ImaAdsLoader(adEventListener)
    }

    var player: Player? = null
        private set

    override fun setPlayer(player: Player?) {
        this.player = player
    }

    override fun release() {
        player = null
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        // No ad groups: the ads media source plays the content straight away.
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException
    ) {}
}
