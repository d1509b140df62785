/*
 * Base for an ad network typed to one AdUnit subtype, whose Class is kept in adUnitType so the
 * type is available at runtime. Banner-style ads come back as views that are later handed to
 * cleanupAd. Interstitials go through a separate prepare step that reports to its own listener.
 */
package com.sylavel.newskit.ads.providers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.InterstitialLoadListener
import com.sylavel.newskit.ads.adunits.AdUnit

abstract class AdProvider<T : AdUnit>( val adUnitType: Class<T>) {

    abstract fun loadAd(context: Context, adUnit: T, listener: AdLoadListener?): View?
    abstract fun cleanupAd(adForCleanup: View)
    abstract fun prepareInterstitialAd(context: Context, adUnit: T, listener: InterstitialLoadListener?)
    abstract fun getPlaceholderResource(context: Context, adSize: String): Drawable?
}
