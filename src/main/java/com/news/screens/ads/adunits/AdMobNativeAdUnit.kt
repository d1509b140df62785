package com.news.screens.ads.adunits

open class AdMobNativeAdUnit : AdUnit() {
    @JvmField
    var unitId: String? = null

    @JvmField
    var contentURL: String? = null
}
