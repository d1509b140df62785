package com.obleno.core.ads

import admanager.AdManager
import adrequest.AdRequester
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext
import ad.registry.AdManagerRegistry

/// Updates the macro context with the ifa and limit ad tracking flag and sends the ad request
/// The result is delivered to the callback; either value can be null
internal class IfaLimitHandler(private val fetcher: AdRequester,
                               private val macroContext: MacroContext,
                               private val callback: (adManager: AdManager?,
                                              sdkError: Error?) -> Unit): (String?, Boolean) -> Unit {

    override fun invoke(ifa: String?, limitAdTrackingFlag: Boolean) {
        // Both fields are set before fetchAds because the request is built from this macro
        // context.
        macroContext.ifa = ifa
        macroContext.limitAdTracking = limitAdTrackingFlag

        fetcher.fetchAds(macroContext) { ads: List<Ad>?,
                                         adMap: Map<String, Any>?,
                                         sdkError: Error?,
                                         _: Any? ->
            ads?.let {
                // A non-null ads list, even an empty one, builds a manager and any sdkError is
                // dropped.
                val adManager = AdManager(ads, adMap, fetcher.maxAds,
                    fetcher.adRequest.enableEmptyAdsReporting)
                    .also {
                        // set macro context
                        it.macroContext = macroContext

                        // set the analytics lifecycle
                        it.analyticsLifecycle = fetcher.adRequest.analyticsLifecycle

                        // the PAL nonce handler is read but not used
                        fetcher.adRequest.palNonceHandler

                        // The manager is logged and registered before the caller receives it.
                        fetcher.logAdManagerCreated(it)
                        AdManagerRegistry.adManagerCreatedWith(it)
                    }
                callback(adManager, null)
            } ?: kotlin.run {
                // sdkError may itself be null here, so the callback can get two nulls.
                callback(null, sdkError)
            }
        }
    }
}
