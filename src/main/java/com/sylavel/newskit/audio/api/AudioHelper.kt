package com.sylavel.newskit.audio.api

import android.graphics.Bitmap
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.sylavel.newskit.audio.app.widget.AudioControlView

/**
 * Helper classes for accessing Audio components.
 */
interface AudioHelper {

    /**
     * Returned [AudioControlView].
     */
    val audioControlView: AudioControlView?

    /**
     * Returned [ImaAdsLoader].
     */
    val adsLoader: ImaAdsLoader?

    /**
     * Returned thumbnail [Bitmap].
     */
    val thumbnailBitmap: Bitmap?

    /**
     * sets [AudioControlView].
     *
     * @param audioControlView : view Contains control buttons to interact with.
     */
    fun setAudioControl(audioControlView: AudioControlView)

    /**
     * Initializes [ImaAdsLoader].
     */
    fun setupAds()

    /**
     * Method to get thumbnail [Bitmap] object from the thumbnail [String].
     *
     * @param strUrl : thumbnail URL.
     */
    fun thumbnailToBitmap(strUrl: String)
}
