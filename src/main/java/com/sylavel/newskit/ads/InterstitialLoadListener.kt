package com.sylavel.newskit.ads

import android.app.Activity

/**
 * Outcome of preparing an interstitial ad: the loaded ad to show later, or an error.
 */
interface InterstitialLoadListener {
    fun onLoaded(interstitial: Interstitial)

    fun onError()

    fun interface Interstitial {
        fun show(activity: Activity)
    }
}
