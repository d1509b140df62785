package com.sylavel.newskit.ui.article

import android.app.Activity
import android.app.Application
import android.content.Context
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.InterstitialLoadListener
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.ads.providers.AdProvider

/**
 * Shows a prepared interstitial every [interstitialFrequency] counted swipes. The ad unit comes
 * from [interstitialAdUnit] and is loaded through the config's ad manager; by default there is
 * none, so no interstitial is shown until a subclass names one.
 */
open class BaseInterstitialTrigger(
    val application: Application,
    val appConfig: NKAppConfig
) : InterstitialTrigger {

    open val interstitialFrequency: Int = DEFAULT_INTERSTITIAL_FREQUENCY

    private var interstitial: InterstitialLoadListener.Interstitial? = null

    open fun interstitialAdUnit(vendorExtensions: VendorExtensions?): AdUnit? = null

    override fun shouldShowInterstitialAd(context: Context, count: Int, vendorExtensions: VendorExtensions?): Boolean =
        interstitial != null && interstitialFrequency > 0 && count > 0 && count % interstitialFrequency == 0

    override fun showInterstitialAd(activity: Activity) {
        interstitial?.show(activity)
        // An interstitial is shown once; the next one is prepared on the next start.
        interstitial = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun prepareInterstitialAd(context: Context, vendorExtensions: VendorExtensions?, listener: AdLoadListener) {
        val adUnit = interstitialAdUnit(vendorExtensions)
        val provider = adUnit?.name?.let { appConfig.adManager.getProvider(it) } as? AdProvider<AdUnit>
        if (adUnit == null || provider == null) {
            listener.onError()
            return
        }
        provider.prepareInterstitialAd(context, adUnit, object : InterstitialLoadListener {
            override fun onLoaded(interstitial: InterstitialLoadListener.Interstitial) {
                this@BaseInterstitialTrigger.interstitial = interstitial
                listener.onSuccess()
            }

            override fun onError() {
                listener.onError()
            }
        })
    }

    override fun cleanupInterstitialAd() {
        interstitial = null
    }

    companion object {
        const val DEFAULT_INTERSTITIAL_FREQUENCY = 5
    }
}
