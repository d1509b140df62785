package com.news.screens.ads.adunits

open class DFPAdUnit : AdUnit() {
    @JvmField
    var unitId: String? = null

    @JvmField
    var contentURL: String? = null
}
