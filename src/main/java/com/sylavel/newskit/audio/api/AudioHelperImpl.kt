/*
 * Keeps the audio control view, a single IMA ads loader and a thumbnail bitmap for audio playback.
 * setupAds builds the loader once, and its event listener puts the control view into ad mode when
 * an ad starts and takes it out when all ads complete or one is skipped. The listener reads
 * audioControlView when each event arrives, so setAudioControl may be called before or after
 * setupAds. thumbnailToBitmap fills thumbnailBitmap asynchronously.
 */
package com.sylavel.newskit.audio.api

import android.content.Context
import android.graphics.Bitmap
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.news.screens.ui.tools.ImageLoader
import com.sylavel.newskit.audio.app.widget.AudioControlView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Default implementation of the [AudioHelper].
 */
open class AudioHelperImpl(
    val context: Context,
    private val imageLoader: ImageLoader
) : AudioHelper {

    private var _audioControlView: AudioControlView? = null
    override val audioControlView: AudioControlView? get() = _audioControlView

    private var _adsLoader: ImaAdsLoader? = null
    override val adsLoader: ImaAdsLoader? get() = _adsLoader

    private var _thumbnailBitmap: Bitmap? = null
    override val thumbnailBitmap: Bitmap? get() = _thumbnailBitmap

    /**
     * sets [AudioControlView].
     *
     * @param audioControlView : view Contains control buttons to interact with.
     */
    override fun setAudioControl(audioControlView: AudioControlView) {
        _audioControlView = audioControlView
    }

    /**
     * Initializes [ImaAdsLoader].
     */
    override fun setupAds() {
        // Repeated calls keep the first loader, so the listener and context set here stay fixed
        // after the first call.
        if (adsLoader == null) {
            _adsLoader = ImaAdsLoader.Builder(
                context
            ).setAdEventListener { adEvent ->
                when (adEvent.type) {
                    AdEvent.AdEventType.ALL_ADS_COMPLETED, AdEvent.AdEventType.SKIPPED -> audioControlView?.let {
                        it.viewAdListner(
                            false
                        )
                    }
                    AdEvent.AdEventType.STARTED -> audioControlView?.let {
                        it.viewAdListner(
                            true
                        )
                    }
                    else -> {
                        // do nothing for other events
                    }
                }
            }.build()
        }
    }

    /**
     * Method to get thumbnail [Bitmap] object from the thumbnail [String].
     *
     * @param strUrl : thumbnail URL.
     */
    override fun thumbnailToBitmap(strUrl: String) {
        GlobalScope.launch {
            // This runs on a background coroutine, so thumbnailBitmap keeps its previous value,
            // null at first, until the load returns, and a later call may overwrite it.
            _thumbnailBitmap = imageLoader.obtainBitmap(context, strUrl) as Bitmap?
        }
    }
}
