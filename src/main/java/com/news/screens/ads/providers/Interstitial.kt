package com.news.screens.ads.providers

/** The network's interstitial ad, held from its preparation until it is cleaned up. */
class Interstitial<T : Any>(ad: T) {
    var ad: T? = ad
        private set

    fun clear() {
        ad = null
    }
}
