/*
 * Models one parsed ad that holds either inline or wrapper content plus its source XML, and turns
 * the raw type string into an AdType.
 */
package com.ad.core.adFetcher.model

import ads.vast.linear.InLine
import ads.vast.linear.VerificationData
import ads.vast.linear.Wrapper

data class Ad(
    var id: String? = null,
    var sequence: Int? = -1,
    var conditionalAd: Boolean? = false,
    var adType: String? = null,
    var inLine: InLine? = null,
    var wrapper: Wrapper? = null,
    override var xmlString: String? = null,
) : VerificationData
{

    // Trims the string and ignores case, so " Video " yields VIDEO; a null or unmatched string
    // yields null.
    fun adTypeEnumValue(): AdType? = adType?.let { adTypeString ->
        AdType.values().firstOrNull { it.rawValue.equals(adTypeString.trim(), ignoreCase = true) }
    }

    enum class AdType(val rawValue: String) {
        VIDEO("video"),
        AUDIO("audio"),
        HYBRID("hybrid")
    }
}
