package com.news.screens.ads.providers

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.news.screens.ads.AdLoadListener
import com.news.screens.ads.adunits.AdUnit

/** An ad network that loads ad views and interstitials for its kind of [AdUnit]. */
interface AdProvider<T : AdUnit> {
    fun paramClass(): Class<T>
    fun loadAd(activity: Activity, adUnit: T, listener: AdLoadListener?): View
    fun cleanupAd(ad: View)
    fun prepareInterstitialAd(adUnit: T, listener: AdLoadListener?): Interstitial<*>
    fun showInterstitialAd(interstitial: Interstitial<*>, adUnit: T)
    fun cleanUpInterstitial(interstitial: Interstitial<*>)
    fun getPlaceholderResource(sizeName: String): Drawable
}
