package com.news.screens.ads

import com.google.android.gms.ads.AdSize
import com.news.screens.ads.adunits.AdUnit

object GoogleAdUtils {

    /** The ad size of the unit's size name or its "WxH" alias (as the placeholders use); a banner otherwise. */
    @JvmStatic
    fun adSizeForAdUnit(adUnit: AdUnit): AdSize = when (adUnit.size) {
        "large_banner", "320x100" -> AdSize.LARGE_BANNER
        "leaderboard", "728x90" -> AdSize.LEADERBOARD
        "full_banner", "468x60" -> AdSize.FULL_BANNER
        "medium_rectangle", "300x250" -> AdSize.MEDIUM_RECTANGLE
        "wide_skyscraper", "160x600" -> AdSize.WIDE_SKYSCRAPER
        else -> AdSize.BANNER
    }
}
