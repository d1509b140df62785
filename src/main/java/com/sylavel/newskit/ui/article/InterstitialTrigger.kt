package com.sylavel.newskit.ui.article

import android.app.Activity
import android.content.Context
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.ads.AdLoadListener

/**
 * Decides when the article theater shows an interstitial ad, and prepares, shows and releases it.
 */
interface InterstitialTrigger {
    fun shouldShowInterstitialAd(context: Context, count: Int, vendorExtensions: VendorExtensions?): Boolean

    fun showInterstitialAd(activity: Activity)

    fun prepareInterstitialAd(context: Context, vendorExtensions: VendorExtensions?, listener: AdLoadListener)

    fun cleanupInterstitialAd()
}
